/*
 * Handles the birthday step of the guide. It reads the answer map built by earlier steps from its
 * arguments and lets the user pick a date in a wheel picker limited to the years 1970 through
 * 2006. The chosen date string, age label and constellation are kept in step as the user picks.
 * Tapping next writes the birthday and constellation into the map and hands it to
 * GuideScenesFragment, and back pops this step.
 */
package com.syrefen.aikeyboard.biz.user.guide

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.jakewharton.rxbinding3.view.clicks
import com.ralrivo.zl.framwork.base.ui.BaseFragment
import com.ralrivo.zl.framwork.utils.extend.StringUtils
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.utils.DateUtils
import com.syrefen.aikeyboard.biz.user.guide.vm.GuideVM
import kotlinx.android.synthetic.main.fragment_guide_birthday.*
import java.io.Serializable
import java.util.concurrent.TimeUnit

class GuideBirthdayFragment : BaseFragment() {
    private var mUserMap = mutableMapOf<String, Any>()
    private var birthday = ""
    private var constellation = ""
    val vm by lazy { ViewModelProviders.of(this).get(GuideVM::class.java) }

    companion object {
        fun newInstance(mUserMap: MutableMap<String, Any>): GuideBirthdayFragment {
            val args = Bundle()
            val fragment = GuideBirthdayFragment()
            args.apply {
                putSerializable("arg_param_item_id", mUserMap as Serializable)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun getContentResource(): Int {
        return R.layout.fragment_guide_birthday
    }

    override fun onInitData() {
        // The fragment must be created through newInstance, because a missing argument makes this
        // cast to a non-null map fail.
        mUserMap = arguments?.getSerializable("arg_param_item_id") as MutableMap<String, Any>
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        val start = DateEntity.target(1970, 1, 1)
        val year = 2006
        val target = DateEntity.target(year, 1, 1)
        val end = DateEntity.target(year, 12, 31)
        datePicker.setRange(start, end, target)
        // The date is filled from the preselected target so that tapping next without touching the
        // picker still stores the default date and its constellation.
        birthday = "${target.year}-${StringUtils.fillZero(target.month.toString())}-${StringUtils.fillZero(target.day.toString())}"
        // Age counts this year only once this year's birthday has passed.
        val today = DateEntity.today()
        // For example, if today's month is 3 and day is 10 and the birthday is month 12 day 31,
        // then 310 < 1231, so a birth year of 2006 gives today's year minus 2007.
        fun ageOn(year: Int, month: Int, day: Int) =
            today.year - year - if (today.month * 100 + today.day < month * 100 + day) 1 else 0
        // It is a var because the date listener below reassigns it on every selection.
        var age = ageOn(target.year, target.month, target.day)
        constellation = DateUtils.getConstellation(target.month, target.day)
        tv_date.text = "$birthday  ${age}岁 $constellation"
        datePicker.setOnDateSelectedListener { year, month, day ->
            constellation = DateUtils.getConstellation(month, day)
            birthday = "$year-${StringUtils.fillZero(month.toString())}-${StringUtils.fillZero(day.toString())}"
            age = ageOn(year, month, day)
            tv_date.text = "$birthday  ${age}岁 $constellation"
        }
    }

    override fun setListeners() {
        c_top_bar.setOnBackBtnClickListener {
            pop()
        }
        // throttleFirst drops taps within one second of the last accepted one, so a quick double
        // tap pushes only one GuideScenesFragment.
        tv_next.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            mUserMap["birthday"] = birthday
            mUserMap["constellation"] = constellation
            replaceFragment(GuideScenesFragment.newInstance(mUserMap), true)
        }
    }

    override fun onBackPressedSupport(): Boolean {
        pop()
        return true
    }
}
