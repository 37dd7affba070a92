/*
 * Builds the main panel of an input method keyboard. It inflates a layout, loads cached JSON lists
 * into RecyclerView adapters, and wires throttled click streams to panel toggles, editor edits and
 * activity launches. The main path starts when the user puts clipboard text into tv_paste and taps
 * an emotion or utterance entry. aiReplyEvent then sends that text, with relationId and
 * scenarioId, through UserModel.sendMessage and types the returned reply into the editor one code
 * point at a time. Scene and relation choices set those two ids, and tvSure saves the scene and
 * refetches the reply list. The init block must run initView before initData, initIndicator and
 * initListener, because those steps use the adapters initView creates.
 */
package com.syrefen.aikeyboard.biz.keyboard.view

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.lzf.easyfloat.EasyFloat
import com.noober.background.BackgroundLibrary
import com.ralrivo.zl.component.tab.entity.TabEntity
import com.ralrivo.zl.component.tab.listener.CustomTabEntity
import com.ralrivo.zl.component.tab.listener.OnTabSelectListener
import com.ralrivo.zl.framwork.base.binding.setVisibleOrGone
import com.ralrivo.zl.framwork.base.ui.BaseApplication
import com.ralrivo.zl.framwork.base.ui.CActivityManager
import com.ralrivo.zl.framwork.http.ApiException
import com.ralrivo.zl.framwork.http.model.DataEntity
import com.ralrivo.zl.framwork.http.model.DataListEntity
import com.ralrivo.zl.framwork.http.v2.ApiResponse
import com.ralrivo.zl.framwork.rxbus.RxBus
import com.ralrivo.zl.framwork.utils.Logger
import com.ralrivo.zl.framwork.utils.Utils
import com.ralrivo.zl.framwork.utils.json.GsonUtils
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.config.AppConfig
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.db.model.User
import com.syrefen.aikeyboard.base.event.GetClipBoardEvent
import com.syrefen.aikeyboard.base.event.ModifyKeyboardEvent
import com.syrefen.aikeyboard.base.event.ModifyUserEvent
import com.syrefen.aikeyboard.base.event.SendMsgEvent
import com.syrefen.aikeyboard.base.event.SetIntimacyEvent
import com.syrefen.aikeyboard.base.model.EmotionInfoBean
import com.syrefen.aikeyboard.base.model.PayItemInfoBean
import com.syrefen.aikeyboard.base.model.RelationShipInfo
import com.syrefen.aikeyboard.base.model.UtterranceInfo
import com.syrefen.aikeyboard.base.utils.ClipBoardUtils
import com.syrefen.aikeyboard.base.utils.FastClickUtil
import com.syrefen.aikeyboard.base.utils.isLogin
import com.syrefen.aikeyboard.biz.home.HomeActivity
import com.syrefen.aikeyboard.biz.keyboard.MyKeyboardActivity
import com.syrefen.aikeyboard.biz.keyboard.adapter.KeyboardRelationListAdapter
import com.syrefen.aikeyboard.biz.keyboard.adapter.KeyboardUtteranceListAdapter
import com.syrefen.aikeyboard.biz.keyboard.adapter.MyKeyboardEmotionListAdapter
import com.syrefen.aikeyboard.biz.keyboard.adapter.VipItemListAdapter
import com.syrefen.aikeyboard.biz.keyboard.manager.IMEManager
import com.syrefen.aikeyboard.biz.keyboard.service.SyrefenService
import com.syrefen.aikeyboard.biz.pay.PayDemoActivity
import com.syrefen.aikeyboard.biz.tag.MyTagListActivity
import com.syrefen.aikeyboard.biz.user.login.LoginActivity
import com.syrefen.aikeyboard.biz.user.repository.UserModel
import com.syrefen.aikeyboard.manager.DelayManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.layout_main_panel.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CExpressionPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IPanel {

    /**
     * The constructor casts its context to SyrefenService, so this panel can only be created by
     * that service; any other context throws ClassCastException. The cast is what gives access to
     * the current input connection and editor info.
     */
    private val context: SyrefenService = context as SyrefenService

    /**
     * Both start at 0, matching row 0, which initData marks checked in each relation list, and are
     * passed back to setNewInstance on a scene switch.
     */
    private var oldPos1 = 0
    private var oldPos2 = 0

    /**
     * Relation sent as relationId with every AI request; it starts as row 0 of the current scene's
     * list and then follows the relation adapter and scene switches.
     */
    private var relationId = 0

    /**
     * 1 selects the work scene (rbWork, mRelationList1) and any other value the love scene; it
     * falls back to 1 without a user and also goes to MyTagListActivity.
     */
    internal var scenarioId = 0

    /**
     * Reply-tab entries; every reload replaces the whole list object with a fresh parse of the
     * "getMyKeyboardList" cache.
     */
    internal var mReplyList: MutableList<EmotionInfoBean> = mutableListOf()
    /**
     * Refine-tab entries; they are read once in initData and, unlike the reply list, not reloaded
     * later.
     */
    private var mRefineList: MutableList<EmotionInfoBean> = mutableListOf()
    /**
     * One entry per tabHi tab, in the same order, so a tab position indexes straight into this
     * list.
     */
    private var mUtteranceList: MutableList<UtterranceInfo> = mutableListOf()
    /**
     * Work (1) and love (2) relation lists; each needs at least one row, since initData reads
     * index 0 of both.
     */
    private var mRelationList1: MutableList<RelationShipInfo> = mutableListOf()
    private var mRelationList2: MutableList<RelationShipInfo> = mutableListOf()
    /**
     * Pay items for the horizontal rvItem list; every tap on one opens PayDemoActivity.
     */
    private var mItemList: MutableList<PayItemInfoBean> = mutableListOf()

    /**
     * Created in initView; touching any of these lateinit adapters before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mEmotionAdapter: MyKeyboardEmotionListAdapter
    private lateinit var mUtteranceAdapter: KeyboardUtteranceListAdapter
    private lateinit var mRelationAdapter: KeyboardRelationListAdapter
    private lateinit var mVipItemAdapter: VipItemListAdapter
    /**
     * Current user, taken from UserManager when logged in, otherwise parsed from the
     * "setCurrentUser" cache; tvSure writes the new scenarioId into it.
     */
    private var mUser: User? = null
    /**
     * Null until addSubscription creates it for the first RxBus subscription.
     */
    private var mSubscriptions: CompositeDisposable? = null
    /**
     * Last tapped emotion entry; only its id is sent.
     */
    private var mInfo: EmotionInfoBean = EmotionInfoBean()
    /**
     * True from the start of a request until its reply has been typed or the request fails.
     */
    private var isLoading = false
    /**
     * Name shown in tv_relation; it changes together with relationId.
     */
    internal var relationName: String = ""

    init {
        // Inflating with attachToRoot true makes the layout's children part of this panel, so the
        // synthetic properties such as rvEmotion and tab resolve against them.
        BackgroundLibrary.inject(context).inflate(R.layout.layout_main_panel, this, true)
        orientation = VERTICAL
        initKeyboard()
        initView()
        initData()
        initIndicator()
        initListener()
    }

    /**
     * Runs whenever this view or an ancestor changes visibility; each time it resets the size to
     * full width and panelHeight, so a new configured height applies on the next show.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        val layoutParams = getLayoutParams()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = panelHeight
        setLayoutParams(layoutParams)
        // The reply list is reloaded from the cached JSON on every visibility change, so a list
        // saved by the scene edit or elsewhere shows up the next time the panel appears; the list
        // shown is the one of the selected tab.
        mReplyList = GsonUtils.fromJson(
            AppConfig.readJson("getMyKeyboardList"),
            object : TypeToken<MutableList<EmotionInfoBean>>() {}
        ) ?: mutableListOf()
        // Tab 1 shows the refine list and any other position shows the reply list, matching the
        // mapping in initIndicator.
        mEmotionAdapter.setNewInstance(if (tab.currentTab == 1) mRefineList else mReplyList)
    }

    private fun initKeyboard() {}
    /**
     * Hides the panel; reset posts it instead of hiding directly.
     */
    private val mExpressionPanelInvisibleRunnable =
        Runnable { this@CExpressionPanel.visibility = GONE }

    /**
     * Sets up three-column grids for emotions and utterances, a horizontal list for pay items and
     * a four-column grid for relations.
     */
    private fun initView() {
        rvEmotion.layoutManager = GridLayoutManager(context, 3)
        mEmotionAdapter = MyKeyboardEmotionListAdapter()
        rvEmotion.adapter = mEmotionAdapter

        rvUtterance.layoutManager = GridLayoutManager(context, 3)
        mUtteranceAdapter = KeyboardUtteranceListAdapter()
        rvUtterance.adapter = mUtteranceAdapter

        rvItem.layoutManager = LinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
        mVipItemAdapter = VipItemListAdapter()
        rvItem.adapter = mVipItemAdapter

        // relation view
        rvRelation.layoutManager = GridLayoutManager(context, 4)
        mRelationAdapter =
            KeyboardRelationListAdapter(object : KeyboardRelationListAdapter.OnSelectChangedListener {
                override fun onItemSelected(item: RelationShipInfo, oldPos: Int) {
                    // Relation id and name change on every selection, so the next AI request and
                    // the label both use the new relation.
                    relationId = item.getId()
                    relationName = item.getName()
                    tv_relation.setText(relationName)
                    // The previous selection is saved per scene, oldPos2 for the love list and
                    // oldPos1 for the work list, so switching scenes in the rgScene listener
                    // restores each list's own selection.
                    if (rbLove.isChecked) oldPos2 = oldPos
                    else oldPos1 = oldPos
                }
            })
        rvRelation.adapter = mRelationAdapter
    }

    /**
     * All steps share one try, so any exception, for example index 0 of an empty relation list,
     * skips the remaining steps: fields set earlier keep their values and later ones keep their
     * defaults.
     */
    private fun initData() {
        try {
            mUser = if (isLogin()) {
                UserManager.getInstance().getCurrentUser()
            } else {
                GsonUtils.fromJson(
                    AppConfig.readJson("setCurrentUser"),
                    object : TypeToken<User>() {})
            }
            // With no user, scenarioId becomes 1 and the work scene is used.
            scenarioId = mUser?.scenarioId ?: 1
            mReplyList = GsonUtils.fromJson(
                AppConfig.readJson("getMyKeyboardList"),
                object : TypeToken<MutableList<EmotionInfoBean>>() {})
            mRefineList = GsonUtils.fromJson(
                AppConfig.readJson("getMyRefineList"),
                object : TypeToken<MutableList<EmotionInfoBean>>() {})
            mUtteranceList = GsonUtils.fromJson(
                AppConfig.readJson("getUtteranceList"),
                object : TypeToken<MutableList<UtterranceInfo>>() {})
            mRelationList1 = GsonUtils.fromJson(
                AppConfig.readJson("getRelationships1"),
                object : TypeToken<MutableList<RelationShipInfo>>() {})
            mRelationList2 = GsonUtils.fromJson(
                AppConfig.readJson("getRelationships2"),
                object : TypeToken<MutableList<RelationShipInfo>>() {})
            mItemList = GsonUtils.fromJson(
                AppConfig.readJson("getItemList"),
                object : TypeToken<MutableList<PayItemInfoBean>>() {})
            // Row 0 of both lists starts checked, so each adapter shows a selection and the scene
            // switch can find it with firstOrNull { it.isChecked }.
            mRelationList1[0].setChecked(true)
            mRelationList2[0].setChecked(true)

            // Example: scenarioId 2 takes relationId and relationName from mRelationList2[0], and
            // tv_relation shows that name.
            if (scenarioId == 1) {
                relationId = mRelationList1[0].getId()
                relationName = mRelationList1[0].getName()
            } else {
                relationId = mRelationList2[0].getId()
                relationName = mRelationList2[0].getName()
            }
            tv_relation.setText(relationName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs outside the try, so the item adapter is always filled; if parsing failed
        // before mItemList was read, the list is still empty.
        mVipItemAdapter.setNewInstance(mItemList)
    }

    /**
     * Fills the two tab bars and the scene radio group from the lists that initData loaded, and
     * registers their listeners.
     */
    private fun initIndicator() { // reply tab
        val tabEntities = ArrayList<CustomTabEntity>()
        // Position 0 is the reply list and position 1 the refine list; onVisibilityChanged and the
        // emotion click both rely on this order.
        tabEntities.add(TabEntity("帮你回", 0, 0))
        tabEntities.add(TabEntity("润色", 0, 0))
        tab.setTabData(tabEntities)
        tab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int, prePosition: Int) {
                tab.setCurrentTab(position)
                when (position) {
                    0 -> mEmotionAdapter.setNewInstance(mReplyList)
                    1 -> mEmotionAdapter.setNewInstance(mRefineList)
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        mEmotionAdapter.setNewInstance(mReplyList)

        // hi tab
        val tabHiEntities = ArrayList<CustomTabEntity>()
        // One tab per utterance entry, labelled with its tag name; an empty list leaves the bar
        // with no tabs.
        for (utteranceInfo in mUtteranceList) {
            tabHiEntities.add(
                TabEntity(
                    utteranceInfo.getInitiateUtterancesTagEntity().getName(),
                    0,
                    0
                )
            )
        }
        tabHi.setTabData(tabHiEntities)
        tabHi.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int, prePosition: Int) {
                tabHi.setCurrentTab(position)
                // The tab position indexes mUtteranceList directly, so both must keep the same
                // order and length.
                mUtteranceAdapter.setNewInstance(mUtteranceList[position].getContentList())
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // Without cached utterances (e.g. a fresh install) the phrase list stays empty.
        if (mUtteranceList.isNotEmpty()) mUtteranceAdapter.setNewInstance(mUtteranceList.get(0).getContentList())

        // The radio is checked to match scenarioId and the matching list is shown without a saved
        // position, since row 0 is already checked.
        if (scenarioId == 1) {
            rbWork.isChecked = true
            mRelationAdapter.setNewInstance(mRelationList1)
        } else {
            rbLove.isChecked = true
            mRelationAdapter.setNewInstance(mRelationList2)
        }
        rgScene.setOnCheckedChangeListener { group, checkedId ->
            val rb = group.findViewById<RadioButton>(checkedId)
            // Only taps that the user actually pressed switch lists. The programmatic checks of
            // rbWork and rbLove also fire this listener, and without this guard they would reload
            // the adapter with a stale position.
            if (!rb.isPressed()) {
                return@setOnCheckedChangeListener
            }
            // Example: a tap on rbLove shows mRelationList2 and passes oldPos2, and a tap on
            // rbWork passes oldPos1.
            if (checkedId == R.id.rbLove) {
                mRelationAdapter.setNewInstance(mRelationList2, oldPos2)

            } else {
                mRelationAdapter.setNewInstance(mRelationList1, oldPos1)
            }
            // The relation in force is the checked row of the list now shown.
            mRelationAdapter.data.firstOrNull { it.isChecked }?.let {
                relationId = it.getId()
                relationName = it.getName()
                tv_relation.setText(relationName)
            }
        }
    }

    /**
     * Most clicks keep only the first event per second; delete keeps one per 100 ms and clear one
     * per 500 ms, so those keys can repeat faster.
     */
    private fun initListener() {
        // Three pairs of controls show and hide the llHi, llSetting and llRelation subviews.
        ivHi.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            llHi.setVisibleOrGone(true)
        }
        c_top_bar.setOnBackBtnClickListener {
            llHi.setVisibleOrGone(false)
        }

        civSetting.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            llSetting.setVisibleOrGone(true)
        }
        ivSettingBack.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            llSetting.setVisibleOrGone(false)
        }

        tv_relation.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            llRelation.setVisibleOrGone(true)
        }

        ivIntimacy.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // The panel only posts SetIntimacyEvent and does not subscribe to it.
            RxBus.getDefault().post(SetIntimacyEvent())
        }
        ivRelationBack.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            llRelation.setVisibleOrGone(false)
        }

        // A checked rbWork gives 1 and anything else 2. The local scenarioId, the in-memory user
        // and ModifyUserEvent change before editUser is called, so they keep the new value even
        // when the server call fails.
        tvSure.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            scenarioId = if (rbWork.isChecked) 1 else 2
            mUser?.scenarioId = scenarioId
            val params = mutableMapOf<String, Any>()
            params["scenarioId"] = scenarioId
            RxBus.getDefault().post(ModifyUserEvent(params))
            UserModel.editUser(params)
                .subscribeWith(object : ApiResponse<DataEntity<Any?>>() {
                    override fun onSuccess(t: DataEntity<Any?>?) {
                        // The keyboard list is fetched again only after the scene edit succeeds.
                        // It is cached under the same key read in onVisibilityChanged, initData and
                        // the ModifyKeyboardEvent handler, and tab 0 is selected because the list
                        // holds reply entries.
                        UserModel.getMyKeyboardList(scenarioId)
                            .subscribeWith(object : ApiResponse<DataListEntity<EmotionInfoBean>>() {
                                override fun onSuccess(t: DataListEntity<EmotionInfoBean>?) {
                                    if (t != null) {
                                        val keyboardList = t.data
                                        if (keyboardList != null) {
                                            AppConfig.saveJson(
                                                GsonUtils.toJson(keyboardList),
                                                "getMyKeyboardList"
                                            )
                                            // The relation view closes only after both calls
                                            // succeed with a non-null list.
                                            tv_relation.setText(relationName)
                                            mReplyList = keyboardList.toMutableList()
                                            mEmotionAdapter.setNewInstance(mReplyList)
                                            tab.setCurrentTab(0)
                                            llRelation.setVisibleOrGone(false)
                                            // This panel's own ModifyKeyboardEvent subscription
                                            // also receives the event and reloads mReplyList from
                                            // the cache saved just above.
                                            RxBus.getDefault().post(ModifyKeyboardEvent())
                                        }
                                    }
                                }

                                // If the list fetch fails, the relation view stays open and the
                                // old reply list stays on screen.
                                override fun onFail(throwable: ApiException) {}
                            })
                    }

                    override fun onFail(throwable: ApiException) {
                        // On failure, only a toast with the server message is shown; the scene
                        // already changed locally stays changed.
                        IMEManager.getInstance().showToast(throwable.msg)
                    }

                })
        }

        // Both delete controls remove text before the cursor through deleteMsgEvent.
        tv_delete.clicks().throttleFirst(100, TimeUnit.MILLISECONDS)
            .subscribe { deleteMsgEvent() }
        tv_delete1.clicks().throttleFirst(100, TimeUnit.MILLISECONDS)
            .subscribe { deleteMsgEvent() }
        tv_clear.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { clearMsgEvent() }
        tv_clear1.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { clearMsgEvent() }
        // tv_send and tv_send1 behave the same. With MyKeyboardActivity on top, the editor text is
        // posted as a user message and then cleared; otherwise sendMsgEvent triggers the host
        // editor's send or Enter.
        tv_send.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            //判断消息界面是否在顶部，是则发送事件，否则直接发送
            if (Utils.isActivityOnTop(Utils.getApp(), MyKeyboardActivity::class.java)) {
                // The text comes from getExtractedText on the service's current input connection,
                // not from this panel's views.
                val content =
                    context.currentInputConnection.getExtractedText(ExtractedTextRequest(), 0).text
                        .toString()
                Logger.d("content $content  ")
                RxBus.getDefault().post(SendMsgEvent(content, true))
                clearMsgEvent()
            } else sendMsgEvent()
        }
        tv_send1.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (Utils.isActivityOnTop(Utils.getApp(), MyKeyboardActivity::class.java)) {
                val content =
                    context.currentInputConnection.getExtractedText(ExtractedTextRequest(), 0).text
                        .toString()
                Logger.d("content $content  ")
                RxBus.getDefault().post(SendMsgEvent(content, true))
                clearMsgEvent()
            } else sendMsgEvent()

        }
        tvCopy.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Both views fill tv_paste from the clipboard; tv_paste is the source text for every
            // AI request (the emotion and utterance item clicks).
            tv_paste.setText(ClipBoardUtils.getClipContent())
        }
        tv_paste.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            tv_paste.setText(ClipBoardUtils.getClipContent())
        }
        // FLAG_ACTIVITY_NEW_TASK is required because the activity starts from the application
        // context; 100 ms later every activity other than HomeActivity is finished.
        clImTag.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val intent = Intent(Utils.getApp(), HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.getApp().startActivity(intent)
            DelayManager.getInstance().startDelay(100, TimeUnit.MILLISECONDS) {
                CActivityManager.getInstance().finishOtherActivity(HomeActivity::class.java)
            }
        }
        // The current scenarioId goes to MyTagListActivity under "arg_param_item_id".
        clMyTag.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val intent = Intent(Utils.getApp(), MyTagListActivity::class.java)
            intent.putExtra("arg_param_item_id", scenarioId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.getApp().startActivity(intent)
        }
        // CLEAR_TOP reuses an existing HomeActivity in the task and finishes the activities above
        // it.
        clCustomizeTag.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val intent = Intent(
                Utils.getApp(),
                HomeActivity::class.java
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            Utils.getApp().startActivity(intent)
        }
        // clMember, tvPay and every pay item tap all open PayDemoActivity the same way.
        clMember.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val intent = Intent(Utils.getApp(), PayDemoActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.getApp().startActivity(intent)
        }
        tvPay.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val intent = Intent(Utils.getApp(), PayDemoActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.getApp().startActivity(intent)
        }
        mVipItemAdapter.setOnItemClickListener { quickAdapter, itemView, position ->
            val intent = Intent(Utils.getApp(), PayDemoActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.getApp().startActivity(intent)
        }

        // A request starts only when FastClickUtil.isFastClick() returns true, no request is
        // running and the trimmed tv_paste text is not empty; empty text shows a toast instead.
        mEmotionAdapter.setOnItemClickListener { quickAdapter, itemView, position ->
            if (FastClickUtil.isFastClick()) {
                // isLoading blocks a second request while one is in flight or its reply is still
                // being typed. It is set in aiReplyEvent and reset in both callbacks.
                if (isLoading) return@setOnItemClickListener
                val content = tv_paste.getText().toString().trim()
                if (content.isEmpty()) {
                    IMEManager.getInstance().showToast("请先粘贴内容")
                    return@setOnItemClickListener
                }

                // The tapped row is looked up in the adapter's current data, so on the refine tab
                // it is a refine entry.
                mInfo = mEmotionAdapter.data[position]
                // The request type is 1 on the reply tab, 3 on the refine tab, and 2 for
                // utterances (the next listener).
                aiReplyEvent(mInfo.getId(), content, if (tab.getCurrentTab() != 0) 3 else 1)
            }
        }
        // Utterance taps go through the same checks, but the id comes from the tapped utterance
        // content and the type is always 2.
        mUtteranceAdapter.setOnItemClickListener { quickAdapter, itemView, position ->
            if (FastClickUtil.isFastClick()) {
                if (isLoading) return@setOnItemClickListener
                val content = tv_paste.getText().toString().trim()
                if (content.isEmpty()) {
                    IMEManager.getInstance().showToast("请先粘贴内容")
                    return@setOnItemClickListener
                }
                aiReplyEvent(
                    mUtteranceAdapter.data[position].getId(),
                    content,
                    2
                )
            }
        }
        addRxBusEvent(GetClipBoardEvent::class.java) { }
        // A lambda becomes the Consumer; because of observeOn in addRxBusEvent the handler runs on
        // the main thread.
        this.addRxBusEvent(ModifyKeyboardEvent::class.java) {
            // A changed keyboard list reloads the reply list from the cache.
            mReplyList = GsonUtils.fromJson(AppConfig.readJson("getMyKeyboardList"),
                object : TypeToken<MutableList<EmotionInfoBean>>() {}) ?: mutableListOf()
            mEmotionAdapter.setNewInstance(mReplyList)
        }
    }

    /**
     * Deletes one UTF-16 unit before the cursor; at the start of the field nothing is removed.
     */
    private fun deleteMsgEvent() {
        val inputConnection = context.currentInputConnection
        inputConnection.deleteSurroundingText(1, 0)
    }

    /**
     * Deletes at most 1000 characters on each side of the cursor; with 1500 characters and the
     * cursor at the end, 500 remain.
     */
    private fun clearMsgEvent() {
        val inputConnection = context.currentInputConnection
        inputConnection.deleteSurroundingText(1000, 1000)
    }

    /**
     * Submits the host field's content and then empties the field.
     */
    private fun sendMsgEvent() {
        val ic = context.currentInputConnection
        val info = context.getCurrentInputEditorInfo()
        // In a multi-line field Enter only adds a line, so the send action is performed instead.
        val multiLine = info.inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE != 0
        info.imeOptions = EditorInfo.IME_ACTION_SEND
        ic.clearMetaKeyStates(0)
        if (multiLine) ic.performEditorAction(EditorInfo.IME_ACTION_SEND) else {
            // In a single-line field an Enter down and up pair is sent, which the editor handles
            // as a hardware Enter key.
            ic.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            ic.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        clearMsgEvent()
    }

    //发送消息
    private fun aiReplyEvent(emotionId: Int, content: String, type: Int) {
        // The pasted content is posted as the user's message (true); the generated reply is posted
        // in onSuccess as false.
        RxBus.getDefault().post(SendMsgEvent(content, true))

        // isLoading is set before the call, so taps while waiting are ignored by the item
        // listeners.
        IMEManager.getInstance().showToast("生成中，请稍后...")
        isLoading = true
        // The current relationId and scenarioId go with every request, so a relation or scene
        // change affects the next reply.
        val params = mutableMapOf<String, Any>()
        params["content"] = content
        params["emotionId"] = emotionId
        params["type"] = type
        params["relationId"] = relationId
        params["scenarioId"] = scenarioId
        UserModel.sendMessage(params).subscribeWith(object : ApiResponse<DataEntity<String>>() {
            override fun onSuccess(t: DataEntity<String>?) {
                // Both callbacks call EasyFloat.dismiss with the same text that was shown as the
                // progress toast, used as the float's tag.
                EasyFloat.dismiss("生成中，请稍后...")
                if (t != null) {
                    val reply = t.getData()
                    if (reply != null) {
                        RxBus.getDefault().post(SendMsgEvent(reply, false))
                        // Clears the editor first, so the typed reply takes the place of the text
                        // around the cursor.
                        clearMsgEvent()

                        // type the reply one character at a time
                        val connection: InputConnection = context.getCurrentInputConnection()
                        // Splitting by code point keeps surrogate pairs, such as emoji, whole when
                        // they are committed.
                        val codePoints = reply.codePoints().toArray()
                        // One character (a whole code point) is committed every 140 ms on the
                        // main thread; a 20-character reply takes about 2.8 s.
                        GlobalScope.launch(Dispatchers.Main) {
                            for (codePoint in codePoints) {
                                connection.commitText(String(Character.toChars(codePoint)), 1)
                                delay(140)
                            }
                            // Another request may start once the reply is typed.
                            isLoading = false
                        }
                        // Returning here leaves isLoading true until the coroutine has typed the
                        // whole reply.
                        return
                    }
                }
                // A null body or null data ends the request at once, with nothing typed.
                isLoading = false
            }

            override fun onFail(throwable: ApiException) {
                EasyFloat.dismiss("生成中，请稍后...")
                isLoading = false
                IMEManager.getInstance().showToast(throwable.msg)
                // Error code 1011 logs the user out and opens LoginActivity, but only when
                // BaseApplication.isCanLogin() returns true; code 3008 shows llVip; any other code
                // gets only the toast.
                if (throwable.errorModel?.code == 1011) {
                    if (!BaseApplication.isCanLogin()) return
                    UserManager.getInstance().onUserLogout()
                    val intent = Intent(
                        Utils.getApp(),
                        LoginActivity::class.java
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    Utils.getApp().startActivity(intent)

                } else if (throwable.errorModel?.code == 3008) {
                    llVip.setVisibleOrGone(true)
                }
            }
        })
    }

    override fun reset() {
        // Posting with a delay of 0 hides the panel on a later pass of the message loop, not
        // during the reset call.
        postDelayed(mExpressionPanelInvisibleRunnable, 0)
    }

    /**
     * The height is read from config on every access and applied in onVisibilityChanged.
     */
    override val panelHeight: Int
        get() = AppConfig.readKeyboardHeight()

    /**
     * Every RxBus subscription made here is kept in mSubscriptions, so it ends when the panel is
     * detached.
     */
    private fun <T> addRxBusEvent(eventType: Class<T>, consumer: Consumer<T>) {
        val subscription = RxBus.getDefault()
            .toObservable(eventType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(consumer)
        addSubscription(subscription)
    }

    /** A panel leaves its window when the service builds a new one: its subscriptions end with it. */
    override fun onDetachedFromWindow() {
        // clear() disposes every subscription but keeps the composite usable, so later
        // subscriptions can still be added to it.
        mSubscriptions?.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Creates the composite on first use; all callers run on the main thread at init.
     */
    private fun addSubscription(subscribe: Disposable) {
        if (mSubscriptions == null) mSubscriptions = CompositeDisposable()
        mSubscriptions!!.add(subscribe)
    }
}
