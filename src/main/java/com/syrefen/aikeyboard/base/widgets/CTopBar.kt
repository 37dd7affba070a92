package com.syrefen.aikeyboard.base.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Title bar: a back button at the start and a centred title (android:text when set).
 */
class CTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tvBack = TextView(context)
    private val tvTitle = TextView(context)

    init {
        val padding = (12 * resources.displayMetrics.density).toInt()
        tvBack.text = "返回"
        tvBack.gravity = Gravity.CENTER_VERTICAL
        tvBack.setPadding(padding, 0, padding, 0)
        tvBack.setTextColor(0xFF222222.toInt())
        tvBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        addView(tvBack, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))

        tvTitle.setTextColor(0xFF222222.toInt())
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        tvTitle.maxLines = 1
        addView(tvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        typedArray.getText(0)?.let { tvTitle.text = it }
        typedArray.recycle()
    }

    fun setTitleText(title: String?) {
        tvTitle.text = title
    }

    fun setOnBackBtnClickListener(listener: () -> Unit) {
        tvBack.setOnClickListener { listener() }
    }
}
