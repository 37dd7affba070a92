package com.syrefen.aikeyboard.base.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.ralrivo.zl.framwork.utils.Utils

/**
 * Reads and writes the text of the primary clip.
 */
object ClipBoardUtils {

    private fun manager(): ClipboardManager =
        Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun copy(text: String?) {
        manager().setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    /**
     * The text of the primary clip, or "" when there is none.
     */
    fun getClipContent(): String {
        val clip = manager().primaryClip ?: return ""
        if (clip.itemCount == 0) return ""
        return clip.getItemAt(0).coerceToText(Utils.getApp())?.toString() ?: ""
    }
}
