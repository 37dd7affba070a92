/*
 * Opens the login screen and can run a callback once the user is logged in. login casts the
 * activity to AbsActivity and clears BaseApplication.canLogin. For a BaseActivity with a listener,
 * it subscribes to LoginEvent on RxBus before launching LoginActivity, so the first event with
 * isLogin true calls doLoginAfter.
 */
package com.syrefen.aikeyboard.base.utils

import android.app.Activity
import android.content.Intent

import com.ralrivo.zl.framwork.base.ui.AbsActivity
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.ralrivo.zl.framwork.base.ui.BaseApplication
import com.ralrivo.zl.framwork.rxbus.RxBus
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.event.LoginEvent
import com.syrefen.aikeyboard.biz.user.login.LoginActivity

var usertoken = ""

fun isLogin() = UserManager.getInstance().isLoggedIn()

fun login(activity: Activity) = login(activity, false, null)

fun login(activity: Activity, listener: LoginSuccessListener?) = login(activity, false, listener)

fun login(activity: Activity,
          isOpenGift: Boolean,
          listener: LoginSuccessListener?) {
    // Throws ClassCastException if the activity is not an AbsActivity.
    activity as AbsActivity
    BaseApplication.canLogin = false
    // The listener runs once, when the login succeeds, while this screen is alive.
    if (listener != null && activity is BaseActivity) {
        activity.addSubscription(RxBus.getDefault().toObservable(LoginEvent::class.java).filter { it.isLogin }
            .take(1).subscribe { doLoginAfter(activity, listener, isOpenGift) })
    }
    // The subscription is registered before the screen starts, so no login event can arrive
    // unobserved.
    activity.startActivity(Intent(activity, LoginActivity::class.java))
}

fun doLoginAfter(activity: Activity, listener: LoginSuccessListener?, isOpenGift: Boolean) {
    listener?.onLoginSuccess()
}
