/*
 * Binds one tag emotion card per item: its name, its description, a usage count, an icon loaded
 * through ImageLoad, and an add button whose image reflects addFlag. The card styling alternates
 * between even and odd positions. Taps on the add button are routed to the adapter's child-click
 * listener.
 */
package com.syrefen.aikeyboard.biz.tag.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrivo.zl.framwork.base.adapter.BaseAdapter
import com.ralrivo.zl.framwork.wrapper.ImageLoad
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.model.TagEmotionInfoBean

/**
 * 标签单表情
 * */
class TagEmotionListAdapter : BaseAdapter<TagEmotionInfoBean, BaseViewHolder>(R.layout.layout_item_tag_emotion) {
    override fun convert(helper: BaseViewHolder, item: TagEmotionInfoBean) {
        helper.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_desc, item.description)
            .setText(R.id.tv_count, "${item.popularityDegree}人使用")
            .setImageResource(R.id.ivAdd,if(item.addFlag==1) R.mipmap.ic_tag_emotion_added else R.mipmap.ic_tag_emotion_noadd)
        val ivIcon = helper.getView<ImageView>(R.id.ivIcon)
        ImageLoad.displayImage(context, item.icon, ivIcon)

        // Positions 0 and 2 get the left shapes and colour, and 1 and 3 the right ones; a holder
        // without a position gives -1 here, so neither branch runs.
        when (helper.adapterPosition % 2) {
            0 -> {
                helper.setBackgroundResource(R.id.clTag, R.drawable.shape_tag_emotion_left)
                    .setBackgroundResource(R.id.tv_count, R.drawable.shape_tag_emotion_pop_left)
                    .setTextColor(R.id.tv_count,Color.parseColor("#FFAB1A"))
            }
            1 -> {
                helper.setBackgroundResource(R.id.clTag, R.drawable.shape_tag_emotion_right)
                    .setBackgroundResource(R.id.tv_count, R.drawable.shape_tag_emotion_pop_right)
                    .setTextColor(R.id.tv_count,Color.parseColor("#93B4DC"))
            }
        }
        addChildClickViewIds(R.id.ivAdd)
        bindViewClickListener(helper,helper.itemViewType)
    }
}
