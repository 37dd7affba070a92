/*
 * Binds an emotion tag's name and, when the tag has one, its emoji image loaded from item.emoji.
 */
package com.syrefen.aikeyboard.biz.keyboard.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrivo.zl.framwork.base.adapter.BaseAdapter
import com.ralrivo.zl.framwork.wrapper.ImageLoad
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.model.EmotionInfoBean

class MyKeyboardEmotionListAdapter : BaseAdapter<EmotionInfoBean, BaseViewHolder>(R.layout.layout_item_kbd_emotion) {

	override fun convert(helper: BaseViewHolder, item: EmotionInfoBean) {
		helper.setText(R.id.tvTag, item.name)
		// The image view is hidden when emoji is null or empty and shown again otherwise, so a
		// reused row never keeps another item's visibility.
		if (item.emoji?.isNotEmpty() == true){
			helper.setGone(R.id.ivTag, false)
			ImageLoad.displayImage(context, item.emoji, helper.getView<ImageView>(R.id.ivTag))
		}else{
			helper.setGone(R.id.ivTag, true)
		}
	}

}
