/*
 * Runs a purchase screen from PayVM's LiveData. onInitData requests the item list and the pay
 * channels, and setListener wires the clicks and the observers. A tap on tvVip creates an order
 * for mItem. The order result chooses the H5 pay request by mPayType, and the returned URL opens
 * H5PayDemoActivity for a result. On RESULT_OK the user info is refreshed, and that result closes
 * the screen. The loading indicator shown when the order is placed is dismissed when the order
 * fails or a pay URL result arrives.
 */
package com.syrefen.aikeyboard.biz.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding3.view.clicks
import com.ralrivo.zl.framwork.base.ui.AbsActivity
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.ralrivo.zl.framwork.http.v2.DataCase
import com.ralrivo.zl.framwork.http.v2.FailCase
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.ralrivo.zl.framwork.utils.showErrorToast
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.model.PayItemInfoBean
import com.syrefen.aikeyboard.base.model.PaySwitchInfoBean
import com.syrefen.aikeyboard.base.model.TokenInfo
import com.syrefen.aikeyboard.biz.pay.adapter.PayItemListAdapter
import com.syrefen.aikeyboard.biz.pay.adapter.PayReplyListAdapter
import com.syrefen.aikeyboard.biz.pay.vm.PayVM

import kotlinx.android.synthetic.main.pay_main.*

import java.util.concurrent.TimeUnit

/**
 * 开通会员: pick an item and a pay channel, create the order, pay on the H5 page; a paid result
 * refreshes the user and closes the screen.
 */
class PayDemoActivity : BaseActivity() {
    companion object {
        const val REQUEST_H5_PAY = 1001
        const val PAY_TYPE_WECHAT = 1
        const val PAY_TYPE_ALIPAY = 2

        fun startActivity(activity: AbsActivity) {
            activity.startActivity(Intent(activity, PayDemoActivity::class.java))
        }
    }

    val vm by lazy {
        ViewModelProviders.of(this).get(PayVM::class.java)
    }

    /**
     * An order is built from mItem and mPayType. Both stay null until their lists load, and a tap
     * on tvVip without an item does nothing.
     */
    private var mItem: PayItemInfoBean? = null
    private var mPayTypes: List<PaySwitchInfoBean> = listOf()
    private var mPayType: PaySwitchInfoBean? = null

    /**
     * A selection in the item list replaces mItem directly.
     */
    private val mItemAdapter by lazy {
        PayItemListAdapter(object : PayItemListAdapter.OnSelectChangedListener {
            override fun onItemSelected(index: Int, item: PayItemInfoBean) {
                mItem = item
            }
        })
    }
    private val mReplyAdapter by lazy { PayReplyListAdapter() }

    override fun getContentResource(): Int = R.layout.pay_main

    override fun onInitView(savedInstanceState: Bundle?) {
        rvItem.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvItem.adapter = mItemAdapter
        rvReply.layoutManager = LinearLayoutManager(this)
        rvReply.adapter = mReplyAdapter
        // The reply rows are fixed texts: one row, nothing bound
        mReplyAdapter.setNewInstance(mutableListOf(PayItemInfoBean()))
    }

    override fun onInitData() {
        vm.getItemList()
        vm.getSwitchList()
    }

    override fun setListener() {
        // Each click stream is throttled, so a second tap within one second is dropped.
        ivClose.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            finish()
        }
        // Each tap moves to the next channel that is switched on
        tvPayType.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (mPayTypes.isNotEmpty()) {
                // indexOf gives -1 while no channel is chosen, so the first tap picks index 0.
                // With 3 channels, index 2 wraps to (2 + 1) % 3 = 0.
                setPayType(mPayTypes[(mPayTypes.indexOf(mPayType) + 1) % mPayTypes.size])
            }
        }
        tvVip.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val item = mItem ?: return@subscribe
            showLoading()
            vm.createOrder(mutableMapOf<String, Any>("itemId" to item.itemId))
        }

        vm.mItemList.observe(this) {
            when (it) {
                is SuccessCase -> {
                    val list = it.data!!.filterNotNull().toMutableList()
                    // The first item starts selected
                    list.forEachIndexed { index, item -> item.isChecked = index == 0 }
                    mItem = list.firstOrNull()
                    mItemAdapter.setNewInstance(list, if (list.isEmpty()) -1 else 0)
                }
                is FailCase -> showErrorToast(it.msg)
            }
        }
        vm.mSwitchList.observe(this) {
            when (it) {
                is SuccessCase -> {
                    // Only channels with status 1 are kept; if none remain, mPayType keeps its old
                    // value and tvPayType isn't set.
                    mPayTypes = it.data!!.filterNotNull().filter { type -> type.status == 1 }
                    mPayTypes.firstOrNull()?.let { type -> setPayType(type) }
                }
                is FailCase -> showErrorToast(it.msg)
            }
        }
        vm.mOrder.observe(this) {
            when (it) {
                is SuccessCase -> {
                    // Any channel other than PAY_TYPE_ALIPAY, including no channel at all, takes
                    // the payWechatH5 request.
                    if (mPayType?.payType == PAY_TYPE_ALIPAY) {
                        vm.payAlipayH5(it.data!!)
                    } else {
                        vm.payWechatH5(it.data!!)
                    }
                }
                is FailCase -> {
                    dismissLoading()
                    showErrorToast(it.msg)
                }
            }
        }
        // Both pay requests lead to onPayUrl, which handles success and failure the same way for
        // each.
        vm.mWxPay.observe(this) { onPayUrl(it) }
        vm.mAliPay.observe(this) { onPayUrl(it) }
        // getUserInfo always ends in loginCase: the refresh after a payment is over
        vm.loginCase.observe(this) {
            finish()
        }
    }

    private fun setPayType(type: PaySwitchInfoBean) {
        mPayType = type
        tvPayType.text = type.name
    }

    /**
     * Dismisses the loading shown at order time. On success the URL goes to the H5 page as the
     * "url" extra, and that page's result comes back under REQUEST_H5_PAY.
     */
    private fun onPayUrl(case: DataCase<String>) {
        dismissLoading()
        when (case) {
            is SuccessCase -> {
                val intent = Intent(this, H5PayDemoActivity::class.java)
                intent.putExtra("url", case.data)
                startActivityForResult(intent, REQUEST_H5_PAY)
            }
            is FailCase -> showErrorToast(case.msg)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as backing out of the H5 page, leaves this screen open with
        // nothing refreshed.
        if (requestCode == REQUEST_H5_PAY && resultCode == Activity.RESULT_OK) {
            // With the token passed, the fetched user (now VIP) is stored
            val info = TokenInfo()
            info.token = UserManager.getInstance().token
            // A missing flag is sent as 0.
            info.flag = UserManager.getInstance().flag ?: 0
            vm.getUserInfo(info)
        }
    }
}
