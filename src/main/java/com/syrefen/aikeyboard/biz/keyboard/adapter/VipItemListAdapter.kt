/*
 * Binds a pay item's name, price and discount, and highlights the item whose itemId is 2.
 */
package com.syrefen.aikeyboard.biz.keyboard.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrivo.zl.framwork.base.adapter.BaseAdapter
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.model.PayItemInfoBean

class VipItemListAdapter : BaseAdapter<PayItemInfoBean, BaseViewHolder>(R.layout.layout_item_kbd_vip) {

	override fun convert(helper: BaseViewHolder, item: PayItemInfoBean) {
		helper.setText(R.id.tvTitle, item.itemName)
			.setText(R.id.tvPrice, "￥${item.initialPrice}")
			.setText(R.id.tvDiscount, "优惠${(item.discountValue * 100).toInt()}%")
			.setBackgroundResource(R.id.rlVip, if(item.itemId == 2) R.drawable.shape_pay_item_vip_select else R.drawable.shape_pay_item_vip_unselect)
	}

}
