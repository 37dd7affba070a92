/*
 * Shows the user's gender and age and lets them edit gender and birthday in bottom-sheet dialogs.
 * setUserInfo loads the profile from UserManager when logged in, or from the stored
 * "setCurrentUser" JSON otherwise, keeps it in the user field and fills both text views. Each
 * dialog's confirm button changes that object, passes only the changed keys to saveUser, then
 * calls setUserInfo again so the screen shows the saved values. Server results arrive through the
 * view model's editUser LiveData, which setListener observes.
 */
package com.syrefen.aikeyboard.biz.user.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.ralrivo.zl.framwork.base.ui.AbsActivity
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.ralrivo.zl.framwork.http.v2.FailCase
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.ralrivo.zl.framwork.utils.Utils
import com.ralrivo.zl.framwork.utils.extend.StringUtils
import com.ralrivo.zl.framwork.utils.json.GsonUtils
import com.ralrivo.zl.framwork.utils.showErrorToast
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.config.AppConfig
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.db.model.User
import com.syrefen.aikeyboard.base.utils.DateUtil
import com.syrefen.aikeyboard.base.utils.DateUtils
import com.syrefen.aikeyboard.base.utils.isLogin
import com.syrefen.aikeyboard.biz.user.guide.vm.GuideVM

import kotlinx.android.synthetic.main.user_activity_keyboard_setting.*

import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class KeyboardSettingActivity : BaseActivity() {
    /**
     * Created on first use; setListener observes its editUser LiveData and saveUser calls editUser
     * with the changed fields.
     */
    val vm: GuideVM by lazy {
        ViewModelProviders.of(this).get(GuideVM::class.java)
    }
    /**
     * Assigned by setUserInfo; both dialogs read it, so opening one before setUserInfo has run
     * throws an uninitialized-property error.
     */
    private lateinit var user: User

    companion object {
        fun startActivity(activity: AbsActivity) {
            val intent = Intent(activity, KeyboardSettingActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {

    }

    override fun getContentResource(): Int {
        return R.layout.user_activity_keyboard_setting
    }

    override fun onInitData() {
        setUserInfo()
    }

    override fun setListener() {
        // throttleFirst ignores further clicks for one second after the first, so a quick double
        // tap opens only one dialog.
        tvGender.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                showGenderDialog()
            }
        tvAge.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                showBirthdayDialog()
            }

        // Every result clears the loading state; on success nothing is redrawn, since the confirm
        // handler already refreshed the views, and a failure only shows its message.
        vm.editUser.observe(this) { res ->
            dismissLoading()
            when (res) {
                is SuccessCase<String> -> {

                }
                is FailCase<String> -> {
                    showErrorToast(res.msg!!)
                }
            }
        }
    }

    fun setUserInfo() {
        val user: User
        if (isLogin()) {
            user = UserManager.getInstance().currentUser
        } else {
            val json = AppConfig.readJson("setCurrentUser")
            user = GsonUtils.fromJson(json, object : TypeToken<User>() {
            })
        }
        this.user = user
        // Gender codes: 1 is male, 2 is female, and any other value shows as unknown.
        tvGender.setText(
            when (user.gender) {
                1 -> {
                    "男"
                }
                2 -> {
                    "女"
                }
                else -> {
                    "未知"
                }
            }
        )

        // Age counted inclusively: the birth year itself counts as one
        val today = DateEntity.today()
        val birthDate = DateUtil.formatDateString(user.birthday, "yyyy-MM-dd")
        // birthDate is a java.util.Date, whose year counts from 1900, so 1900 is added back; for
        // example, a birth year of 2000 and a current year of 2010 give 2010 - 2000 + 1 = 11.
        val age = today.year - (birthDate.year + 1900) + 1
        tvAge.setText("${age}岁")
    }

    private fun showGenderDialog() {
        val contentView: View =
            View.inflate(this, R.layout.layout_gender, null)
        val dialog = BottomSheetDialog(this, R.style.MyDialogStyle)
        dialog.setContentView(contentView)
        dialog.window?.setWindowAnimations(R.style.MyDialogAnimation)
        // The parent exists only after setContentView has attached the content to the sheet
        // container, so BottomSheetBehavior.from must run after that call.
        val parent = contentView.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        // A peek height equal to the full screen height makes the sheet open fully instead of only
        // partly.
        behavior.peekHeight = Utils.getApp().resources.displayMetrics.heightPixels
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // When the sheet is dragged away, the dialog is dismissed and the state is set
                // back to collapsed.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.dismiss()
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        dialog.show()
        // Gender 1 preselects male; any other value, including unknown, preselects female.
        if (user.gender == 1) {
            contentView.findViewById<RadioButton>(R.id.rbMale).isChecked = true
        } else {
            contentView.findViewById<RadioButton>(R.id.rbFemale).isChecked = true
        }

        contentView.findViewById<ImageView>(R.id.ivClose).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                dialog.dismiss()
            }

        contentView.findViewById<TextView>(R.id.tvSure).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                // The radio buttons can only yield 1 or 2, so confirming always replaces an
                // unknown gender.
                user.gender =
                    if (contentView.findViewById<RadioButton>(R.id.rbMale).isChecked) 1 else 2
                val map: LinkedHashMap<String, Any> = LinkedHashMap()
                map["gender"] = user.gender
                saveUser(user, map)

                // Rereads the profile from the source that saveUser just wrote, so the label and
                // this.user match what was stored.
                setUserInfo()
                dialog.dismiss()
            }

    }

    private fun showBirthdayDialog() {
        val contentView: View =
            View.inflate(this, R.layout.layout_birthday, null)
        val dialog = BottomSheetDialog(this, R.style.MyDialogStyle)
        dialog.setContentView(contentView)
        dialog.window?.setWindowAnimations(R.style.MyDialogAnimation)
        val parent = contentView.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.peekHeight = Utils.getApp().resources.displayMetrics.heightPixels
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.dismiss()
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        dialog.show()

        // These defaults are saved if the user confirms without moving the wheel.
        var constellation: String = user.constellation ?: "摩羯座"
        var birthday: String = user.birthday ?: "2006-01-01"

        // Calendar.MONTH is zero-based, hence the +1 when building the wheel's initial date.
        val date: Date = DateUtil.formatDateString(user.birthday, "yyyy-MM-dd")
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        val selectDate = DateEntity.target(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DATE)
        )
        // The wheel only offers dates from 1970-01-01 to 2006-12-31 and starts on the stored
        // birthday.
        contentView.findViewById<DateWheelLayout>(R.id.datePicker).setRange(
            DateEntity.target(1970, 1, 1),
            DateEntity.target(2006, 12, 31), selectDate
        )

        // The confirm step edits this.user: the cached current user, or a guest's stored profile.
        var tempUser = user

        // Each wheel change only updates the local constellation and birthday; nothing is saved
        // until confirm.
        contentView.findViewById<DateWheelLayout>(R.id.datePicker)
            .setOnDateSelectedListener { year, month, day ->
                constellation = DateUtils.getConstellation(month, day)
                // Builds the year-month-day string in the same shape that setUserInfo parses with
                // "yyyy-MM-dd".
                birthday = "$year-" + StringUtils.fillZero(month.toString()) + "-" +
                        StringUtils.fillZero(day.toString())
            }

        contentView.findViewById<ImageView>(R.id.ivBdClose).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                dialog.dismiss()
            }

        contentView.findViewById<TextView>(R.id.tvConfirm).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                // tempUser refers to the same object as this.user, so these assignments change the
                // cached profile directly.
                tempUser.constellation = constellation
                tempUser.birthday = birthday
                val map: LinkedHashMap<String, Any> = LinkedHashMap()
                map["constellation"] = constellation
                map["birthday"] = birthday
                saveUser(tempUser, map)

                setUserInfo()
                dialog.dismiss()
            }

    }

    /**
     * A logged-in user's edit is cached and sent to the server; a guest's profile lives in
     * "setCurrentUser" (sent with initUser at login).
     */
    private fun saveUser(user: User, changes: Map<String, Any>) {
        // A logged-in user goes to the cache and the server call; a guest only goes to local JSON,
        // so no editUser result follows.
        if (isLogin()) {
            UserManager.getInstance().currentUser = user
            vm.editUser(changes)
        } else {
            AppConfig.saveJson(GsonUtils.toJson(user), "setCurrentUser")
        }
    }
}
