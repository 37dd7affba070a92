/*
 * Loads tag data for the home screen and publishes each result as a DataCase on LiveData. Every
 * method subscribes to a UserModel call and turns a response whose data list is not null into a
 * SuccessCase. Anything else becomes a FailCase, and the subscription is then handed to
 * addSubscription from CommonVM. getListByTag and modifyMyKeyboard both write to mListByTag, each
 * result paired with the caller's position, so observers of that field receive the results of both
 * calls on one stream.
 */
package com.syrefen.aikeyboard.biz.home.vm

import androidx.lifecycle.MutableLiveData

import com.ralrivo.zl.framwork.http.ApiException
import com.ralrivo.zl.framwork.http.model.DataListEntity
import com.ralrivo.zl.framwork.http.v2.ApiResponse
import com.ralrivo.zl.framwork.http.v2.DataCase
import com.ralrivo.zl.framwork.http.v2.FailCase
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.syrefen.aikeyboard.base.model.TagEmotionInfoBean
import com.syrefen.aikeyboard.base.model.TagInfoBean
import com.syrefen.aikeyboard.biz.user.repository.UserModel
import com.syrefen.aikeyboard.common.vm.CommonVM

class HomeVM : CommonVM() {
    /**
     * Holds the latest tag list or the failure message from getTagList.
     */
    val mTagList = MutableLiveData<DataCase<List<TagInfoBean>>>()
    /**
     * Each value pairs the loaded emotions with the position passed in, so the result arrives
     * together with the position that triggered it.
     */
    val mListByTag = MutableLiveData<DataCase<Pair<List<TagEmotionInfoBean>, Int>>>()


    fun getTagList(map: MutableMap<String, Any>) {
        val observer =
            UserModel.getTagList(map = map)
                .subscribeWith(object :
                    ApiResponse<DataListEntity<TagInfoBean>>() {
                    override fun onSuccess(t: DataListEntity<TagInfoBean>?) {
                        // A null body and a body with null data both fall through to FailCase,
                        // using the body's message if there is one. The return leaves onSuccess
                        // itself because run is inline, so the FailCase below is skipped on
                        // success.
                        t?.run {
                            if (data != null) {
                                mTagList.value = SuccessCase(data!!.toMutableList())
                                return
                            }
                        }
                        mTagList.value = FailCase(t?.message)

                    }

                    override fun onFail(throwable: ApiException) {
                        mTagList.value = FailCase(throwable.msg)
                    }
                })
        addSubscription(observer)
    }

    /**
     * position is not sent in the request; it is only echoed back in the success value.
     */
    fun getListByTag(map: MutableMap<String, Any>, position: Int) {
        val observer =
            UserModel.getListByTag(map = map)
                .subscribeWith(object : ApiResponse<DataListEntity<TagEmotionInfoBean>>() {
                    override fun onSuccess(t: DataListEntity<TagEmotionInfoBean>?) {
                        t?.run {
                            if (data != null) {
                                mListByTag.value =
                                    SuccessCase<Pair<List<TagEmotionInfoBean>, Int>>(
                                        Pair(
                                            data!!.toMutableList(),
                                            position
                                        )
                                    )
                                return
                            }
                        }
                        mListByTag.value = FailCase(t?.message)
                    }

                    override fun onFail(throwable: ApiException) {
                        mListByTag.value = FailCase(throwable.msg)
                    }
                })
        addSubscription(observer)
    }

    /**
     * Calls the same getListByTag endpoint with the given map and posts to mListByTag exactly as
     * getListByTag does.
     */
    fun modifyMyKeyboard(map: MutableMap<String, Any>,position: Int) {
        val observer =
            UserModel.getListByTag(map = map)
                .subscribeWith(object : ApiResponse<DataListEntity<TagEmotionInfoBean>>() {
                    override fun onSuccess(t: DataListEntity<TagEmotionInfoBean>?) {
                        t?.run {
                            if (data != null) {
                                mListByTag.value = SuccessCase(Pair(data!!.toMutableList(),position))
                                return
                            }
                        }
                        mListByTag.value = FailCase(t?.message)
                    }

                    override fun onFail(throwable: ApiException) {
                        mListByTag.value = FailCase(throwable.msg)
                    }
                })
        addSubscription(observer)
    }

}
