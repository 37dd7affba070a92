/*
 * Backs the profile page with three requests: user info, loginOut and cancelOut, each posting to
 * its own LiveData. Each call subscribes to a UserModel request, sets SuccessCase or FailCase on
 * the matching field and registers the subscription with addSubscription.
 */
package com.syrefen.aikeyboard.biz.home.vm

import androidx.lifecycle.MutableLiveData

import com.ralrivo.zl.framwork.base.vm.BaseListVm
import com.ralrivo.zl.framwork.http.ApiException
import com.ralrivo.zl.framwork.http.model.DataEntity
import com.ralrivo.zl.framwork.http.v2.ApiResponse
import com.ralrivo.zl.framwork.http.v2.DataCase
import com.ralrivo.zl.framwork.http.v2.FailCase
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.syrefen.aikeyboard.base.db.model.User
import com.syrefen.aikeyboard.biz.user.repository.UserModel

class ProfileVM : BaseListVm() {


    /**
     * Declared as a DataCase of Any, so observers must cast the success value to User themselves.
     */
    val mUserinfo = MutableLiveData<DataCase<Any>>()
    val mLoginOut = MutableLiveData<DataCase<Any>>()
    val mCancelOut = MutableLiveData<DataCase<Any>>()

    fun getUserInfo() {
        val observer =
            UserModel.getUserInfo()
                .subscribeWith(object : ApiResponse<DataEntity<User>>() {
                    override fun onSuccess(t: DataEntity<User>?) {
                        // A null response body sets nothing, so observers of mUserinfo get no
                        // update. A body with null data still posts a SuccessCase holding null.
                        t?.run {
                            mUserinfo.value = SuccessCase(data)
                        }

                    }

                    override fun onFail(throwable: ApiException) {
                        mUserinfo.value = FailCase(throwable.msg)
                    }

                })
        addSubscription(observer)
    }

    //退出登录
    fun loginOut() {
        val observer =
            UserModel.loginOut()
                .subscribeWith(object : ApiResponse<DataEntity<Any?>>() {
                    override fun onSuccess(t: DataEntity<Any?>?) {
                        // Success is reported without reading the body, so anything the server
                        // returns in t is ignored.
                        mLoginOut.value = SuccessCase()
                    }

                    override fun onFail(throwable: ApiException) {
                        mLoginOut.value = FailCase(throwable.msg)
                    }

                })
        addSubscription(observer)
    }

    fun cancelOut() {
        val observer =
            UserModel.cancelOut()
                .subscribeWith(object : ApiResponse<DataEntity<Any?>>() {
                    // Works like loginOut: an empty SuccessCase on any success callback, and the
                    // error message otherwise.
                    override fun onSuccess(t: DataEntity<Any?>?) {
                        mCancelOut.value = SuccessCase()
                    }

                    override fun onFail(throwable: ApiException) {
                        mCancelOut.value = FailCase(throwable.msg)
                    }

                })
        addSubscription(observer)
    }
}
