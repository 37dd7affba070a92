/*
 * Exposes three payment requests to the UI as LiveData: creating an order, and fetching WeChat and
 * Alipay H5 payment strings for an order id. Each method subscribes to the matching UserModel
 * call. It posts SuccessCase with the returned string or FailCase with a message, and registers
 * the subscription through addSubscription from CommonVM. The view model does not chain these
 * calls; an observer decides when to request payment.
 */
package com.syrefen.aikeyboard.biz.pay.vm

import androidx.lifecycle.MutableLiveData
import com.ralrivo.zl.framwork.http.ApiException
import com.ralrivo.zl.framwork.http.model.DataEntity
import com.ralrivo.zl.framwork.http.v2.ApiResponse
import com.ralrivo.zl.framwork.http.v2.DataCase
import com.ralrivo.zl.framwork.http.v2.FailCase
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.syrefen.aikeyboard.biz.user.repository.UserModel
import com.syrefen.aikeyboard.common.vm.CommonVM

class PayVM : CommonVM() {

    /**
     * These LiveData fields receive values only through setValue, so ApiResponse callbacks must
     * arrive on the main thread or LiveData throws.
     */
    val mOrder = MutableLiveData<DataCase<String>>()
    val mWxPay = MutableLiveData<DataCase<String>>()
    val mAliPay = MutableLiveData<DataCase<String>>()

    fun createOrder(map: MutableMap<String, Any>) {
        UserModel.createOrder(map)
            .subscribeWith(object : ApiResponse<DataEntity<String>>() {
                override fun onSuccess(t: DataEntity<String>?) {
                    // A response with null data counts as a failure. FailCase gets the response
                    // message, or null if the whole response is null.
                    t?.data?.let {
                        mOrder.value = SuccessCase(it)
                    } ?: kotlin.run { mOrder.value = FailCase(t?.message) }
                }

                override fun onFail(throwable: ApiException) {
                    // Network or server errors arrive here as ApiException, and only its msg
                    // reaches observers.
                    mOrder.value = FailCase(throwable.msg)
                }
            })
            .let {
                addSubscription(it)
            }
    }

    /**
     * Uses the same success and failure mapping as createOrder, posting to mWxPay.
     */
    fun payWechatH5(orderId: String) {
        UserModel.payWechatH5(orderId)
            .subscribeWith(object : ApiResponse<DataEntity<String>>() {
                override fun onSuccess(t: DataEntity<String>?) {
                    t?.data?.let {
                        mWxPay.value = SuccessCase(it)
                    } ?: kotlin.run { mWxPay.value = FailCase(t?.message) }
                }

                override fun onFail(throwable: ApiException) {
                    mWxPay.value = FailCase(throwable.msg)
                }
            })
            .let {
                addSubscription(it)
            }
    }

    /**
     * Uses the same mapping again, posting to mAliPay.
     */
    fun payAlipayH5(orderId: String) {
        UserModel.payAlipayH5(orderId)
            .subscribeWith(object : ApiResponse<DataEntity<String>>() {
                override fun onSuccess(t: DataEntity<String>?) {
                    t?.data?.let {
                        mAliPay.value = SuccessCase(it)
                    } ?: kotlin.run { mAliPay.value = FailCase(t?.message) }
                }

                override fun onFail(throwable: ApiException) {
                    mAliPay.value = FailCase(throwable.msg)
                }
            })
            .let {
                addSubscription(it)
            }
    }
}
