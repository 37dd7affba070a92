package com.syrefen.aikeyboard.biz.keyboard

import android.view.inputmethod.InputMethodManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager

/** Robolectric's InputMethodManager shadow, also counting the requests for the system input method picker. */
@Implements(InputMethodManager::class)
class ShadowPickerInputMethodManager : ShadowInputMethodManager() {

    @Implementation
    protected fun showInputMethodPicker() {
        pickerRequests++
    }

    companion object {
        @JvmStatic
        var pickerRequests = 0
    }
}
