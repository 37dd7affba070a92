/*
 * Home screen fragment where the user pastes clipboard text, taps an emotion item in a grid and
 * asks HomeVM for an AI reply, which then opens MyKeyboardGuideActivity. onInitData loads the user
 * and scenario (from UserManager when logged in, otherwise from bundled JSON through
 * AppConfig.readJson), labels tvRelation and fills the conversation tabs and emotion grid via
 * getMyKeyboard. setListeners wires throttled clicks and LiveData observers, and most actions fall
 * back to login() when isLogin() is false. State shared across these paths is mScenarioId, the
 * selected mConversationInfo, the sent content and the mPlayer/mPlayerView pair, which the
 * tutorial dialog creates and onResume restarts. LoginEvent and ModifyKeyboardEvent both rerun
 * onInitData to reload everything.
 */
package com.syrefen.aikeyboard.biz.home

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.collection.ArrayMap
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.ralrivo.zl.component.tab.entity.TabEntity
import com.ralrivo.zl.component.tab.listener.CustomTabEntity
import com.ralrivo.zl.component.tab.listener.OnTabSelectListener
import com.ralrivo.zl.framwork.http.v2.FailCase
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.ralrivo.zl.framwork.rxbus.RxBus
import com.ralrivo.zl.framwork.utils.Utils
import com.ralrivo.zl.framwork.utils.json.GsonUtils
import com.ralrivo.zl.framwork.utils.showCenterToast
import com.ralrivo.zl.framwork.utils.showErrorToast
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.config.AppConfig
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.db.model.User
import com.syrefen.aikeyboard.base.event.GetClipBoardEvent
import com.syrefen.aikeyboard.base.event.LoginEvent
import com.syrefen.aikeyboard.base.event.MenuOpenEvent
import com.syrefen.aikeyboard.base.event.ModifyKeyboardEvent
import com.syrefen.aikeyboard.base.model.BannerInfo
import com.syrefen.aikeyboard.base.model.ConversationRecordsInfo
import com.syrefen.aikeyboard.base.model.EmotionInfoBean
import com.syrefen.aikeyboard.base.model.ScenarioInfo
import com.syrefen.aikeyboard.base.utils.ClipBoardUtils
import com.syrefen.aikeyboard.base.utils.isLogin
import com.syrefen.aikeyboard.base.utils.login
import com.syrefen.aikeyboard.biz.home.adapter.MyKeyboardListAdapter
import com.syrefen.aikeyboard.biz.home.vm.HomeVM
import com.syrefen.aikeyboard.biz.keyboard.MyKeyboardGuideActivity
import com.syrefen.aikeyboard.biz.pay.PayDemoActivity
import com.syrefen.aikeyboard.biz.tag.MyTagListActivity
import com.syrefen.aikeyboard.biz.tutorial.TutorialActivity
import io.objectbox.Box
import kotlinx.android.synthetic.main.fragment_home_main.*
import kotlinx.android.synthetic.main.layout_relation.view.*
import java.util.concurrent.TimeUnit

class HomeMainFragment : HomeBaseFragment() {
    companion object {
        /**
         * Attaches an empty Bundle, and the fragment reads no arguments from it.
         */
        fun newInstance(): HomeMainFragment {
            val args = Bundle()
            val fragment = HomeMainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onInitView, and setListeners and getMyKeyboard call into it, so reaching them
     * before onInitView throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: MyKeyboardListAdapter
    /**
     * Assigned only in showRelationDialog, and the editUser success observer dismisses it.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Read only behind an isInitialized check in the keyboard list observer, so while it is
     * unassigned that fallback hands the adapter a null list.
     */
    private lateinit var mEmotionBox: Box<EmotionInfoBean>
    private var mUser: User? = null
    /**
     * Stays 0 until onInitData runs. The relation dialog pre-checks rbWork for 1 and rbLove for
     * any other value, and it writes back only 1 or 2.
     */
    private var mScenarioId = 0
    /**
     * Filled only by getMyKeyboard, and the tab select listener indexes it by tab position.
     */
    private val mConversationList: MutableList<ConversationRecordsInfo> = ArrayList()
    /**
     * The selected conversation record; tvStart and the AI reply observer read its id.
     */
    private var mConversationInfo: ConversationRecordsInfo? = null
    /**
     * Sent unchanged as relationId with every aiReply request.
     */
    private var relationId = 100
    /**
     * Holds the text of the last AI reply request so the reply observer can pass that same text on
     * to the guide activity.
     */
    private var content = ""
    private var mPlayer: SimpleExoPlayer? = null
    private var mPlayerView: PlayerView? = null

    /**
     * Reused tab model list handed to the indicator; getMyKeyboard clears it before refilling it.
     */
    private val tabNames: ArrayList<CustomTabEntity> by lazy { arrayListOf<CustomTabEntity>() }

    val vm: HomeVM by lazy { ViewModelProviders.of(this).get(HomeVM::class.java) }


    override fun getContentResource(): Int = R.layout.fragment_home_main

    override fun onInitView(savedInstanceState: Bundle?) {

        // Lays the emotion items out three per row.
        rvEmotion.layoutManager = GridLayoutManager(mActivity, 3)
        mAdapter = MyKeyboardListAdapter()
        rvEmotion.adapter = mAdapter

        // Prefills the paste box only when the clipboard has text, so an empty clipboard leaves
        // the layout's own text in place.
        val clipText = ClipBoardUtils.getClipContent()
        if (clipText.isNotEmpty()) {
            tv_paste_auto.text = clipText
        }
    }

    override fun onInitData() {
        // If no current user exists, mUser!! throws, the catch swallows it and mScenarioId keeps
        // its previous value.
        if (isLogin()) {
            try {
                mUser = UserManager.getInstance().currentUser
                mScenarioId = mUser!!.scenarioId
                val data = GsonUtils.fromJson<List<BannerInfo>>(AppConfig.readJson("getBannerList"), object : TypeToken<List<BannerInfo>>() {})
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // A guest gets a user parsed from bundled JSON; if that yields null, the scenario
            // defaults to 1.
            mUser = GsonUtils.fromJson(AppConfig.readJson("setCurrentUser"), object : TypeToken<User>() {})
            mScenarioId = mUser?.scenarioId ?: 1
        }

        try {
            val data = GsonUtils.fromJson<List<ScenarioInfo>>(AppConfig.readJson("getScenarioList"), object : TypeToken<List<ScenarioInfo>>() {})
            // The loop never breaks, so the last record whose id matches wins; with no match the
            // label keeps its old text.
            for (info in data) {
                if (mScenarioId == info.id) {
                    tvRelation.text = info.name
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Always rebuilds the tabs and grid, whichever branch ran above.
        getMyKeyboard()
    }

    override fun setListeners() {
        indicator.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int, prePosition: Int) {
                indicator.currentTab = position
                // Position maps into mConversationList, the list getMyKeyboard turned into tab
                // data.
                mConversationInfo = mConversationList[position]
            }

            override fun onTabReselect(position: Int) {
            }
        })


        // Tapping an item runs three checks in order: login, then non-empty trimmed pasted text,
        // then sending the request. For example, pasted "  hi " becomes content "hi", sent with
        // the item's id as emotionId and type 1.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (!isLogin()) {
                login(mActivity!!)
                return@setOnItemClickListener
            }

            content = tv_paste_auto.text.toString().trim()
            if (content.isEmpty()) {
                showCenterToast("请先粘贴内容")
                return@setOnItemClickListener
            }
            val data = mAdapter.data[position]
            val map = mutableMapOf<String, Any>()
            map["content"] = content
            map["emotionId"] = data.id
            map["type"] = 1
            map["relationId"] = relationId
            map["scenarioId"] = mScenarioId
            // The result arrives in the mAiReplyCase observer, and the toast below shows while it
            // is pending.
            vm.aiReply(map)

            showCenterToast("生成中，请稍后...")
        }

        // throttleFirst passes the first click and drops any further clicks within one second, a
        // pattern every button here shares.
        cl_wechat_tutorial.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    showWechatTutorialDialog()
                }

        tvRelation.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    if (isLogin()) {
                        showRelationDialog()
                    } else {
                        login(mActivity!!)
                    }
                }

        ivMenu.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    if (isLogin()) {
                        RxBus.getDefault().post(MenuOpenEvent())
                    } else {
                        login(mActivity!!)
                    }
                }

        ivMember.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    if (isLogin()) {
                        PayDemoActivity.startActivity(mActivity!!)
                    } else {
                        login(mActivity!!)
                    }
                }

        // Both paste controls replace the box with the current clipboard, even when that is empty,
        // unlike the prefill in onInitView.
        tv_paste_auto.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    val text = ClipBoardUtils.getClipContent()
                    tv_paste_auto.text = text
                }

        tv_paste.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    val text = ClipBoardUtils.getClipContent()
                    tv_paste_auto.text = text
                }

        tvTagManage.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    if (isLogin()) {
                        MyTagListActivity.startActivity(mActivity!!, mScenarioId)
                    } else {
                        login(mActivity!!)
                    }
                }

        // Passes the selected conversation id converted to Int. A logged-in user with no selected
        // conversation is also routed to login().
        tvStart.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    val data = mConversationInfo
                    if (isLogin() && data != null) {
                        MyKeyboardGuideActivity.startActivity(mActivity!!, data.id.toInt())
                    } else {
                        login(mActivity!!)
                    }
                }

        vm.mBanner.observe(this, Observer {
            when(it) {
                is SuccessCase -> {

                }
                is FailCase -> showErrorToast(it.msg!!)
            }
        })

        vm.mConversationList.observe(this, Observer {
            when(it) {
                is SuccessCase -> {
                    // takeIf turns an empty record list into null, so an empty result falls back
                    // to the local tabs like a failure does.
                    val recordList = it.data?.records?.takeIf { it.isNotEmpty() }
                    if (recordList != null) {
                        mConversationInfo = recordList[0]
                        for (info in recordList) {
                            tabNames.add(TabEntity(info.name, 0, 0))
                        }
                        indicator.setTabData(tabNames)
                        // Loads the keyboard list for the first record's scenario, and that record
                        // becomes the selection.
                        vm.getMyKeyboardList(recordList[0].scenarioId)
                    } else {
                        getMyKeyboard()
                    }
                }
                is FailCase -> getMyKeyboard()
            }
        })

        vm.mMyKeyboardList.observe(this, Observer {
            when(it) {
                is SuccessCase -> {
                    // An empty or missing list falls back to the emotion box query, or null when
                    // the box is unset.
                    val data = it.data?.takeIf { it.isNotEmpty() }
                    if (data != null) {
                        mAdapter.setNewInstance(data)
                    } else {
                        val list = if (::mEmotionBox.isInitialized) mEmotionBox.query().build().find() else null
                        mAdapter.setNewInstance(list)
                    }
                }
                is FailCase -> showErrorToast(it.msg!!)
            }
        })


        vm.editUser.observe(this, Observer {
            when(it) {
                is SuccessCase -> {
                    // Broadcasting ModifyKeyboardEvent makes registerEvent rerun onInitData,
                    // reloading the scenario label, tabs and grid.
                    RxBus.getDefault().post(ModifyKeyboardEvent())
                    bottomSheetDialog.dismiss()
                }
                is FailCase -> showErrorToast(it.msg!!)
            }
        })


        vm.mAiReplyCase.observe(this, Observer {
            when (it) {
                is SuccessCase -> {
                    val data = it.data
                    if (data != null) {
                        // Passes the conversation id, the sent text and the reply; a null reply
                        // opens nothing.
                        MyKeyboardGuideActivity.startActivity(mActivity!!, mConversationInfo!!.id.toInt(), content, data)
                    }
                }
                is FailCase -> showErrorToast(it.msg!!)
            }
        })
    }

    private fun showRelationDialog() {
        val contentView = View.inflate(mActivity, R.layout.layout_relation, null)
        // Builds a new dialog on each open, replacing the field so the editUser observer dismisses
        // the latest one.
        bottomSheetDialog = BottomSheetDialog(mActivity!!, R.style.MyDialogStyle)
        bottomSheetDialog.setContentView(contentView)
        bottomSheetDialog.window?.setWindowAnimations(R.style.MyDialogAnimation)
        val outerView: View = contentView.parent as View
        val behavior = BottomSheetBehavior.from(outerView)
        val windowHeight = Utils.getApp().resources.displayMetrics.heightPixels
        // A peek height equal to the full screen height makes the sheet open fully expanded rather
        // than half-way.
        behavior.peekHeight = windowHeight
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // When dragged away, the dialog is dismissed and the behavior is set back to
                    // collapsed.
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        bottomSheetDialog.dismiss()
                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        bottomSheetDialog.show()

        if (mScenarioId == 1) {
            contentView.rbWork.isChecked = true
        } else {
            contentView.rbLove.isChecked = true
        }

        contentView.ivClose.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    bottomSheetDialog.dismiss()
                }

        contentView.tvSure.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // rbWork maps to 1 and anything else to 2; this value also updates the cached
                    // user.
                    mScenarioId = if (contentView.rbWork.isChecked) 1 else 2
                    mUser?.scenarioId = mScenarioId
                    // A logged-in user is saved locally and sent to the server, and the dialog
                    // closes only when the editUser observer sees success. A guest broadcasts the
                    // change and closes at once.
                    if (isLogin()) {
                        UserManager.getInstance().currentUser = mUser
                        val map = mutableMapOf<String, Any>()
                        map["scenarioId"] = mScenarioId
                        vm.editUser(map)
                    } else {
                        RxBus.getDefault().post(ModifyKeyboardEvent())
                        bottomSheetDialog.dismiss()
                    }
                }
    }

    /**
     * Builds the three fixed local conversations only while the list is empty, so repeat calls
     * keep the same entries. It then rebuilds the tabs, selects the first entry and loads the grid
     * from bundled JSON; if parsing throws, the grid is set to an empty list.
     */
    private fun getMyKeyboard() {
        if (mConversationList.isEmpty()) {
            val info1 = ConversationRecordsInfo()
            info1.name = "新会话"
            mConversationList.add(info1)

            val info2 = ConversationRecordsInfo()
            info2.name = "老板"
            mConversationList.add(info2)

            val info3 = ConversationRecordsInfo()
            info3.name = "同事"
            mConversationList.add(info3)
        }
        // Clearing first keeps repeated calls from stacking duplicate tab titles.
        tabNames.clear()
        for (info in mConversationList) {
            tabNames.add(TabEntity(info.name, 0, 0))
        }
        mConversationInfo = mConversationList[0]
        indicator.setTabData(tabNames)
        var listEmotion: MutableList<EmotionInfoBean> = arrayListOf()
        try {
            listEmotion = GsonUtils.fromJson(AppConfig.readJson("getMyKeyboardList"), object : TypeToken<MutableList<EmotionInfoBean>>() {})
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mAdapter.setNewInstance(listEmotion)
    }

    override fun registerEvent() {
        // Login and keyboard changes both reload all screen data.
        addRxBusEvent(LoginEvent::class.java) {
            onInitData()
        }
        addRxBusEvent(ModifyKeyboardEvent::class.java) {
            onInitData()
        }
        // Refills the paste box on request, again only when the clipboard is non-empty.
        addRxBusEvent(GetClipBoardEvent::class.java) {
            val content = ClipBoardUtils.getClipContent()
            if (content.isNotEmpty()) {
                tv_paste_auto.text = content
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the tutorial video when returning to the screen, but only if the dialog created
        // a player.
        checkPermission()
        initExoPlayer()
    }

    override fun onPause() {
        super.onPause()
        // Pauses without releasing, so initExoPlayer can resume the same player.
        mPlayer?.apply {
            pause()
        }
    }

    private fun checkPermission(): Boolean {
        // DEFAULT_INPUT_METHOD holds a component string of the form package/class; the split keeps
        // the part before the first slash, e.g. "com.x/.Ime" gives "com.x".
        var imeInfo: String? = Settings.Secure.getString(mActivity!!.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        if (!TextUtils.isEmpty(imeInfo)) {
            imeInfo = imeInfo!!.split("/")[0]
        }
        // 是否开启了输入法（结果未使用，始终返回 true）
        imeInfo == mActivity!!.packageName
        return true
    }

    /**
     * Shows a full-screen, non-cancelable dialog, so back presses and outside touches are ignored
     * and only tv_cancel closes it.
     */
    private fun showWechatTutorialDialog() {
        val view = View.inflate(context, R.layout.dialog_wechat_tutorial, null)
        val dialog = Dialog(requireActivity(), R.style.Dialog_Fullscreen2).let {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setContentView(view)
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.show()
            val window = it.window
            if (null != window) {
                val lp = window.attributes
                lp.alpha = 1.0F
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = lp
            }
            it
        }

        // Applies ImmersionBar styling to the dialog; the cancel handler destroys it before
        // dismissing.
        ImmersionBar.with(requireActivity(), dialog)
                .init()

        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            val map = ArrayMap<String, Any>()
            map["action"] = "I_WILL_USE"
            vm.logUserPortrait(map)

            // Releasing and nulling the player stops onResume from restarting playback after the
            // dialog is gone.
            ImmersionBar.destroy(requireActivity(), dialog)
            mPlayer?.apply {
                release()
            }
            mPlayer = null
            dialog.dismiss()
        }

        // Logs the tap and opens TutorialActivity while the dialog stays open behind it.
        view.findViewById<View>(R.id.iv_wechat_tutorial_video).setOnClickListener {
            val map = ArrayMap<String, Any>()
            map["action"] = "VIEW_TUTORIAL"
            vm.logUserPortrait(map)
            startActivity(Intent(context, TutorialActivity::class.java))
        }

        mPlayerView = view.findViewById(R.id.player_view)
        // Hides the playback controls, so the video plays without user controls.
        mPlayerView?.useController = false
        // Builds a new player each time the dialog opens and stores it in the shared field.
        mPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        // 教程视频的 raw 资源 id
        mPlayer?.addMediaItem(
                MediaItem.fromUri(Uri.parse("android.resource://${requireActivity().packageName}/${R.raw.wechat_tutorial}"))
        )

        // Starts playback now that both the player and its view exist.
        initExoPlayer()
    }

    private fun initExoPlayer() {
        // Does nothing until both player and view exist. Each call prepares again, loops the
        // single video and plays once ready.
        mPlayer?.let { player ->
            mPlayerView?.let { playerView ->
                player.prepare()
                player.repeatMode = Player.REPEAT_MODE_ONE
                player.playWhenReady = true
                playerView.player = player
            }
        }
    }

}
