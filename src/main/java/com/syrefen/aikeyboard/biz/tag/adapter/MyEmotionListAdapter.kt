/*
 * Shows the user's own emotion keyboards plus one trailing add entry, and keeps the data list in
 * step with drag and delete gestures. convert binds each row by view type. Type 1 rows show a name
 * and emoji, start a drag on tap and delete themselves. The type 0 row opens HomeActivity and
 * posts GoMarketEvent. getMovementFlags and onItemMove keep the last position fixed.
 */
package com.syrefen.aikeyboard.biz.tag.adapter

import android.util.Log
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrivo.zl.framwork.base.adapter.BaseMultiItemAdapter
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.ralrivo.zl.framwork.rxbus.RxBus
import com.ralrivo.zl.framwork.wrapper.ImageLoad
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.event.GoMarketEvent
import com.syrefen.aikeyboard.base.model.EmotionInfoBean
import com.syrefen.aikeyboard.base.widgets.helper.ItemTouchHelperAdapter
import com.syrefen.aikeyboard.base.widgets.helper.OnStartDragListener
import com.syrefen.aikeyboard.biz.home.HomeActivity

/**
 * 我的表情键盘列表
 * */
class MyEmotionListAdapter : BaseMultiItemAdapter<EmotionInfoBean>(), ItemTouchHelperAdapter {
    /**
     * Set only through setOnStartDragListener; tapping a keyboard row before that call throws
     * UninitializedPropertyAccessException because the property is lateinit.
     */
    private lateinit var mDragStartListener: OnStartDragListener

    /**
     * Maps view type 1 to the keyboard row layout and view type 0 to the add entry layout,
     * matching the two branches in convert.
     */
    init {
        addItemType(1, R.layout.layout_item_my_keyboard)
        addItemType(0, R.layout.layout_item_my_keyboard_add)
    }

    override fun convert(helper: BaseViewHolder, item: EmotionInfoBean) {
        when (helper.itemViewType) {
            0 -> {
                helper.itemView.setOnClickListener {
                    HomeActivity.startActivity(context as BaseActivity)
                    RxBus.getDefault().post(GoMarketEvent())
                }
            }
            1 -> {
                helper.setText(R.id.tvTag, item.name)
                val ivTag = helper.getView<ImageView>(R.id.ivTag)
                ImageLoad.displayImage(context, item.emoji, ivTag)
                helper.itemView.setOnClickListener {
                    //开始拖拽
                    mDragStartListener.onStartDrag(helper)
                }
                helper.getView<ImageView>(R.id.iv_delete)
                    .setOnClickListener {
                        // Reads the holder's position at click time rather than at bind time, so
                        // the right row is removed even after earlier rows moved or were deleted.
                        onItemDismiss(helper.adapterPosition)
                    }
            }
        }

    }

    fun setOnStartDragListener(mDragStartListener: OnStartDragListener) {
        this.mDragStartListener = mDragStartListener
    }

    override fun onItemDismiss(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Comparing with data.size - 1 locks whatever bean sits last, so the add entry has to stay
        // at the end of data.
        return if (viewHolder.adapterPosition == data.size - 1) {
            //最后的一项"更多"占的是添加的类型禁止操作，dragFlag设为零即可
            ItemTouchHelper.Callback.makeMovementFlags(0, 0)
        } else {
            //普通项拖拽dragFlag为上下，swipeFlag为START和END
            ItemTouchHelper.Callback.makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                ItemTouchHelper.START or ItemTouchHelper.END
            )
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Rejecting a move that starts or ends at the last index keeps a dragged row from jumping
        // past the add entry; returning false leaves both data and the view unchanged.
        if (fromPosition == data.size - 1 || toPosition == data.size - 1) {
            return false
        }
        Log.i("okh", "onItemMove: $fromPosition==$toPosition")
        // The item moves and the ones in between shift by one, as notifyItemMoved shows them.
        data.add(toPosition, data.removeAt(fromPosition))
        // For data [A, B, C, add], a move from 0 to 2 removes A to get [B, C, add], then inserts A
        // at 2, giving [B, C, A, add].
        notifyItemMoved(fromPosition, toPosition)
        return true
    }
}
