/*
 * Shows the activity_tag_add layout and does no view setup, data loading or listener wiring.
 * startActivity opens it with no extras, and vm is lazy, so no TagVM is created until vm is read.
 */
package com.syrefen.aikeyboard.biz.tag

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.ralrivo.zl.framwork.base.ui.AbsActivity
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.biz.tag.vm.TagVM

class TagAddActivity : BaseActivity() {
    companion object {
        fun startActivity(activity: AbsActivity) {
            val intent = Intent(activity, TagAddActivity::class.java)
            activity.startActivity(intent)
        }

    }

    /**
     * ViewModelProviders scopes this TagVM to this activity, so it is a different instance from
     * the one in MyTagListActivity.
     */
    val vm by lazy {
        ViewModelProviders.of(this).get(TagVM::class.java)
    }

    override fun onInitView(bundle: Bundle?) {
    }

    override fun onInitData() {
    }

    override fun setListener() {
    }

    override fun getContentResource(): Int {
        return R.layout.activity_tag_add
    }
}
