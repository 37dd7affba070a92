package com.syrefen.aikeyboard.biz.keyboard.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralrivo.zl.framwork.rxbus.RxBus
import com.syrefen.aikeyboard.base.event.InputMethodChangedEvent

/**
 * Registered at runtime for INPUT_METHOD_CHANGED; passes each change on as an InputMethodChangedEvent.
 */
class MyBroadcast : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_INPUT_METHOD_CHANGED) {
            RxBus.getDefault().post(InputMethodChangedEvent())
        }
    }
}
