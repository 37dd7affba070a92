/*
 * Builds one radio button per scenario parsed from locally stored JSON and records which scenario
 * the user taps. On Next, it adds that choice to the user map under "scenarioId" and hands the map
 * to the tag step. The map arrives through the fragment arguments under "arg_param_item_id", and
 * newInstance passes it on the same way. scenarioId stays null until a button is pressed, and Next
 * refuses to move on while it is null.
 */
package com.syrefen.aikeyboard.biz.user.guide

import android.os.Bundle
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProviders
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.ralrivo.zl.framwork.base.ui.BaseFragment
import com.ralrivo.zl.framwork.utils.dp2px
import com.ralrivo.zl.framwork.utils.json.GsonUtils
import com.ralrivo.zl.framwork.utils.showCenterToast
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.config.AppConfig
import com.syrefen.aikeyboard.base.model.ScenarioInfo
import com.syrefen.aikeyboard.biz.user.guide.vm.GuideVM
import kotlinx.android.synthetic.main.fragment_guide_scenes.*
import java.io.Serializable
import java.util.concurrent.TimeUnit

class GuideScenesFragment : BaseFragment() {

    /**
     * Null means no scenario has been picked yet. Only the check listener sets it.
     */
    private  var  scenarioId :Int ?=null
    private var mUserMap: MutableMap<String, Any> = mutableMapOf()
    val vm by lazy {
        ViewModelProviders.of(this).get(GuideVM::class.java)
    }
    private var list = listOf<ScenarioInfo>()

    companion object {
        fun newInstance(mUserMap: MutableMap<String, Any>): GuideScenesFragment {
            val fragment = GuideScenesFragment()
            val args = Bundle()
            // The cast needs a map that is Serializable at runtime. The LinkedHashMap behind
            // mutableMapOf is.
            args.putSerializable("arg_param_item_id", mUserMap as Serializable)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onInitData() {
        mUserMap = arguments?.getSerializable("arg_param_item_id")
                as MutableMap<String, Any>

        // A read or parse failure is only logged. The list then stays empty, no buttons are added,
        // and Next can only show the toast.
        try {
            val jsonStr= AppConfig.readJson("getScenarioList")
            list = GsonUtils.fromJson<List<ScenarioInfo>>(jsonStr,
                object : TypeToken<List<ScenarioInfo>>() {
                })
        } catch(e:Exception) {
            e.printStackTrace()
        }
        list.forEach {
            val rb = RadioButton(mActivity)
            rb.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Adds a 12 dp top padding, converted to pixels.
            rb.setPadding(0, 12.dp2px, 0, 0)
            // Only scenario 2 gets a fixed view id; the check listener records the id of the
            // scenario at the checked button's position.
            if (it.id == 2) {
                rb.id = R.id.rb_scene2
                rb.setButtonDrawable(R.drawable.selector_scene_love)
            } else {
                rb.setButtonDrawable(R.drawable.selector_scene_work)
            }

            // Buttons are appended in list order, which lets the check listener map a child index
            // back to an entry in list.
            rgScene.addView(rb)
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {

    }

    override fun setListeners() {

        rgScene.setOnCheckedChangeListener { group, checkedId ->
            if(!group.findViewById<RadioButton>(checkedId).isPressed)return@setOnCheckedChangeListener
            // The checked child's index in rgScene is used as the index into list. For example,
            // pressing the third button picks list[2].id.
            scenarioId = list[group.indexOfChild(group.findViewById(checkedId))].id
        }
        c_top_bar.setOnBackBtnClickListener {
            pop()
        }

        // throttleFirst drops any further clicks within one second of the first, so a double tap
        // cannot push the tag step twice.
        tv_next.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            scenarioId?.let {
                mUserMap["scenarioId"]=it
                replaceFragment(GuideTagFragment.newInstance(mUserMap), true)
            }?: run{
                showCenterToast("请选择场景")
            }

        }




    }

    override fun getContentResource(): Int {
        return R.layout.fragment_guide_scenes
    }

    override fun onBackPressedSupport(): Boolean {
        pop()
        return true
    }

}
