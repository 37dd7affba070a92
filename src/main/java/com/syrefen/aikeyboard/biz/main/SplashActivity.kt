/*
 * Picks the first screen at launch and then closes itself. A user logged in locally, or anyone
 * whose stored first_guide flag is false, goes to HomeActivity; everyone else goes to
 * LoginFirstActivity.
 */
package com.syrefen.aikeyboard.biz.main

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.utils.sp.SPFactory
import com.syrefen.aikeyboard.biz.home.HomeActivity
import com.syrefen.aikeyboard.biz.main.vm.SplashVM
import com.syrefen.aikeyboard.biz.user.login.LoginFirstActivity

/**
 * Launcher: a logged-in user, or a guest who finished the guide, goes home; anyone else to the
 * first login screen.
 */
class SplashActivity : BaseActivity() {
    val vm by lazy {
        ViewModelProviders.of(this).get(SplashVM::class.java)
    }

    override fun getContentResource(): Int = R.layout.activity_splash

    override fun onInitView(savedInstanceState: Bundle?) {
    }

    override fun onInitData() {
        // A missing first_guide key reads as true, so on a first launch without a login the user
        // goes to the login screen.
        if (UserManager.getInstance().checkUserLoginStateFromLocal()
            || !SPFactory.getFixSp().getBoolean("first_guide", true)
        ) {
            HomeActivity.startActivity(this)
        } else {
            LoginFirstActivity.startActivity(this)
        }
        // Because the screen is finished, Back from the next screen doesn't return here.
        finish()
    }

    override fun setListener() {
    }
}
