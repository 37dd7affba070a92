/*
 * Renders a chat list as three view types chosen by each message's item type, which are registered
 * in init and bound in convert. Incoming and outgoing text rows show the message and copy it to
 * the clipboard on tap. Type 102 rows offer two fixed phrases to copy instead. The notify methods
 * change the shared data list directly and then tell the RecyclerView which positions changed.
 */
package com.syrefen.aikeyboard.biz.keyboard.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrivo.zl.framwork.base.adapter.BaseMultiItemAdapter
import com.ralrivo.zl.framwork.utils.showCenterToast
import com.ralrivo.zl.framwork.wrapper.ImageLoad
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.model.IMessageInfo
import com.syrefen.aikeyboard.base.utils.ClipBoardUtils

class ChatListAdapter : BaseMultiItemAdapter<IMessageInfo>() {

	init {
		// 102: unknown, 0: incoming text, 101: outgoing text
		this.addItemType(102, R.layout.item_chat_unknown)
		this.addItemType(0, R.layout.item_chat_text_in)
		this.addItemType(101, R.layout.item_chat_text_out)
	}

	override fun convert(helper: BaseViewHolder, appMessage: IMessageInfo) {
		when (helper.itemViewType) {
			0 -> {
				helper.setText(R.id.tv_content, appMessage.message)
				helper.getView<TextView>(R.id.tv_content).setOnClickListener {
					ClipBoardUtils.copy(appMessage.message)
					showCenterToast("复制成功")
				}
			}
			101 -> {
				helper.setText(R.id.tv_content, appMessage.message)
				// Outgoing rows always show the current user's avatar, whoever sent the stored
				// message.
				ImageLoad.displayImage(context, UserManager.getInstance().currentUser.avatar, helper.getView<ImageView>(R.id.iv_avatar))
				helper.getView<TextView>(R.id.tv_content).setOnClickListener {
					ClipBoardUtils.copy(appMessage.message)
					showCenterToast("复制成功")
				}
			}
			102 -> {
				// These two taps copy fixed phrases, not the bound message, so this row type needs
				// no message text.
				helper.getView<TextView>(R.id.tv_content1).setOnClickListener {
					ClipBoardUtils.copy("我去洗澡了")
					showCenterToast("复制成功")
				}
				helper.getView<TextView>(R.id.tv_content2).setOnClickListener {
					ClipBoardUtils.copy("嗯嗯")
					showCenterToast("复制成功")
				}
			}
		}
	}

	fun notifyInsertData(list: MutableList<IMessageInfo>) {
		// Older messages go in at index 0, so every existing row moves down by list.size; for
		// example, prepending 3 moves the old row 0 to row 3.
		this.data.addAll(0, list)
		this.notifyItemRangeInserted(0, list.size)
	}

	fun notifyAddData(msg: IMessageInfo) {
		this.data.add(msg)
		this.notifyItemRangeInserted(data.size, 1)
	}

	/**
	 * Removes the message at fromPosition, then appends msg at the end of the list through
	 * notifyAddData.
	 */
	fun notifyMoveData(fromPosition: Int, msg: IMessageInfo) {
		this.data.removeAt(fromPosition)
		this.notifyItemRemoved(fromPosition + 1)
		this.notifyAddData(msg)
	}

}
