package com.ralrivo.zl.framwork.base.binding

import android.view.View

/**
 * VISIBLE when visible, else GONE.
 */
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
