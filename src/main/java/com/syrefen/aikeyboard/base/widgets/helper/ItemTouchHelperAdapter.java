package com.syrefen.aikeyboard.base.widgets.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows can be dragged and swiped through {@link SimpleItemTouchHelperCallback}.
 */
public interface ItemTouchHelperAdapter {

    /**
     * A row was dragged from one position to another; true when it moved.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * The row at position was swiped away.
     */
    void onItemDismiss(int position);

    /**
     * Drag and swipe flags of a row (ItemTouchHelper.Callback.makeMovementFlags).
     */
    int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
