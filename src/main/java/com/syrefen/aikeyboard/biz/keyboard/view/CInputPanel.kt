package com.syrefen.aikeyboard.biz.keyboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.syrefen.aikeyboard.R

/**
 * The chat input bar; its layout child CEditText et_content takes the text.
 */
class CInputPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set when the input was asked to open before the window had focus; it opens on focus.
     */
    private var pendingOpen = false

    /**
     * Focuses et_content and shows the soft input (this app's keyboard when it is the default).
     */
    fun openEditText() {
        val editText = findViewById<CEditText>(R.id.et_content) ?: return
        editText.requestFocus()
        if (hasWindowFocus()) {
            showSoftInput(editText)
        } else {
            pendingOpen = true
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus && pendingOpen) {
            pendingOpen = false
            findViewById<CEditText>(R.id.et_content)?.let { showSoftInput(it) }
        }
    }

    private fun showSoftInput(editText: CEditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }
}
