/*
 * Shows the progress screen that ends the guide. It reads the guide's answer map and emotion id
 * list from the launching Intent and adds the ids to the map. When a user is logged in, it passes
 * the map to GuideVM.initUser while the indicator animates. When the indicator reports 100, it
 * resets UserManager's flag to 0, opens HomeActivity and closes itself. Login failures from
 * GuideVM.loginCase appear as error toasts.
 */
package com.syrefen.aikeyboard.biz.user.guide

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.ralrivo.zl.framwork.http.v2.FailCase
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.ralrivo.zl.framwork.utils.showErrorToast
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.utils.isLogin
import com.syrefen.aikeyboard.base.utils.sp.SPFactory
import com.syrefen.aikeyboard.biz.home.HomeActivity
import com.syrefen.aikeyboard.biz.user.guide.vm.GuideVM
import kotlinx.android.synthetic.main.user_activity_create_owner_keyboard.*
import java.io.Serializable
import kotlin.math.roundToInt

class CreateOwnerKeyboardActivity : BaseActivity() {
    private var mUserMap = mutableMapOf<String, Any>()
    val vm by lazy { ViewModelProviders.of(this).get(GuideVM::class.java) }
    companion object {
        /**
         * The map travels as one Serializable extra and the ids as a separate Integer list extra;
         * a map built with mutableMapOf is a LinkedHashMap, which passes the Serializable cast.
         */
        fun startActivity(activity: AppCompatActivity, mUserMap: MutableMap<String, Any>, emotionIds: ArrayList<Int>) {
            val intent = Intent(activity, CreateOwnerKeyboardActivity::class.java).apply {
                putExtra("arg_param_item_id", (mUserMap as Serializable))
                putIntegerArrayListExtra("arg_param_item_id2", emotionIds)
            }
            activity.startActivity(intent)
        }
    }
    override fun getContentResource(): Int {
        return R.layout.user_activity_create_owner_keyboard
    }

    override fun onInitView(bundle: Bundle?) {
        cpIndicator.progress = 0
        cpIndicator.setOnChangeListener { progress, _ ->
            tvProgress.text = "${progress.roundToInt()}%"
            // Navigation waits for a reported progress of exactly 100f, not just for the rounded
            // label to read 100%.
            if (progress == 100f) {
                UserManager.getInstance().flag = 0
                HomeActivity.startActivity(this)
                finish()
            }
        }
    }

    override fun onInitData() {
        // This flag is cleared before the login check, so the guide counts as seen even when no
        // user is logged in.
        SPFactory.getFixSp().edit().putBoolean("first_guide", false).apply()
        if (isLogin()) {
            // A missing extra falls back to an empty map, so initUser then receives only the
            // emotion ids.
            mUserMap = (intent?.getSerializableExtra("arg_param_item_id") ?: mutableMapOf<String, Any>()) as MutableMap<String, Any>
            val emotionIds = intent?.getIntegerArrayListExtra("arg_param_item_id2") ?: arrayListOf()
            mUserMap["emotionIds"] = emotionIds
            vm.initUser(mUserMap)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen restarts the progress
        // animation.
        cpIndicator.showAnimation(0, 100, 2000)
    }

    override fun setListener() {
        vm.initUser.observe(this) {
            UserManager.getInstance().flag = 0
        }
        vm.loginCase.observe(this) {
            // Only failures need handling here; a success case leaves the screen to keep
            // animating.
            when (it) {
                is SuccessCase -> {
                }
                is FailCase -> {
                    showErrorToast(it.msg!!)
                }
            }
        }
    }
}
