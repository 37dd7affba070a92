/*
 * Shows tags as checkable items, and a tap moves the selection. Tapping an unchecked tag checks
 * it, unchecks the tag at oldPosition and reports the new choice to the listener passed to the
 * constructor.
 */
package com.syrefen.aikeyboard.biz.tag.adapter

import android.widget.CheckedTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrivo.zl.framwork.base.adapter.BaseAdapter
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.model.TagInfoBean

/**
 * 标签列表
 * */
class TagListAdapter(var listener: OnSelectChangedListener) :
    BaseAdapter<TagInfoBean, BaseViewHolder>(R.layout.layout_item_tag) {
    /**
     * Starts at 0, so the first tag is treated as the current selection until another tag is
     * tapped.
     */
    private var oldPosition = 0
    override fun convert(helper: BaseViewHolder, item: TagInfoBean) {
        helper.setText(R.id.tv_name, item.name)
        helper.getView<CheckedTextView>(R.id.tv_name).isChecked=item.isChecked
        helper.itemView.setOnClickListener(){
            if(!item.isChecked){
                item.isChecked=true
                notifyItemChanged(helper.adapterPosition)
                // The size check skips a stale position after data shrank. With the selection at
                // 0, tapping position 3 checks item 3, unchecks item 0 and stores 3.
                if(oldPosition!=-1&&oldPosition<data.size){
                    data[oldPosition].isChecked=false
                    notifyItemChanged(oldPosition)
                }
                oldPosition=helper.adapterPosition
                listener.onItemSelected(item,oldPosition)
            }
        }

    }

    interface OnSelectChangedListener {
        fun onItemSelected(item: TagInfoBean, pos: Int)
    }
}
