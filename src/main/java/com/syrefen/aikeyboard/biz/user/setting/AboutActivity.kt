/*
 * Shows the about screen. Its layout comes from getContentResource and onInitView writes a fixed
 * version label into it, while other screens open it through the companion startActivity.
 */
package com.syrefen.aikeyboard.biz.user.setting

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.ralrivo.zl.framwork.base.ui.AbsActivity
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.biz.user.guide.vm.GuideVM

class AboutActivity : BaseActivity() {



    val vm by lazy {
        ViewModelProviders.of(this)[GuideVM::class.java]
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // The label is a literal string rather than a value read at runtime, so changing the shown
        // version means editing this line.
        findViewById<TextView>(R.id.tvVersion).text = "Version1.0.4"
    }

    override fun onInitData() {

    }


    override fun setListener() {
    }


    override fun getContentResource(): Int = R.layout.user_activity_about

    companion object {
        /**
         * Takes an AbsActivity rather than a plain Context, and the intent carries no extras.
         */
        fun startActivity(activity: AbsActivity) {
            val intent = Intent(activity, AboutActivity::class.java)

            activity.startActivity(intent)
        }
    }


}
