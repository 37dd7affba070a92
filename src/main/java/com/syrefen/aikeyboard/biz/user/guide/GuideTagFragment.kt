/*
 * Shows a looping flexbox grid of emotion tags loaded through GuideVM and lets the user toggle
 * tags. On Next, it saves the user map, the chosen tags and their ids as JSON, then opens
 * CreateOwnerKeyboardActivity. Data goes from intiEmotionList into the emotionList LiveData, whose
 * success case fills the adapter with three copies of the list, and the scroll listener keeps
 * appending more copies. Selection is kept twice, as bean objects in myList and as ids in tagIds,
 * and each click updates both together.
 */
package com.syrefen.aikeyboard.biz.user.guide

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jakewharton.rxbinding3.view.clicks
import com.ralrivo.zl.framwork.base.ui.BaseFragment
import com.ralrivo.zl.framwork.http.v2.FailCase
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.ralrivo.zl.framwork.utils.json.GsonUtils
import com.ralrivo.zl.framwork.utils.showCenterToast
import com.ralrivo.zl.framwork.utils.showErrorToast
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.config.AppConfig
import com.syrefen.aikeyboard.base.model.EmotionInfoBean
import com.syrefen.aikeyboard.biz.user.guide.adapter.EmotionListAdapter
import com.syrefen.aikeyboard.biz.user.guide.vm.GuideVM
import kotlinx.android.synthetic.main.fragment_guide_tag.*
import java.io.Serializable
import java.util.concurrent.TimeUnit

class GuideTagFragment : BaseFragment() {
    private var mUserMap: MutableMap<String, Any> = mutableMapOf()
    val vm by lazy {
        ViewModelProviders.of(this).get(GuideVM::class.java)
    }
    /**
     * Created in onInitView and read in setListeners, so onInitView must run first.
     */
    private lateinit var mAdapter: EmotionListAdapter
    /**
     * Holds the latest list from the view model. It is empty until the first success result, so
     * appends made before then add nothing.
     */
    private var list = listOf<EmotionInfoBean>()
    private var myList = mutableListOf<EmotionInfoBean>()
    /**
     * A set, so tapping several repeated copies of one tag stores its id only once.
     */
    private val tagIds=mutableSetOf<Int>()

    companion object {
        fun newInstance(mUserMap: MutableMap<String, Any>): GuideTagFragment {
            val fragment = GuideTagFragment()
            val args = Bundle()
            args.putSerializable("arg_param_item_id", mUserMap as Serializable)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onInitData() {
        mUserMap = arguments?.getSerializable("arg_param_item_id")
                as MutableMap<String, Any>
        vm.intiEmotionList(mUserMap)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        val layoutManager = FlexboxLayoutManager(activity)
        layoutManager.flexWrap = FlexWrap.WRAP
        // Uses column direction with wrapping: items fill a column, then flow into the next
        // column.
        layoutManager.flexDirection = FlexDirection.COLUMN
        layoutManager.justifyContent = JustifyContent.SPACE_BETWEEN
        layoutManager.alignItems = AlignItems.FLEX_START

        rvTag.layoutManager = layoutManager

        mAdapter = EmotionListAdapter()
        rvTag.adapter = mAdapter
        rvTag.setOnScrollChangeListener { _, _, _, _, _ ->
            // Append the list again when scrolling gets close to the end
            val lastItemPosition=layoutManager.findLastVisibleItemPosition()
            // Example: with 20 tags the adapter starts with 60 items. Once the last visible
            // position passes 50, another 20 are appended, and the check repeats on every scroll
            // event.
            if (lastItemPosition> mAdapter.itemCount-10) {
                mAdapter.addData(list)
            }
        }

    }

    override fun setListeners() {

        mAdapter.setOnItemClickListener { _,view, position ->
            val  bean=  mAdapter.data[position]
            bean.isChecked=!bean.isChecked
            if (bean.isChecked) {
                // contains compares with equals, so a bean already in the list is not added twice.
                if (!myList.contains(bean)) {
                    myList.add(bean)
                }
                tagIds.add(bean.id)
            } else {
                if (myList.contains(bean)) {
                    myList.remove(bean)
                }
                tagIds.remove(bean.id)
            }
            mAdapter.notifyItemChanged(position)
        }

        c_top_bar.setOnBackBtnClickListener {
            pop()
        }
        tv_next.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (tagIds.size==0) {
                showCenterToast("至少选择一个标签")
                return@subscribe
            }
            val emotionIds = arrayListOf<Int>()
            // The set's iteration order decides the order of ids in the list passed to the
            // activity.
            emotionIds.addAll(tagIds.toList())
            // All three saves finish before the activity starts, under the keys "setCurrentUser",
            // "getMyKeyboardList" and "emotionIds".
            AppConfig.saveJson(GsonUtils.toJson(mUserMap),"setCurrentUser")
            AppConfig.saveJson(GsonUtils.toJson(myList),"getMyKeyboardList")
            AppConfig.saveJson(GsonUtils.toJson(emotionIds),"emotionIds")

            CreateOwnerKeyboardActivity.startActivity(mActivity!!, mUserMap, emotionIds)
        }

        vm.emotionList.observe(this, Observer { dc ->
            when (dc) {
                is SuccessCase -> {
                    // Throws if a success case carries null data.
                    list = dc.data!!
                    // Repeat the list so the auto-scrolling view has items on both sides
                    with(mAdapter) {
                        setNewInstance(list.toMutableList())
                        addData(list)
                        addData(list)
                    }

                    // Position list.size is the first item of the middle copy, which leaves a full
                    // copy before and after it.
                    rvTag.scrollToPosition(list.size)
                    rvTag.start()

                }
                is FailCase -> showErrorToast(dc.msg!!)

            }
        })


    }

    override fun getContentResource(): Int {
        return R.layout.fragment_guide_tag
    }

    override fun onBackPressedSupport(): Boolean {
        pop()
        return true
    }

}
