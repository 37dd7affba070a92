package com.syrefen.aikeyboard.base.widgets.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asked to start dragging a row (ItemTouchHelper.startDrag).
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
