/*
 * Entry screen before login that offers two paths: btn_next calls the shared login helper and
 * btn_first opens LoginGuideActivity. On data init it asks LoginVM for user info only when
 * isLogin() is true, and for the utterance and scenario lists every time. Only the scenario-list
 * result is observed here, and only its failure gives visible feedback, as an error toast.
 */
package com.syrefen.aikeyboard.biz.user.login

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.jakewharton.rxbinding3.view.clicks
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.ralrivo.zl.framwork.http.v2.FailCase
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.ralrivo.zl.framwork.utils.showErrorToast
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.utils.isLogin
import com.syrefen.aikeyboard.base.utils.login
import com.syrefen.aikeyboard.biz.user.guide.LoginGuideActivity
import com.syrefen.aikeyboard.biz.user.login.vm.LoginVM

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.user_activity_first_login.*

class LoginFirstActivity : BaseActivity() {
    // Lazily created and scoped to this activity, like the one in LoginCodeActivity.
    val vm by lazy {
        ViewModelProviders.of(this).get(LoginVM::class.java)
    }

    override fun onInitView(savedInstanceState: Bundle?) {

    }

    override fun onInitData() {
        if (isLogin()) {
            // Skipped for logged-out users; null is passed as the argument.
            vm.getUserInfo(null)
        }
        vm.getUtteranceList()
        vm.getScenarioList()
    }

    override fun setListener() {

        // throttleFirst drops repeat taps within one second, so a double tap cannot start the
        // login flow twice.
        btn_next.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                login(this)
            }

        btn_first.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                LoginGuideActivity.startActivity(this)
            }

        // A success needs no reaction here; only a FailCase shows its message.
        vm.mScenarioList.observe(this, {

            when (it) {
                is SuccessCase -> {

                }
                is FailCase -> {
                    showErrorToast(it.msg!!)
                }

            }
        })
    }


    override fun getContentResource(): Int = R.layout.user_activity_first_login

    companion object {
        fun startActivity(activity: AppCompatActivity) {
            activity.startActivity(Intent(activity, LoginFirstActivity::class.java))
        }
    }
}
