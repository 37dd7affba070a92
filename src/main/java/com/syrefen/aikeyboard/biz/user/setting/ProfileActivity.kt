/*
 * Shows the current user's nickname, phone and id, and offers account cancellation and logout,
 * each behind a throttled confirmation dialog. Confirming calls a ProfileVM method, and the result
 * comes back through that view model's LiveData, where only a SuccessCase is acted on. Both
 * success paths post LoginEvent(false), call UserManager.onUserLogout() and finish. Cancellation
 * first shows an acknowledgement dialog, so those steps wait for the user's tap.
 */
package com.syrefen.aikeyboard.biz.user.setting

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.jakewharton.rxbinding3.view.clicks
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.ralrivo.zl.framwork.rxbus.RxBus
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.event.LoginEvent
import com.syrefen.aikeyboard.base.widgets.dialog.VDialog
import com.syrefen.aikeyboard.biz.home.vm.ProfileVM
import kotlinx.android.synthetic.main.user_activity_profile.*

import java.util.concurrent.TimeUnit

class ProfileActivity : BaseActivity() {
    companion object {
        /**
         * The screen is started with no extras, because everything it shows is read from
         * UserManager.
         */
        fun startActivity(activity: AppCompatActivity) {
            activity.startActivity(Intent(activity, ProfileActivity::class.java))
        }
    }

    /**
     * Lazy, so the provider is queried only on first use; the ProfileVM is scoped to this
     * activity, and it is the instance whose LiveData is observed below.
     */
    val vm by lazy {
        ViewModelProviders.of(this)[ProfileVM::class.java]
    }

    override fun getContentResource(): Int = R.layout.user_activity_profile

    override fun onInitData() {
        setUserInfo()
    }

    private fun setUserInfo() {
        // With no current user, the three text views keep their layout defaults.
        UserManager.getInstance().currentUser?.let {
            tvNickName.text = it.nickName
            tvPhone.text = it.phone
            tvId.text = it.id.toString()
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {

    }

    /**
     * throttleFirst passes only the first click in each one-second window, so a double tap opens a
     * single dialog.
     */
    override fun setListener() {
        clCancel.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                VDialog.Builder(this)
                    .subTitle("确定要注销账号吗")
                    .mainButton("确定")
                    .onMainButtonClick {
                        vm.cancelOut()
                    }
                    .cancelButton("取消")
                    .build()
                    .show()
            }
        tvLogout.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                VDialog.Builder(this)
                    .subTitle("确定要退出登录吗")
                    .mainButton("确定")
                    .onMainButtonClick {
                        vm.loginOut()
                    }
                    .cancelButton("取消")
                    .build()
                    .show()
            }
        // A non-success case is ignored, so the user stays on this screen with no message.
        vm.mCancelOut.observe(this, Observer {
            if (it is SuccessCase<*>) {
                VDialog.Builder(this)
                    .title("注销成功")
                    .subTitle("注销成功后，7天内为账号冷静期，7天内再次登录，" +
                            "将视为放弃注销")
                    .mainButton("我知道了")
                    .onMainButtonClick {
                        // The same order as the logout observer below: post the event, clear the
                        // user through UserManager, then close.
                        RxBus.getDefault().post(LoginEvent(false))
                        UserManager.getInstance().onUserLogout()
                        finish()
                    }
                    .build()
                    .show()
            }
        })

        vm.mLoginOut.observe(this, Observer {
            if (it is SuccessCase<*>) {
                // Unlike cancellation, a logout success needs no acknowledgement, so the screen
                // closes at once.
                RxBus.getDefault().post(LoginEvent(false))
                UserManager.getInstance().onUserLogout()

                finish()
            }
        })
    }
}
