/*
 * Builds centered or full-screen Toast objects against the application context for the show
 * helpers in ToastUtils; it never shows them itself. The two single-toast builders share mToast.
 * Each cancels whatever toast that field last held before replacing it, so only the newest single
 * toast stays on screen. The other builders return fresh toasts that can queue behind each other.
 * Layout-based builders inflate a custom view and put the text into its tvMsg.
 */
package com.ralrivo.zl.framwork.utils

import android.app.Application
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.ralrivo.zl.framwork.R

internal object ToastPrivate {

    /**
     * Last toast made by a single-toast builder; only getCenterSingleToast and
     * getCenterSingleToastByResId read or write it.
     */
    private var mToast: Toast? = null
    /**
     * Read once, when the object is first initialized.
     */
    private val context: Application = Utils.app

    fun getCenterSingleToast(text: CharSequence, duration: Int): Toast {
        mToast?.cancel()

        // Inflated with a null parent, so the root's layout params from the XML are not applied;
        // the layout must contain a TextView with id tvMsg.
        val view = LayoutInflater.from(context).inflate(R.layout.toast_layout_center, null)
        mToast = Toast.makeText(context, text, duration)
        mToast?.setGravity(Gravity.CENTER, 0, 0)
        view.findViewById<TextView>(R.id.tvMsg).text = text
        mToast?.view = view
        return mToast!!
    }

    fun getCenterSingleToastByResId(resId: Int, duration: Int): Toast {
        mToast?.cancel()

        mToast = Toast.makeText(context, resId, duration)
        mToast?.setGravity(Gravity.CENTER, 0, 0)
        return mToast!!
    }

    fun getCenterToast(text: CharSequence, duration: Int): Toast {
        val toast = Toast.makeText(context, text, duration)
        toast.setGravity(Gravity.CENTER, 0, 0)
        return toast
    }

    fun getCenterToastByResId(resId: Int, duration: Int): Toast {
        val toast = Toast.makeText(context, resId, duration)
        toast.setGravity(Gravity.CENTER, 0, 0)
        return toast
    }

    fun getVToast(layoutId: Int): Toast = getLayoutToast(layoutId, null)

    fun getVToast(text: CharSequence): Toast = getLayoutToast(R.layout.toast_layout, text)

    fun getCenterToast(text: CharSequence): Toast = getLayoutToast(R.layout.toast_layout_center, text)

    fun getSuccessToast(text: CharSequence): Toast = getLayoutToast(R.layout.toast_layout_success, text)

    fun getErrorToast(text: CharSequence?): Toast = getLayoutToast(R.layout.toast_layout_error, text ?: "")

    fun getLoadingToast(text: CharSequence): Toast = getLayoutToast(R.layout.toast_layout_center, text)

    /**
     * A short toast of the given layout, with text (when given) in its tvMsg.
     */
    private fun getLayoutToast(layoutId: Int, text: CharSequence?): Toast {
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        // Only when text is given is tvMsg looked up, so a layout shown without text, as
        // getVToast(layoutId) does, need not contain it.
        if (text != null) view.findViewById<TextView>(R.id.tvMsg).text = text
        val toast = Toast(context)
        // FILL stretches the toast over the whole screen in both directions.
        toast.setGravity(Gravity.FILL, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = view
        return toast
    }
}
