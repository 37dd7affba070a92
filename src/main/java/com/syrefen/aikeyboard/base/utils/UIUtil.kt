/*
 * Stateless helpers that act only on the view they are given.
 */
package com.syrefen.aikeyboard.base.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Focus and soft-input helpers for views.
 */
object UIUtil {

    fun requestFocus(view: View) {
        // Both flags are set first because requestFocus does nothing for a view that can't take
        // focus in touch mode.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
    }

    fun showSoftInput(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
