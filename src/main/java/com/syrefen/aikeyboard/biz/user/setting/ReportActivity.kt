/*
 * Sends a free-text report from edtAccount through GuideVM.report, together with the current
 * user's id. Input is trimmed and rejected locally with a centred toast when it is empty or when
 * StringUtils.charNum exceeds 128, and in those cases no request is made. The loading indicator
 * appears after the call, and the mReportCase observer dismisses it.
 */
package com.syrefen.aikeyboard.biz.user.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.jakewharton.rxbinding3.view.clicks
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.ralrivo.zl.framwork.http.v2.FailCase
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.ralrivo.zl.framwork.utils.showCenterToast
import com.ralrivo.zl.framwork.utils.extend.StringUtils
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.biz.user.guide.vm.GuideVM
import kotlinx.android.synthetic.main.activity_report.*

import java.util.concurrent.TimeUnit

class ReportActivity : BaseActivity() {
    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, ReportActivity::class.java))
        }
    }

    override fun getContentResource(): Int = R.layout.activity_report

    var num = 16

    /**
     * Scoped to this activity, so mReportCase is observed on the same instance that report() is
     * called on.
     */
    val vm by lazy {
        ViewModelProviders.of(this)[GuideVM::class.java]
    }

    override fun onInitData() {

    }

    override fun onInitView(savedInstanceState: Bundle?) {

    }

    override fun setListener() {
        btn_commit.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Because the input is trimmed first, text made only of whitespace counts as
                // empty.
                val content = edtAccount.text.toString().trim()
                if (content.isEmpty()) {
                    showCenterToast("请输入内容")
                    return@subscribe
                }
                // The limit uses StringUtils.charNum rather than String.length, so how many
                // characters are allowed depends on how that helper counts.
                if (StringUtils.charNum(content) > 128) {
                    showCenterToast("最多输入128字符")
                    return@subscribe
                }

                // The request body has exactly two keys, content and userId.
                val body = mutableMapOf<String, Any>()
                body["content"] = content
                body["userId"] = UserManager.getInstance().userId
                vm.report(body)

                // Loading is shown only after validation passes, so rejected input never leaves a
                // spinner up.
                showLoading()
            }

        // Every emitted case dismisses loading; success leaves the screen, a failure shows its
        // message and keeps the typed content.
        vm.mReportCase.observe(this, Observer {
            dismissLoading()
            when (it) {
                is SuccessCase -> {
                    showCenterToast("提交成功")
                    // Leaves through the back-press handling once the submit succeeds.
                    this.onBackPressedSupport()
                }
                is FailCase -> showCenterToast(it.msg ?: "")
                else -> {

                }
            }
        })
    }
}
