/*
 * Shows two app-wide floating windows through EasyFloat from a lazily guarded singleton. One is a
 * side button that opens an input-method chooser, and the other is a short-lived toast tagged by
 * its own text. Both use the application context with ShowPattern.ALL_TIME, so they stay on screen
 * while the app is in the background. A tap on the button picks the system picker or
 * InputMethodPickerActivity, depending on whether the app is in the background and which subtype
 * is current.
 */
package com.syrefen.aikeyboard.biz.keyboard.manager

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.ralrivo.zl.framwork.utils.Utils
import com.ralrivo.zl.framwork.utils.getDp2px
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.utils.SystemUtil
import com.syrefen.aikeyboard.biz.keyboard.InputMethodPickerActivity
import com.syrefen.aikeyboard.manager.DelayManager
import de.hdodenhof.circleimageview.CircleImageView
import java.util.concurrent.TimeUnit

class IMEManager {
    companion object {
        @JvmStatic
        fun getInstance(): IMEManager {
            // Double-checked locking: the @Volatile field makes a write by one thread visible to
            // the next unlocked check.
            return instance ?: synchronized(IMEManager::class.java) {
                instance ?: IMEManager().also { instance = it }
            }
        }

        @Volatile
        private var instance: IMEManager? = IMEManager()
    }

    fun showAppFloat() {
        EasyFloat.with(Utils.app)
                .setTag("type_rtc_float")
                .setShowPattern(ShowPattern.ALL_TIME)
                .setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setLayout(R.layout.layout_ime_float) { view ->
                    view.findViewById<CircleImageView>(R.id.ivFloat).setOnClickListener {
                        val imeManager = Utils.app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // In the foreground the system picker opens directly. In the background it
                        // opens directly only when the current subtype's icon is this app's
                        // launcher icon; otherwise the app's own picker activity is launched.
                        if (!SystemUtil.isApplicationInBackground(Utils.app)) {
                            imeManager.showInputMethodPicker()
                        } else {
                            val inputMethodSubtype = imeManager.currentInputMethodSubtype
                            if (inputMethodSubtype != null && inputMethodSubtype.iconResId == R.mipmap.ic_launcher) {
                                imeManager.showInputMethodPicker()
                            } else {
                                val intent = Intent(Utils.app, InputMethodPickerActivity::class.java)
                                // The activity starts from the application context rather than an
                                // Activity, which needs FLAG_ACTIVITY_NEW_TASK.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                Utils.app.startActivity(intent)
                            }
                        }
                    }
                }.show()
    }

    /**
     * The message text is the float's tag, so showing the same text again first removes the
     * visible copy rather than stacking a second one.
     */
    fun showToast(msg: String) {
        if (EasyFloat.isShow(msg)) {
            EasyFloat.dismiss(msg)
        }
        EasyFloat.with(Utils.app)
                .setTag(msg)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setGravity(Gravity.CENTER_VERTICAL or Gravity.LEFT, getDp2px(100f), 0)
                .setAnimator(null)
                .setSidePattern(SidePattern.DEFAULT)
                .setLayout(R.layout.layout_toast_center) { view -> view.findViewById<TextView>(R.id.tvMsg).text = msg }
                .registerCallback {
                }
                .show()
        // Each call schedules its own dismissal by tag 3000 ms later.
        DelayManager.getInstance().startDelay(3000, TimeUnit.MILLISECONDS) {
            EasyFloat.dismiss(msg)
        }
    }
}
