/*
 * Shows the screen built from R.layout.activity_my_intimacy and, during view setup, gives cpMacy a
 * transparent arc colour and two wave colours. TagVM is created lazily on first access and scoped
 * to this activity. setListener and onInitData are empty.
 */
package com.syrefen.aikeyboard.biz.keyboard

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.ralrivo.zl.framwork.base.ui.AbsActivity
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.biz.tag.vm.TagVM
import kotlinx.android.synthetic.main.activity_my_intimacy.*

class MyIntimacyActivity : BaseActivity() {
    companion object {
        /**
         * The launch intent carries no extras, so this activity reads nothing from its intent.
         */
        fun startActivity(activity: AbsActivity) {
            activity.startActivity(Intent(activity, MyIntimacyActivity::class.java))
        }
    }
    val vm: TagVM by lazy {
        ViewModelProviders.of(this)[TagVM::class.java]
    }

    override fun getContentResource(): Int {
        return R.layout.activity_my_intimacy
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        cpMacy.setArccolor(Color.TRANSPARENT)
        cpMacy.setBehidWaveColor(Color.parseColor("#F0b1da")) // 后面第二层
        cpMacy.setFrontWaveColor(Color.parseColor("#FABCCA")) // 前面第一层
    }


    override fun setListener() {

    }

    override fun onInitData() {

    }
}
