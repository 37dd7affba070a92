/*
 * Hosts a swipe-disabled ViewPager2 tied to a bottom navigation bar, starting on the home page at
 * index 1. Taps on navigation items, the ivMyTag button and RxBus events each move the pager, and
 * the pager's page callback then checks the matching menu item, keeping both in step. At startup
 * it asks MainVM to check the version, load startup data, load user info when logged in, and fetch
 * the utterance and scenario lists. Each resume reads a stored flag to decide whether to open the
 * keyboard guide first.
 */
package com.syrefen.aikeyboard.biz.home

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2

import com.jakewharton.rxbinding3.view.clicks
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.ralrivo.zl.framwork.http.model.ReLoginEvent
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.event.GoMarketEvent
import com.syrefen.aikeyboard.base.utils.isLogin
import com.syrefen.aikeyboard.base.utils.login
import com.syrefen.aikeyboard.base.utils.sp.SPFactory
import com.syrefen.aikeyboard.biz.home.adapter.HomeFragmentStateAdapter
import com.syrefen.aikeyboard.biz.keyboard.MyKeyboardGuideActivity
import com.syrefen.aikeyboard.biz.main.vm.MainVM

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_home.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeActivity : BaseActivity() {

    companion object {
        /**
         * Starting with CLEAR_TOP removes any activities above an existing HomeActivity in the
         * task.
         */
        fun startActivity(activity: BaseActivity) {
            val intent = Intent(activity, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }

    val vm by lazy {
        ViewModelProviders.of(this).get(MainVM::class.java)
    }

    override fun getContentResource() = R.layout.activity_home

    override fun onInitView(savedInstanceState: Bundle?) {
        openSchema()
        disableBottomNavigationMenuLongClick()

        val adapter = HomeFragmentStateAdapter(this)
        view_pager.adapter = adapter
        // Swiping is off, so the page changes only through the setCurrentItem calls in this class.
        view_pager.isUserInputEnabled = false
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild their fragments.
        view_pager.offscreenPageLimit = 3
        // Page index 1 and menu item 1 are both home; they are set together so the bar matches the
        // first page shown.
        view_pager.setCurrentItem(1, false)//默认首页
        bottom_navigation.menu.getItem(1).isChecked = true//默认选中首页

        vm.checkVersion()
        //App启动拉取数据
        vm.openApp()
    }

    private fun disableBottomNavigationMenuLongClick() {
        val menu = bottom_navigation.menu
        for (i in 0 until menu.size()) {
            // Item views carry their menu item ids; a long-click listener that returns true
            // consumes the press, so nothing else reacts to it.
            bottom_navigation.findViewById<View>(menu.getItem(i).itemId)?.setOnLongClickListener {
                true
            }
        }
    }

    private fun openSchema() {
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so openSchema reads the new intent rather than the one that
        // first launched the activity.
        setIntent(intent)
        openSchema()
    }

    /**
     * Set at most once per activity instance, when a logged-in user's vipFlag is 0.
     */
    private var mShowPayPage = false
    override fun onResume() {
        super.onResume()
        GlobalScope.launch(Dispatchers.Main) {
            delay(50)
            // The flag defaults to true, so the keyboard guide opens on every resume until the
            // stored value becomes false.
            val firstOpenKeyboardGuide = SPFactory.getFixSp().getBoolean("first_keyboard_guide", true)
            if (firstOpenKeyboardGuide) {
                MyKeyboardGuideActivity.startActivity(this@HomeActivity, 0)
            } else {
                if (isLogin()) {
                    UserManager.getInstance().currentUser?.let {
                        if (it.vipFlag == 0 && !mShowPayPage) {
                            mShowPayPage = true
                        }
                    }
                }
            }
        }
    }

    override fun onInitData() {
        if (isLogin()) {//登录状态拉取用户信息
            vm.getUserInfo(null)
        }
        //获取字家用语列表备用
        vm.getUtteranceList()
        vm.getScenarioList()
        view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Syncs the bar to the pager; after startup, this is the only place a menu item gets
            // checked.
            override fun onPageSelected(position: Int) {
                bottom_navigation.menu.getItem(position).isChecked = true
            }
        })
        bottom_navigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_home -> view_pager.setCurrentItem(1, false)
                R.id.menu_mine -> view_pager.setCurrentItem(2, false)
                R.id.menu_tag -> view_pager.setCurrentItem(0, false)
            }
            // Returning false leaves the tapped item unchecked here; the page callback checks it
            // once the pager moves.
            false
        }
    }

    override fun setListener() {

        // throttleFirst passes the first click and drops any further clicks within the following
        // second.
        ivMyTag.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (view_pager.currentItem != 1) {
                //跳转到首页
                view_pager.setCurrentItem(1, false)
            }
        }

    }

    override fun registerEvent() {
        addRxBusEvent(GoMarketEvent::class.java) {
            // GoMarketEvent switches the pager to the tag page at index 0.
            if (view_pager.currentItem != 0) {
                //跳转到标签页
                view_pager.setCurrentItem(0, false)
            }
        }
        addRxBusEvent(ReLoginEvent::class.java) {
            // Clears the current user, then opens the login screen.
            UserManager.getInstance().onUserLogout()
            login(this@HomeActivity)
        }
    }

    override fun onBackPressedSupport() {
        // Back sends the whole task to the background instead of finishing this activity.
        moveTaskToBack(true)
    }
}
