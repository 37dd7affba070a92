/*
 * Runs the SMS-code step of phone login. The phone number arrives as an intent extra, a code is
 * requested as soon as data is initialised, and a fully typed code is sent together with the
 * number to LoginVM.login. Results come back through LiveData observers. A send result starts a
 * 60-second countdown that locks the resend button. A login result routes to the guide screen when
 * the payload is a TokenInfo and to home otherwise. A register success is reported to the DOUYIN
 * or TENCENT channel SDK. Leaving through the close button, back or destroy calls
 * BaseApplication.setCanLogin(true).
 */
package com.syrefen.aikeyboard.biz.user.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.bytedance.applog.game.GameReportHelper
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.qq.gdt.action.ActionUtils
import com.ralrivo.zl.component.edittext.VerificationCodeView
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.ralrivo.zl.framwork.base.ui.BaseApplication
import com.ralrivo.zl.framwork.http.v2.FailCase
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.ralrivo.zl.framwork.rxbus.RxBus
import com.ralrivo.zl.framwork.utils.showCenterToast
import com.syrefen.aikeyboard.BuildConfig
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.db.model.User
import com.syrefen.aikeyboard.base.event.LoginEvent
import com.syrefen.aikeyboard.base.model.TokenInfo
import com.syrefen.aikeyboard.base.utils.ChannelUtils
import com.syrefen.aikeyboard.biz.home.HomeActivity
import com.syrefen.aikeyboard.biz.user.guide.LoginGuideActivity
import com.syrefen.aikeyboard.biz.user.login.vm.LoginVM

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.user_activity_login_code.*

import me.yokeyword.fragmentation.SupportHelper

class LoginCodeActivity : BaseActivity() {
    /**
     * Created on first access and scoped to this activity by ViewModelProviders, so the same
     * instance survives configuration changes.
     */
    val vm by lazy {
        ViewModelProviders.of(this).get(LoginVM::class.java)
    }

    /**
     * Filled in onInitData and reused both for the login User and for every resend request.
     */
    private var phoneNum: String = ""

    /**
     * The keyboard mode combines resize and state-visible, so the keyboard opens with the screen
     * and the layout shrinks above it instead of being covered.
     */
    override fun setStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white_color)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarDarkIcon(false, 0.2f)
            .init()
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        vcvCode.requestFocus()
    }

    override fun onDestroy() {
        // Both exit paths reset this flag, here and in onBackPressedSupport, so login is
        // re-enabled however the screen goes away.
        BaseApplication.setCanLogin(true)
        super.onDestroy()
    }

    override fun onInitData() {
        // The key must match the one written by startActivity below; if the extra is absent,
        // toString() on null yields the text "null".
        phoneNum = intent.getStringExtra("arg_param_item_id").toString()
        tvPhoneNum.text = "已发送至$phoneNum"
        // The reply lands in the sendCodeState observer, which starts the countdown.
        vm.mobileCode(phoneNum)
    }

    override fun setListener() {
        vcvCode.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
            override fun onTextChange(view: View?, content: String?) {
            }

            // Fires once the code view reports every digit entered; a null content becomes an
            // empty code. The loading dialog shown here is dismissed in the loginCase observer.
            override fun onComplete(view: View?, content: String?) {
                val user = User().apply {
                    phone = phoneNum
                    code = content ?: ""
                }
                vm.login(user)
                showLoading()
            }

        })

        // throttleFirst keeps the first tap and drops further taps within one second.
        ivClose.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onBackPressedSupport()
            }

        //重新获取验证码
        btnNext.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Old digits are cleared before a new code is requested; the countdown keeps this
                // button disabled for 60 seconds after each send result.
                vcvCode.setEmpty()
                vm.mobileCode(phoneNum)
            }

        vm.getRegisterState().observe(this, {
            when (it) {
                is SuccessCase -> {
                    // Only the DOUYIN and TENCENT channels report the registration; any other
                    // channel and every FailCase do nothing.
                    val channel = ChannelUtils.getChannelFromWalle(this)
                    when (channel) {
                        "DOUYIN" -> {
                            GameReportHelper.onEventRegister("phone", true)
                        }
                        "TENCENT" -> {
                            ActionUtils.onRegister("phone", true)
                        }
                    }
                }
                is FailCase -> {}
            }
        })
        vm.initUser.observe(this, {
        })

        vm.loginCase.observe(this, {
            dismissLoading()
            when (it) {
                is SuccessCase -> {
                    SupportHelper.hideSoftInput(window.decorView)
                    showCenterToast("登录成功")
                    //新注册用户,短信登录
                    if (it.data is TokenInfo) {
                        // Finishing here removes this screen from the back stack, while the home
                        // branch below leaves it in place and notifies subscribers with
                        // LoginEvent(true).
                        UserManager.getInstance().setFlag(2)
                        LoginGuideActivity.startActivity(this)
                        finish()
                    } else {
                        HomeActivity.startActivity(this)
                        RxBus.getDefault().post(LoginEvent(true))
                    }
                }
                is FailCase -> {
                    showCenterToast(it.msg!!)
                    // Clears the entered code so the user can type it again.
                    vcvCode.setEmpty()
                }

            }
        })

        vm.sendCodeState.observe(this, {
            // Runs for failures as well as successes, so the resend button stays locked even after
            // a failed send.
            countDown()
            when (it) {
                is SuccessCase -> {
                    if (BuildConfig.DEBUG) {
                    }
                    showCenterToast(getString(R.string.user_login_toast_code_sent_success))
                }
                is FailCase -> {
                    showCenterToast(it.msg!!)
                }

            }
        })
    }

    private fun countDown() {
        // intervalRange(1, 60, 0, 1s) emits 1 through 60, one per second, starting at once. The
        // text shows 60 - time: the first tick (1) shows 59 and the last (60) shows 0. Completion
        // then hides the text and re-enables the button.
        val disposable = Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                btnNext.isEnabled = false
                tvTime.visibility = View.VISIBLE
            }
            .subscribe(
                { time ->
                    if (time != null && time != 0L) {
                        tvTime.text = "${60 - time}秒后可重新获取"
                    }
                },
                {
                },
                {
                    tvTime.visibility = View.INVISIBLE
                    btnNext.isEnabled = true
                })
        // The subscription is handed to the base activity through addSubscription rather than kept
        // in a field here.
        addSubscription(disposable)
    }


    override fun onBackPressedSupport() {
        BaseApplication.setCanLogin(true)
        super.onBackPressedSupport()
    }


    override fun getContentResource(): Int = R.layout.user_activity_login_code

    companion object {
        /**
         * Passes the number under the same extra key that onInitData reads.
         */
        fun startActivity(activity: AppCompatActivity, phoneNum: String) {
            val intent = Intent(activity, LoginCodeActivity::class.java)
            intent.putExtra("arg_param_item_id", phoneNum)
            activity.startActivity(intent)
        }
    }

}
