/*
 * Loads the emotion list for the guide screen and publishes the outcome through emotionList as a
 * SuccessCase or FailCase. A caller invokes intiEmotionList with request parameters and observes
 * the LiveData for the result.
 */
package com.syrefen.aikeyboard.biz.user.guide.vm

import androidx.lifecycle.MutableLiveData

import com.ralrivo.zl.framwork.http.v2.ApiResponse
import com.ralrivo.zl.framwork.http.v2.DataCase
import com.ralrivo.zl.framwork.http.v2.FailCase
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.ralrivo.zl.framwork.http.model.DataListEntity
import com.ralrivo.zl.framwork.http.ApiException
import com.syrefen.aikeyboard.base.model.EmotionInfoBean
import com.syrefen.aikeyboard.biz.user.repository.UserModel
import com.syrefen.aikeyboard.common.vm.CommonVM

/**
 * 软件引导
 */
class GuideVM : CommonVM() {

    /**
     * 情感列表
     */
    val emotionList = MutableLiveData<DataCase<List<EmotionInfoBean>>>()

    /**
     * 情感列表
     */
    fun intiEmotionList(map: Map<String, Any>){
        // The request is passed to addSubscription, which holds it on the CommonVM side, and its
        // response callbacks write to emotionList.
        addSubscription(
            UserModel.intiEmotionList(map).subscribeWith(
                object : ApiResponse<DataListEntity<EmotionInfoBean>>() {
                    override fun onSuccess(t: DataListEntity<EmotionInfoBean>?) {
                        // ifEmpty turns an empty list into null. A response with no items
                        // therefore falls into the failure branch, the same as a null body or null
                        // data.
                        t?.data?.ifEmpty { null }?.let {
                            emotionList.value = SuccessCase(it.toMutableList())
                        } ?: kotlin.run {
                            // When there is no usable data, the failure carries the response's own
                            // message, which may itself be null if t is null.
                            emotionList.value = FailCase(t?.message)
                        }
                    }

                    override fun onFail(throwable: ApiException) {
                        emotionList.value = FailCase(throwable.msg)
                    }
                }
            )
        )
    }
}
