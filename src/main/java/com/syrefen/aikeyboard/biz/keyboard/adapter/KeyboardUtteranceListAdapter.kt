package com.syrefen.aikeyboard.biz.keyboard.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrivo.zl.framwork.base.adapter.BaseAdapter
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.model.UtterranceInfo

/**
 * Opening lines of one utterance tag, one key each.
 */
class KeyboardUtteranceListAdapter :
	BaseAdapter<UtterranceInfo.ContentListBean, BaseViewHolder>(R.layout.layout_item_kbd_utterance) {

	override fun convert(helper: BaseViewHolder, item: UtterranceInfo.ContentListBean) {
		helper.setText(R.id.tvTag, item.content)
	}

}
