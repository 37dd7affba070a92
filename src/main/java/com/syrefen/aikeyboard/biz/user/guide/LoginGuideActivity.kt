/*
 * Hosts the user guide flow. A static helper opens the activity, and when the view is set up,
 * GuideGenderFragment is loaded as the root fragment inside the fl_guide container of
 * user_activity_guide.
 */
package com.syrefen.aikeyboard.biz.user.guide

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.biz.user.guide.vm.GuideVM

class LoginGuideActivity : BaseActivity() {

    companion object {
        fun startActivity(activity: AppCompatActivity) {

            activity.startActivity(Intent(activity, LoginGuideActivity::class.java))
        }
    }

    val vm by lazy {
        ViewModelProviders.of(this).get(GuideVM::class.java)
    }

    override fun getContentResource(): Int {
        return R.layout.user_activity_guide
    }

    override fun onInitData() {
    }

    override fun setListener() {
    }

    override fun onInitView(bundle: Bundle?) {
        loadRootFragment(R.id.fl_guide, GuideGenderFragment.newInstance())
    }


}
