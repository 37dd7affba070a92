/*
 * Binds payment item rows and tracks a single selected row. A tap on an unchecked row checks it,
 * unchecks the row at the remembered oldPosition, stores the new position and then reports to the
 * listener. setNewInstance(list, oldPos) seeds that remembered position when the data is replaced.
 */
package com.syrefen.aikeyboard.biz.pay.adapter

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrivo.zl.framwork.base.adapter.BaseAdapter
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.model.PayItemInfoBean

class PayItemListAdapter(var listener: OnSelectChangedListener) : BaseAdapter<PayItemInfoBean, BaseViewHolder>(R.layout.layout_item_pay) {

    /**
     * Adapter position of the row last checked by a tap or by setNewInstance; -1 means there is no
     * row to clear.
     */
    private var oldPosition = -1

    override fun convert(helper: BaseViewHolder, item: PayItemInfoBean) {
        helper.setText(R.id.tvTitle, item.itemName)
            .setText(R.id.tvPrice, "￥${item.initialPrice}")
            .setText(R.id.tvDiscount, "优惠${(item.discountValue * 100).toInt()}%")
            .setGone(R.id.tvInitial, item.isDiscountFlag)
            .setBackgroundResource(R.id.clItem, if (item.isChecked) R.drawable.shape_pay_item_select else R.drawable.shape_pay_item_unselect)
        helper.getView<TextView>(R.id.tvTips).apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        helper.getView<View>(R.id.clItem).setOnClickListener {
            // A tap on an already checked row skips the state change but still notifies the
            // listener.
            if (item.isChecked.not()) {
                item.isChecked = true
                notifyItemChanged(helper.adapterPosition)
                // The size check skips the clearing step when the remembered index no longer
                // exists in the current data.
                if (oldPosition != -1 && oldPosition < data.size) {
                    data[oldPosition].isChecked = false
                    notifyItemChanged(oldPosition)
                }
                oldPosition = helper.adapterPosition
            }
            // After a fresh selection, oldPosition already holds this row's position, so the index
            // passed is the tapped row.
            listener.onItemSelected(oldPosition, item)
        }
    }

    fun setNewInstance(list: MutableList<PayItemInfoBean>?, oldPos: Int) {
        // This is set before the data is replaced, so the next tap unchecks the row the caller
        // marked as checked; pass -1 if no row is checked.
        oldPosition = oldPos
        setNewInstance(list)
    }

    interface OnSelectChangedListener {
        fun onItemSelected(index: Int, item: PayItemInfoBean)
    }
}
