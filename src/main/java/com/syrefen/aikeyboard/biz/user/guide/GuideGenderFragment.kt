/*
 * Handles the gender step that starts the guide. A radio choice maps to 2 for rbFemale and 1 for
 * rbMale. Tapping next stores that number under "gender" in a fresh answer map and opens
 * GuideBirthdayFragment with it. Next is refused with a centered toast until a choice is made.
 */
package com.syrefen.aikeyboard.biz.user.guide

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProviders
import com.jakewharton.rxbinding3.view.clicks
import com.ralrivo.zl.framwork.base.ui.BaseFragment
import com.ralrivo.zl.framwork.utils.showCenterToast
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.biz.user.guide.vm.GuideVM
import kotlinx.android.synthetic.main.fragment_guide_gender.*
import java.util.concurrent.TimeUnit

class GuideGenderFragment : BaseFragment() {
    /**
     * Null means no choice has been made yet; only a pressed radio button sets it.
     */
    private var gender: Int? = null
    private var mUserMap = mutableMapOf<String, Any>()
    val vm by lazy { ViewModelProviders.of(this).get(GuideVM::class.java) }
    companion object {
        fun newInstance(): GuideGenderFragment {
            val args = Bundle()
            val fragment = GuideGenderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getContentResource(): Int {
        return R.layout.fragment_guide_gender
    }


    override fun onInitData() {

    }

    override fun onInitView(savedInstanceState: Bundle?) {

    }

    override fun setListeners() {
        requireView().findViewById<RadioGroup>(R.id.rgGender).setOnCheckedChangeListener { group, checkId ->
            // Only react to choices made by the user, not programmatic checks
            if (!group.findViewById<RadioButton>(checkId).isPressed) return@setOnCheckedChangeListener

            // Any other checked id leaves the previous choice unchanged.
            when (checkId) {
                R.id.rbFemale -> gender = 2

                R.id.rbMale -> gender = 1

            }
        }
        // Taps are throttled to one per second, so a double tap opens the birthday step only once.
        tv_next.clicks().throttleFirst(1,TimeUnit.SECONDS).subscribe{
            if (gender != null) {
                mUserMap["gender"] = gender!!
                replaceFragment(GuideBirthdayFragment.newInstance(mUserMap), true)
            } else {
                showCenterToast("请选择性别")
            }
        }
    }

}
