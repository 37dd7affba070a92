/*
 * Holds a foreground notification through ForegroundNF from creation to destruction. Each start
 * request with an intent refreshes that notification and opens the system input-method picker.
 */
package com.syrefen.aikeyboard.biz.keyboard.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.view.inputmethod.InputMethodManager
import com.ralrivo.zl.framwork.utils.Utils

//前台服务
class ForegroundCoreService : Service() {
    private lateinit var mForegroundNF: ForegroundNF
    override fun onCreate() {
        super.onCreate()
        mForegroundNF = ForegroundNF(this)
        mForegroundNF.startForegroundNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent arrives when the system restarts the service after killing it. Returning
        // START_NOT_STICKY here skips the picker and stops further automatic restarts.
        if (intent == null) return START_NOT_STICKY
        mForegroundNF.startForegroundNotification()
        val inputMethodManager = Utils.app.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showInputMethodPicker()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        mForegroundNF.stopForegroundNotification()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
