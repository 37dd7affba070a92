/*
 * Shows the login entry screen, where a user enters a phone number and ticks the agreement box
 * before moving on to the code step. Clicks on the close and next buttons go through RxBinding
 * with a one-second throttle. The next button checks the agreement flag first and the number's
 * length second. Only if both pass does it hand the number to LoginCodeActivity.
 */
package com.syrefen.aikeyboard.biz.user.login

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.ralrivo.zl.framwork.utils.showCenterToast
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.utils.UIUtil
import com.syrefen.aikeyboard.base.utils.login
import com.syrefen.aikeyboard.biz.user.login.vm.LoginVM
import com.syrefen.aikeyboard.biz.user.setting.CommonH5Activity

import kotlinx.android.synthetic.main.user_activity_login.*

import java.util.concurrent.TimeUnit

/**
 * 登录入口
 */
class LoginActivity : BaseActivity() {

    /**
     * The ViewModel is created lazily the first time it is read. It is tied to this activity
     * through ViewModelProviders.
     */
    val vm by lazy { ViewModelProviders.of(this).get(LoginVM::class.java) }
    private var phoneNum: String = ""

    companion object {
        /**
         * This method does not launch the activity directly. It delegates to the shared login
         * helper with a null second argument.
         */
        fun startActivity(activity: AppCompatActivity) {
            login(activity, null)
        }
    }

    override fun setStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white_color)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarDarkIcon(false,0.2f)
            .init()
    }

    /**
     * Focus is requested before the soft keyboard is shown, so the keyboard opens for the account
     * field.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        //请求焦点
        UIUtil.requestFocus(edtAccount)
        //弹起软键盘
        UIUtil.showSoftInput(this@LoginActivity, edtAccount)

        // The view's selected state serves as the agreement flag that the next button reads, and
        // the checkbox image is swapped to match it.
        iv_protocol.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected){
                iv_protocol.setImageResource(R.drawable.ic_check_box_select)
            }else{
                iv_protocol.setImageResource(R.drawable.ic_check_box_normal)
            }
        }

        tv_protocol.setOnClickListener {
            CommonH5Activity.startActivity(this@LoginActivity,
                "https://www.app-vendor.example/agreement/",
                "用户协议"
            )
        }

        tv_privacy.setOnClickListener {
            CommonH5Activity.startActivity(this@LoginActivity,
                "https://www.app-vendor.example/policy/",
                "隐私政策"
            )
        }

    }

    override fun onInitData() {

    }

    override fun setListener() {
        // throttleFirst passes the first click and drops any further clicks for one second after
        // it.
        ivClose.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onBackPressedSupport()
        }
        btnNext.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // The agreement check comes before the phone check, so an unticked box always shows
            // the agreement toast, even when the number is valid.
            if (!iv_protocol.isSelected){
                showCenterToast("请勾选用户协议和隐私政策")
                return@subscribe
            }
            phoneNum = edtAccount.text.toString()
            // Only the length decides the outcome: the input must be exactly 11 characters. A
            // 10-character or 12-character entry shows the error toast.
            if (phoneNum.isNotEmpty() && phoneNum.length == 11) {
                LoginCodeActivity.startActivity(this@LoginActivity, phoneNum)
            } else {
                showCenterToast("请输入正确的手机号")
            }
        }
    }

    override fun getContentResource(): Int {
        return R.layout.user_activity_login
    }


}
