/*
 * Shows the current user's avatar, name and membership card, and routes taps on the tab's rows to
 * other screens. On resume, a logged-in user's profile is fetched through the view model. A
 * successful result is stored in UserManager, and setUserInfo then redraws from that stored user.
 * A LoginEvent on the bus redraws from the stored user without any fetch. setUserInfo picks one of
 * three card styles from vipFlag, or a logged-out style, and each style sets the same set of
 * views, so switching styles leaves nothing from the previous one behind. Clicks go through
 * RxBinding with a one-second throttle.
 */
package com.syrefen.aikeyboard.biz.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding3.view.clicks
import com.makeramen.roundedimageview.RoundedImageView
import com.ralrivo.zl.framwork.http.v2.FailCase
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.ralrivo.zl.framwork.utils.Logger
import com.ralrivo.zl.framwork.utils.showErrorToast
import com.ralrivo.zl.framwork.wrapper.ImageLoad
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.db.model.User
import com.syrefen.aikeyboard.base.event.LoginEvent
import com.syrefen.aikeyboard.base.utils.DateUtil
import com.syrefen.aikeyboard.base.utils.isLogin
import com.syrefen.aikeyboard.base.utils.login
import com.syrefen.aikeyboard.base.utils.PhotoUtils
import com.syrefen.aikeyboard.biz.home.vm.ProfileVM
import com.syrefen.aikeyboard.biz.pay.PayDemoActivity
import com.syrefen.aikeyboard.biz.user.setting.AboutActivity
import com.syrefen.aikeyboard.biz.user.setting.CommonH5Activity
import com.syrefen.aikeyboard.biz.user.setting.KeyboardSettingActivity
import com.syrefen.aikeyboard.biz.user.setting.ProfileActivity
import com.syrefen.aikeyboard.biz.user.setting.ReportActivity
import java.util.concurrent.TimeUnit

/**
 * Every view lookup goes through requireView(), which throws when the fragment has no view, so
 * these methods may only run while the view exists.
 */
class MineFragment : HomeBaseFragment() {

    /**
     * Created on first access and scoped to this fragment by ViewModelProviders.of(this), so the
     * same instance and its mUserinfo survive configuration changes of the fragment.
     */
    val vm: ProfileVM by lazy {
        ViewModelProviders.of(this).get(ProfileVM::class.java)
    }


    companion object {
        /**
         * Attaches an empty Bundle as arguments; no values are passed in.
         */
        fun newInstance(): MineFragment {
            val args = Bundle()
            val fragment = MineFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getContentResource(): Int {
        return R.layout.fragment_mine
    }

    override fun onInitView(savedInstanceState: Bundle?) {

    }

    /**
     * Reads the user from UserManager, not from a network result, so a caller that wants fresh
     * data must store it there first. When logged in but no user is cached, it returns without
     * touching any view, leaving whatever the last call drew.
     */
    private fun setUserInfo() {
        if (isLogin()) {
            val info = UserManager.getInstance().currentUser
            if (null != info) {
                ImageLoad.displayImage(
                    mActivity!!, info.avatar,
                    requireView().findViewById<RoundedImageView>(R.id.ivAvatar)
                )
                requireView().findViewById<TextView>(R.id.tvName).text = info.nickName
                // 0: not a member, 9: lifetime member, any other value: weekly member
                when (info.vipFlag) {
                    0 -> {
                        requireView().findViewById<ConstraintLayout>(R.id.clMember).setBackgroundResource(R.drawable.shape_radius_7c)
                        requireView().findViewById<TextView>(R.id.tvType).text = "成为会员"
                        requireView().findViewById<LottieAnimationView>(R.id.ivType).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tvType).setTextColor(Color.WHITE)
                        requireView().findViewById<TextView>(R.id.tvTime).text = "解锁全部高级功能"
                        requireView().findViewById<TextView>(R.id.tvDetail)
                            .setBackgroundResource(R.drawable.shape_radius_white_17)
                        requireView().findViewById<TextView>(R.id.tvDetail).text = "立即查看"
                    }
                    // Lottie's setAnimation with a file name loads super_vip.json from the app's
                    // assets, and loop(true) repeats it without end. tvDetail's text is emptied so
                    // that only the bg_vipflag_9 image shows.
                    9 -> {
                        requireView().findViewById<ConstraintLayout>(R.id.clMember).setBackgroundResource(R.drawable.shape_radius_25_14)
                        requireView().findViewById<TextView>(R.id.tvType).text = "尊贵的终身会员"
                        requireView().findViewById<LottieAnimationView>(R.id.ivType).visibility =
                            View.VISIBLE
                        requireView().findViewById<LottieAnimationView>(R.id.ivType)
                            .setAnimation("super_vip.json")
                        requireView().findViewById<LottieAnimationView>(R.id.ivType).playAnimation()
                        requireView().findViewById<LottieAnimationView>(R.id.ivType).loop(true)
                        requireView().findViewById<TextView>(R.id.tvType)
                            .setTextColor(Color.parseColor("#FFDA96"))
                        requireView().findViewById<TextView>(R.id.tvTime).text =
                            "您的认可就是我们前进的动力"
                        requireView().findViewById<TextView>(R.id.tvDetail)
                            .setBackgroundResource(R.mipmap.bg_vipflag_9)
                        requireView().findViewById<TextView>(R.id.tvDetail).text = ""
                    }
                    else -> {
                        // Reached for any vipFlag other than 0 or 9, such as 1 or a negative
                        // value. The animation view shows the static ic_vip_1 image, and tvTime
                        // shows the expiry date in yyyy-MM-dd form. A null expirationTime is
                        // passed to formatDate as 0L instead of failing.
                        requireView().findViewById<ConstraintLayout>(R.id.clMember).setBackgroundResource(R.drawable.shape_radius_7c)
                        requireView().findViewById<TextView>(R.id.tvType).text = "尊贵的周会员"
                        requireView().findViewById<LottieAnimationView>(R.id.ivType).visibility =
                            View.VISIBLE
                        requireView().findViewById<LottieAnimationView>(R.id.ivType)
                            .setImageResource(R.mipmap.ic_vip_1)
                        requireView().findViewById<TextView>(R.id.tvType).setTextColor(Color.WHITE)
                        requireView().findViewById<TextView>(R.id.tvTime).text =
                            "会员到期时间：${
                                DateUtil.formatDate(
                                    info.expirationTime ?: 0L, "yyyy-MM-dd"
                                )
                            }"
                        requireView().findViewById<TextView>(R.id.tvDetail)
                            .setBackgroundResource(R.drawable.shape_radius_white_17)
                        requireView().findViewById<TextView>(R.id.tvDetail).text = "升级终身"
                    }
                }
            }
        } else {
            // Logged-out state shows the launcher icon as the avatar and resets the card to the
            // same look as vipFlag 0, so a logout after a member render leaves no member styling
            // behind.
            ImageLoad.displayImage(
                mActivity!!, R.mipmap.ic_launcher_round,
                requireView().findViewById<RoundedImageView>(R.id.ivAvatar)
            )
            requireView().findViewById<TextView>(R.id.tvName).text = "请登录"
            requireView().findViewById<ConstraintLayout>(R.id.clMember).setBackgroundResource(R.drawable.shape_radius_7c)
            requireView().findViewById<TextView>(R.id.tvType).text = "成为会员"
            requireView().findViewById<LottieAnimationView>(R.id.ivType).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tvType).setTextColor(Color.WHITE)
            requireView().findViewById<TextView>(R.id.tvTime).text =
                "解锁全部高级功能"
            requireView().findViewById<TextView>(R.id.tvDetail)
                .setBackgroundResource(R.drawable.shape_radius_white_17)
            requireView().findViewById<TextView>(R.id.tvDetail).text = "立即查看"
        }

    }

    override fun onInitData() {

    }

    override fun onResume() {
        super.onResume()
        Logger.d("setUserInfo")
        // Fetches the profile on every resume when logged in (a guest has no session to ask
        // with, and sees the logged-out views). The UI updates only when the mUserinfo observer
        // registered in setListeners receives a SuccessCase, so changes made in other screens show
        // up on return.
        if (isLogin()) vm.getUserInfo() else setUserInfo()
    }

    /**
     * Each click stream uses throttleFirst with a one-second window: the first tap passes and
     * further taps inside that second are dropped. For example, taps at 0 ms, 400 ms and 1200 ms
     * open the screen twice, at 0 and at 1200.
     */
    override fun setListeners() {
        // Avatar and name both open the profile screen, or login for a guest. The login check runs
        // at tap time, not when the listener is set up.
        requireView().findViewById<RoundedImageView>(R.id.ivAvatar).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                if (isLogin()) {
                    ProfileActivity.startActivity(mActivity!!)
                } else {
                    login(mActivity!!)
                }
            }
        requireView().findViewById<TextView>(R.id.tvName).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                if (isLogin()) {
                    ProfileActivity.startActivity(mActivity!!)
                } else {
                    login(mActivity!!)
                }
            }
        // For a logged-in user the membership card always leads to the payment screen, whatever
        // vipFlag holds.
        requireView().findViewById<ConstraintLayout>(R.id.clMember).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                if (isLogin()) {
                    PayDemoActivity.startActivity(mActivity!!)
                } else {
                    login(mActivity!!)
                }
            }
        // The agreement and privacy rows need no login. Each opens a fixed web page in
        // CommonH5Activity with the given page title.
        requireView().findViewById<TextView>(R.id.tvAgreement).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                CommonH5Activity.startActivity(
                    mActivity!!,
                    "https://www.keyboard-app.example/agreement/",
                    "用户协议"
                )
            }
        requireView().findViewById<TextView>(R.id.tv_privacy).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                CommonH5Activity.startActivity(
                    mActivity!!,
                    "https://www.keyboard-app.example/policy/",
                    "隐私政策"
                )
            }
        // Settings and About, at 207, open without a login check.
        requireView().findViewById<TextView>(R.id.tvSetting).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                KeyboardSettingActivity.startActivity(mActivity!!)
            }
        // Report needs a login, like the profile and membership entries.
        requireView().findViewById<TextView>(R.id.tvReport).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                if (isLogin()) {
                    ReportActivity.startActivity(mActivity!!)
                } else {
                    login(mActivity!!)
                }
            }
        requireView().findViewById<ConstraintLayout>(R.id.clAbout).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                AboutActivity.startActivity(mActivity!!)
            }
        requireView().findViewById<LinearLayout>(R.id.llHotline).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                PhotoUtils.doImagePreview(mActivity!!, "file:///android_asset/img.png")
            }
        // Registered with this fragment as lifecycle owner, so results arrive only while the
        // fragment is at least started, and the observer is dropped when it is destroyed.
        vm.mUserinfo.observe(this, Observer {
            when (it) {
                is SuccessCase -> {
                    // setCurrentUser must come before setUserInfo, because setUserInfo reads the
                    // cached user rather than this payload. A null or non-User payload is ignored
                    // and the screen stays as it was.
                    val info = it.data
                    if (null != info && info is User) {
                        UserManager.getInstance().setCurrentUser(info)
                        setUserInfo()
                    }
                }
                is FailCase -> {
                    // A failed fetch only shows the message; the views keep their previous state.
                    showErrorToast(it.msg!!)
                }
            }
        })
    }

    /**
     * A LoginEvent redraws straight from the cached user without calling vm.getUserInfo, so it
     * shows whatever UserManager holds when the event arrives.
     */
    override fun registerEvent() {
        addRxBusEvent(LoginEvent::class.java) {
            setUserInfo()
        }
    }
}
