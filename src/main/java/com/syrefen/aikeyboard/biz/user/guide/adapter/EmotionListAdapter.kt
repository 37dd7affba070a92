/*
 * Binds emotion tags to list rows: each item's name is shown with white or black text, and one of
 * two marker views is shown depending on whether the item is checked. Rows are pushed to the right
 * or left in a repeating pattern of five positions, which gives the list a staggered look.
 */
package com.syrefen.aikeyboard.biz.user.guide.adapter

import android.view.Gravity

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrivo.zl.framwork.base.adapter.BaseAdapter
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.model.EmotionInfoBean

import kotlinx.android.synthetic.main.layout_item_emotion.view.*

class EmotionListAdapter : BaseAdapter<EmotionInfoBean,BaseViewHolder>(R.layout.layout_item_emotion){
    override fun convert(helper: BaseViewHolder, item: EmotionInfoBean) {
        helper.setText(R.id.tvTag,item.name)
            .setTextColorRes(R.id.tvTag,if (item.isChecked) R.color.white_color else R.color.black)
            .setGone(R.id.viewChecked,!item.isChecked)
            .setGone(R.id.viewUnChecked,item.isChecked)
        // Positions with remainder 0, 2 or 4 when divided by 5 align right, and remainders 1 and 3
        // align left. For example, position 7 gives 2 and aligns right, while position 6 gives 1
        // and aligns left. Both branches set the gravity because a recycled row keeps whatever
        // gravity it had before.
        if (helper.adapterPosition % 5 == 0 || helper.adapterPosition % 5 == 2 || helper.adapterPosition % 5 == 4){
            helper.itemView.rlTag.gravity = Gravity.RIGHT
        }else{
            helper.itemView.rlTag.gravity = Gravity.LEFT
        }
    }
}
