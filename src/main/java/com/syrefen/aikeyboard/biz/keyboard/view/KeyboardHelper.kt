package com.syrefen.aikeyboard.biz.keyboard.view

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.syrefen.aikeyboard.R

/**
 * Watches the root layout of a chat screen for the soft keyboard opening and closing, and reports
 * its height. Bind the parts with the bind* chain, then call release() when the screen goes.
 */
class KeyboardHelper {

    private var context: Context? = null
    private var rootLayout: ViewGroup? = null
    private var recyclerView: RecyclerView? = null
    private var inputPanel: CInputPanel? = null
    private var scrollBodyLayout = false
    private var keyboardHeight = 0
    private var keyboardStateListener: OnKeyboardStateListener? = null

    private var isKeyboardOpened = false

    /**
     * What the window loses at the bottom while the keyboard is closed (e.g. a navigation bar).
     */
    private var closedInset = -1

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { onRootLayoutChanged() }

    fun init(context: Context): KeyboardHelper {
        this.context = context
        return this
    }

    fun bindRootLayout(rootLayout: ViewGroup): KeyboardHelper {
        this.rootLayout = rootLayout
        rootLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        return this
    }

    fun bindRecyclerView(recyclerView: RecyclerView): KeyboardHelper {
        this.recyclerView = recyclerView
        return this
    }

    fun bindInputPanel(inputPanel: CInputPanel): KeyboardHelper {
        this.inputPanel = inputPanel
        return this
    }

    /**
     * When true, the chat list is kept at its newest row while the keyboard opens.
     */
    fun setScrollBodyLayout(scrollBodyLayout: Boolean): KeyboardHelper {
        this.scrollBodyLayout = scrollBodyLayout
        return this
    }

    /**
     * The height known from an earlier measurement; while the keyboard stays open, only a changed
     * height is reported again.
     */
    fun setKeyboardHeight(keyboardHeight: Int): KeyboardHelper {
        this.keyboardHeight = keyboardHeight
        return this
    }

    fun setOnKeyboardStateListener(listener: OnKeyboardStateListener?) {
        this.keyboardStateListener = listener
    }

    private fun onRootLayoutChanged() {
        val root = rootLayout ?: return
        val windowRoot = root.rootView
        val visible = Rect()
        windowRoot.getWindowVisibleDisplayFrame(visible)
        val inset = windowRoot.height - visible.bottom
        if (windowRoot.height <= 0) return
        // A keyboard takes more than a fifth of the window; anything smaller is a bar.
        val opened = inset > windowRoot.height / 5
        if (!opened) {
            closedInset = inset
            if (isKeyboardOpened) {
                isKeyboardOpened = false
                keyboardStateListener?.onClosed()
            }
            return
        }
        val height = inset - closedInset.coerceAtLeast(0)
        if (!isKeyboardOpened || height != keyboardHeight) {
            isKeyboardOpened = true
            keyboardHeight = height
            keyboardStateListener?.onOpened(height)
            if (scrollBodyLayout) {
                val count = recyclerView?.adapter?.itemCount ?: 0
                if (count > 0) recyclerView?.scrollToPosition(count - 1)
            }
        }
    }

    /**
     * Closes the keyboard: the input bar's field loses focus and the soft input is hidden.
     */
    fun reset() {
        val editText = inputPanel?.findViewById<CEditText>(R.id.et_content) ?: return
        if (!isKeyboardOpened && !editText.hasFocus()) return
        editText.clearFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    fun release() {
        rootLayout?.viewTreeObserver?.takeIf { it.isAlive }
            ?.removeOnGlobalLayoutListener(globalLayoutListener)
        rootLayout = null
        recyclerView = null
        inputPanel = null
        keyboardStateListener = null
        context = null
    }

    interface OnKeyboardStateListener {
        fun onOpened(keyboardHeight: Int)
        fun onClosed()
    }
}
