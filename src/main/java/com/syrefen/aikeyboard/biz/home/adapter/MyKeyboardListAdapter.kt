/*
 * Binds each emotion item to a keyboard row, putting its name in a text view and loading the image
 * from item.emoji into the row's ImageView.
 */
package com.syrefen.aikeyboard.biz.home.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrivo.zl.framwork.base.adapter.BaseAdapter
import com.ralrivo.zl.framwork.wrapper.ImageLoad
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.model.EmotionInfoBean

class MyKeyboardListAdapter : BaseAdapter<EmotionInfoBean,BaseViewHolder>(R.layout.layout_item_keyboard) {

    override fun convert(helper: BaseViewHolder, item: EmotionInfoBean) {
        helper.setText(R.id.tv_name, item.name)
        ImageLoad.displayImage(context, item.emoji, helper.getView<ImageView>(R.id.ivEmoji))
    }
}
