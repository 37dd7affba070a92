/*
 * Shows a horizontal row of tags and a two-column grid of emotions for the selected tag, and lets
 * a logged-in user add an emotion to their keyboard. onInitData picks the user and asks HomeVM for
 * tags. The tag observer checks the first tag, resets the caches and requests that tag's emotions.
 * Emotion results are cached in mEmotionMap by tag position, so reselecting a tag reuses them. An
 * add request sends the new emotion plus the stored keyboard list; on success the row is marked
 * added, the stored list is updated and ModifyKeyboardEvent is posted.
 */
package com.syrefen.aikeyboard.biz.tag

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralrivo.zl.framwork.http.v2.FailCase
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.ralrivo.zl.framwork.rxbus.RxBus
import com.ralrivo.zl.framwork.utils.showCenterToast
import com.ralrivo.zl.framwork.utils.showErrorToast
import com.ralrivo.zl.framwork.utils.json.GsonUtils
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.config.AppConfig
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.db.model.User
import com.syrefen.aikeyboard.base.event.LoginEvent
import com.syrefen.aikeyboard.base.event.ModifyKeyboardEvent
import com.syrefen.aikeyboard.base.model.EmotionInfoBean
import com.syrefen.aikeyboard.base.model.TagEmotionInfoBean
import com.syrefen.aikeyboard.base.model.TagInfoBean
import com.syrefen.aikeyboard.base.utils.isLogin
import com.syrefen.aikeyboard.base.utils.login
import com.syrefen.aikeyboard.biz.home.HomeBaseFragment
import com.syrefen.aikeyboard.biz.home.vm.HomeVM
import com.syrefen.aikeyboard.biz.tag.adapter.TagEmotionListAdapter
import com.syrefen.aikeyboard.biz.tag.adapter.TagListAdapter
import kotlinx.android.synthetic.main.fragment_market.*

class MarketFragment : HomeBaseFragment() {
    private lateinit var mTagAdapter: TagListAdapter
    private lateinit var mEmotionAdapter: TagEmotionListAdapter

    // Keyed by tag position, not tag id. It is cleared whenever a new tag list arrives, because
    // the old positions may then point at different tags.
    private val mEmotionMap = mutableMapOf<Int, MutableList<TagEmotionInfoBean>>()

    private val mTagList = mutableListOf<TagInfoBean>()
    private var mUser: User? = null
    // Position of the emotion whose add request is in flight. The result observer marks whichever
    // row this holds when the response arrives.
    private var addPos = 0

    // Created on first use and scoped to this fragment, so every observer and request here shares
    // one HomeVM.
    val vm by lazy {
        ViewModelProviders.of(this)[HomeVM::class.java]
    }


    override fun getContentResource() = R.layout.fragment_market

    companion object {
        fun newInstance(): MarketFragment {
            return MarketFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        rvTags.layoutManager = LinearLayoutManager(mActivity!!, RecyclerView.HORIZONTAL, false)

        mTagAdapter = TagListAdapter(object : TagListAdapter.OnSelectChangedListener {
            override fun onItemSelected(item: TagInfoBean, position: Int) {
                // Only a non-empty cached list counts as a hit. Empty results are never stored, so
                // a tag with no emotions is fetched again on each selection.
                if (mEmotionMap[position]?.isNotEmpty() == true) {
                    mEmotionAdapter.setNewInstance(mEmotionMap[position])
                } else {
                    // scenarioId falls back to 1 when there is no user or it has no scenario.
                    val map = mutableMapOf<String, Any>(
                            "tagId" to mTagList[position].id,
                            "scenarioId" to (mUser?.scenarioId ?: 1))
                    // Only a real (non-zero) user id is sent
                    if (mUser?.id != null && mUser?.id != 0L) {
                        map["userId"] = mUser?.id!!
                    }
                    // The position travels with the request and comes back in the result pair, so
                    // the response is cached under this same key.
                    vm.getListByTag(map, position)
                }
            }
        })
        rvTags.adapter = mTagAdapter

        rvEmotion.layoutManager = GridLayoutManager(mActivity!!, 2)
        mEmotionAdapter = TagEmotionListAdapter()
        rvEmotion.adapter = mEmotionAdapter
    }

    override fun onInitData() {
        // A guest's user is read from JSON saved under "setCurrentUser". If that is null, the
        // defaults of 1 for scenarioId and gender apply.
        mUser = if (isLogin()) {
            UserManager.getInstance().currentUser
        } else {
           GsonUtils.fromJson<User>(AppConfig.readJson("setCurrentUser"), object : com.google.gson.reflect.TypeToken<User>() {
           })
        }
        vm.getTagList(mutableMapOf<String, Any>(
                "scenarioId" to (mUser?.scenarioId ?: 1),
                "gender" to (mUser?.gender?: 1)
        ))
    }

    override fun setListeners() {
        // Only taps on ivAdd are handled. A guest is sent to login instead, and addPos is left
        // unchanged.
        mEmotionAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivAdd -> {
                    if (!isLogin()) {
                        login(mActivity!!)
                        return@setOnItemChildClickListener
                    }
                    addPos = position
                    val data = mEmotionAdapter.data[position]
                    
                    // An addFlag of 1 means the emotion is already on the keyboard, so no request
                    // is sent.
                    if (data.addFlag == 1) {
                        showCenterToast("已添加")
                    } else {
                        // The new emotion goes first, then each stored keyboard emotion, all with
                        // sortWeight 1. For example, stored [A, B] plus a tap on C sends [C, A,
                        // B].
                        val newList = mutableListOf<Map<String, Any?>>().apply {
                            add(mapOf("emotionId" to data.id,
                                    "sortWeight" to 1))
                        }
                        // If reading the stored list fails, the error is printed and the request
                        // is sent with only the new emotion.
                        try {
                            val followList: MutableList<EmotionInfoBean> = GsonUtils.fromJson(AppConfig.readJson("getMyKeyboardList"), object : com.google.gson.reflect.TypeToken<MutableList<EmotionInfoBean>>() {
                            })
                            for (emotion in followList) {
                                newList.add(mapOf("emotionId" to emotion.id, "sortWeight" to 1))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        vm.modifyMyKeyBoard(mutableMapOf<String, Any>(
                                "scenarioId" to (mUser?.scenarioId ?: 1),
                                "newList" to newList))
                        // The loading indicator is dismissed in the mModifyMyKeyboardList observer
                        // on both success and failure.
                        showLoading()
                    }
                }
            }
        }

        vm.mTagList.observe(this) {
            when (it) {
                is SuccessCase -> {
                    // A null or empty tag list leaves the current tags, the cache and the grid
                    // untouched.
                    it.data?.takeIf { it.isNotEmpty() }?.apply {
                        get(0).isChecked = true
                        mTagList.clear()
                        mEmotionMap.clear()
                        mTagList.addAll(this)
                        mTagAdapter.setList(mTagList)
                        val map = mutableMapOf<String, Any>(
                                "tagId" to mTagList[0].id)
                        // Only a real (non-zero) user id is sent
                        if (mUser?.id != null && mUser?.id != 0L) {
                            map["userId"] = mUser?.id!!
                        }
                        // This first request sends tagId and, for a non-zero user id, userId, but
                        // no scenarioId. It is cached under position 0, matching the tag checked
                        // above.
                        vm.getListByTag(map, 0)
                    }
                }
                is FailCase -> showErrorToast(it.msg!!)
            }
        }

        vm.mListByTag.observe(this) {
            when (it) {
                is SuccessCase -> {
                    // The second value of the pair is the tag position given to getListByTag. If
                    // it is missing, position 0 is used.
                    val index = it.data?.second ?: 0
                    // An empty result neither replaces the grid nor enters the cache, so the
                    // emotions shown before stay visible.
                    it.data?.first?.takeIf { it.isNotEmpty() }?.toMutableList()?.apply {
                        mEmotionMap[index] = this
                        mEmotionAdapter.setNewInstance(this)
                    }
                }
                is FailCase -> showErrorToast(it.msg!!)
            }
        }

        vm.mModifyMyKeyboardList.observe(this) {
            dismissLoading()
            when (it) {
                is SuccessCase -> {
                    // The flag is set locally, so a later tap on this row shows the "added" toast
                    // without another request.
                    mEmotionAdapter.data[addPos].addFlag = 1
                    mEmotionAdapter.notifyItemChanged(addPos)
                    showCenterToast("添加成功")
                    val list: MutableList<EmotionInfoBean> = GsonUtils.fromJson(AppConfig.readJson("getMyKeyboardList"), object : com.google.gson.reflect.TypeToken<MutableList<EmotionInfoBean>>() {
                    }) ?: mutableListOf()
                    // Prepended to the stored list (none stored yet: a new one), matching the order
                    // sent in newList. The keyboard event then lets other screens reload it.
                    list.add(0, mEmotionAdapter.data[addPos])
                    AppConfig.saveJson(GsonUtils.toJson(list), "getMyKeyboardList")
                    RxBus.getDefault().post(ModifyKeyboardEvent())
                }
                is FailCase -> showErrorToast(it.msg!!)
            }

        }
    }

    override fun registerEvent() {
        // After login, the user is reloaded and the tags are fetched again. That response clears
        // the emotion cache, so later per-tag lists are requested afresh.
        addRxBusEvent(LoginEvent::class.java) { onInitData() }

        addRxBusEvent(ModifyKeyboardEvent::class.java) {
        }

    }
}
