/*
 * Fetches the market tag list using the query held in map and publishes the outcome on mTagList as
 * a SuccessCase or FailCase.
 */
package com.syrefen.aikeyboard.biz.home.vm

import androidx.lifecycle.MutableLiveData

import com.ralrivo.zl.framwork.base.vm.BaseListVm
import com.ralrivo.zl.framwork.http.ApiException
import com.ralrivo.zl.framwork.http.model.DataListEntity
import com.ralrivo.zl.framwork.http.v2.ApiResponse
import com.ralrivo.zl.framwork.http.v2.DataCase
import com.ralrivo.zl.framwork.http.v2.FailCase
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.syrefen.aikeyboard.base.model.TagInfoBean
import com.syrefen.aikeyboard.biz.user.repository.UserModel

class MarketVM : BaseListVm() {

    val mTagList = MutableLiveData<DataCase<List<TagInfoBean>>>()
    /**
     * Read on every getTagList call, so callers put their query keys here before calling; entries
     * stay until they are removed.
     */
    var map = mutableMapOf<String, Any>()


    fun getTagList() {
        val observer =
            UserModel.getTagList(map = map)
                .subscribeWith(object :
                    ApiResponse<DataListEntity<TagInfoBean>>() {
                    override fun onSuccess(t: DataListEntity<TagInfoBean>?) {
                        // The return exits onSuccess because run is inline; without it the
                        // FailCase below would overwrite the success.
                        t?.run {
                            if (data != null) {
                                mTagList.value = SuccessCase(data!!.toMutableList())
                                return
                            }
                        }
                        mTagList.value = FailCase(t?.message)

                    }

                    // Errors delivered as ApiException pass their msg into the FailCase.
                    override fun onFail(throwable: ApiException) {
                        mTagList.value = FailCase(throwable.msg)
                    }
                })
        addSubscription(observer)
    }


}
