package com.syrefen.aikeyboard.biz.keyboard.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The chat list: a vertical list, top to bottom, that can jump to its newest (last) row.
 */
class ChatRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
    }

    fun scrollToBottom() {
        val count = adapter?.itemCount ?: 0
        if (count > 0) scrollToPosition(count - 1)
    }
}
