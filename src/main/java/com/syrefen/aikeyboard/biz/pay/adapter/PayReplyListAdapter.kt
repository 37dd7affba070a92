/*
 * Row adapter for pay reply items whose convert binds nothing, so each row shows
 * layout_item_pay_reply exactly as inflated.
 */
package com.syrefen.aikeyboard.biz.pay.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrivo.zl.framwork.base.adapter.BaseAdapter
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.model.PayItemInfoBean

class PayReplyListAdapter : BaseAdapter<PayItemInfoBean, BaseViewHolder>(R.layout.layout_item_pay_reply) {

    override fun convert(helper: BaseViewHolder, item: PayItemInfoBean) {
    }
}
