/*
 * Single-choice list of relationship tags. Item taps update the shared isChecked flags, and
 * oldPosition remembers the last checked index so it can be cleared. The listener is told the
 * newly selected item and its index.
 */
package com.syrefen.aikeyboard.biz.keyboard.adapter

import android.widget.CheckedTextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrivo.zl.framwork.base.adapter.BaseAdapter
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.model.RelationShipInfo

class KeyboardRelationListAdapter( listener: OnSelectChangedListener) : BaseAdapter<RelationShipInfo, BaseViewHolder>(R.layout.layout_item_kbd_relation) {

	/**
	 * Index of the currently checked item; -1 means none is checked.
	 */
	private var oldPosition: Int = 0
	var listener:OnSelectChangedListener = listener

	override fun convert(helper: BaseViewHolder, item: RelationShipInfo) {
		helper.setText(R.id.tvTag,item.name)
		helper.getView<CheckedTextView>(R.id.tvTag).isChecked = item.isChecked
		helper.itemView.setOnClickListener {
			// Tapping an item that is already checked does nothing and does not call the listener.
			if(!item.isChecked){
				item.isChecked = true
				this.notifyItemChanged(helper.adapterPosition)
				// This check skips the clear when nothing was checked (-1) or when the index is
				// past the end of a shorter list.
				if (oldPosition != -1  && oldPosition < data.size) {
					data[oldPosition].isChecked = false
					this.notifyItemChanged(oldPosition)
				}
				oldPosition = helper.adapterPosition
				listener.onItemSelected(item,oldPosition)
			}
		}
	}

	/**
	 * Sets the preselected index before replacing the data, so the first tap clears the right
	 * item; pass -1 when nothing starts checked.
	 */
	fun setNewInstance(list:MutableList<RelationShipInfo>?, oldPos: Int){
		this.oldPosition  = oldPos
		this.setNewInstance(list)
	}

	interface OnSelectChangedListener {
		fun onItemSelected(item: RelationShipInfo,oldPos:Int)
	}

}
