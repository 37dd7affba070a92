/*
 * EditText preset for plain multi-line text. It sets vertical centring, 12/10 dp padding, a fixed
 * colour and 14 sp size, and caps its height at five visible lines.
 */
package com.syrefen.aikeyboard.biz.keyboard.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.utils.DensityUtil

class CEditText : AppCompatEditText {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        android.R.attr.editTextStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // All three constructors end up here, so init runs exactly once whatever path creates the
        // view.
        init()
    }

    private fun init() {
        // With no enter action, the Enter key inserts a newline instead of firing an editor action
        // such as Done or Send.
        imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
        resetInputType()
        gravity = Gravity.CENTER_VERTICAL
        setPadding(
            DensityUtil.dp2px(12f),
            DensityUtil.dp2px(10f),
            DensityUtil.dp2px(12f),
            DensityUtil.dp2px(10f)
        )
        setTextColor(ContextCompat.getColor(context, R.color.color_222222))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // False lets long lines wrap inside the view instead of scrolling sideways.
        setHorizontallyScrolling(false)
        maxLines = 5
    }

    fun resetInputType() {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE

        // Setting inputType can change the line settings, so the five-line cap is applied again
        // after it.
        maxLines = 5

    }

    private var mLastActionDownTime: Long = 0


}
