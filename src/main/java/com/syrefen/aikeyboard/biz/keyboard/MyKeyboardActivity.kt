/*
 * Hosts a chat screen that either loops a tutorial video, when the system's default input method
 * belongs to another package, or shows a message list with an input panel when this app's keyboard
 * is the default. onInitView builds the player, broadcast receiver and KeyboardHelper, then picks
 * one of the two views. onInitData requests the conversation history and reads the scenario and
 * relation ids. setListener wires view clicks and the view model's LiveData results, and
 * registerEvent handles RxBus events that edit the input text, append messages or open other
 * screens. The video view gives way to the list when an InputMethodChangedEvent arrives and the
 * default input method now matches this package.
 */
package com.syrefen.aikeyboard.biz.keyboard

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.util.Log
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.ralrivo.zl.framwork.base.ui.AbsActivity
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.ralrivo.zl.framwork.http.model.GoMemberEvent
import com.ralrivo.zl.framwork.http.v2.FailCase
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.ralrivo.zl.framwork.rxbus.RxBus
import com.ralrivo.zl.framwork.utils.Logger
import com.ralrivo.zl.framwork.utils.json.GsonUtils
import com.ralrivo.zl.framwork.utils.showCenterToast
import com.ralrivo.zl.framwork.utils.showErrorToast
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.config.AppConfig
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.event.AiReplyEvent
import com.syrefen.aikeyboard.base.event.CLearMsgEvent
import com.syrefen.aikeyboard.base.event.DeleteMsgEvent
import com.syrefen.aikeyboard.base.event.GoHomeEvent
import com.syrefen.aikeyboard.base.event.GoMarketEvent
import com.syrefen.aikeyboard.base.event.GoTagEvent
import com.syrefen.aikeyboard.base.event.InputMethodChangedEvent
import com.syrefen.aikeyboard.base.event.ModifyUserEvent
import com.syrefen.aikeyboard.base.event.SendMsgEvent
import com.syrefen.aikeyboard.base.event.SetIntimacyEvent
import com.syrefen.aikeyboard.base.model.EmotionInfoBean
import com.syrefen.aikeyboard.base.model.IMessageInfo
import com.syrefen.aikeyboard.base.model.RelationShipInfo
import com.syrefen.aikeyboard.biz.home.HomeActivity
import com.syrefen.aikeyboard.biz.keyboard.adapter.ChatListAdapter
import com.syrefen.aikeyboard.biz.keyboard.service.MyBroadcast
import com.syrefen.aikeyboard.biz.keyboard.view.CEditText
import com.syrefen.aikeyboard.biz.keyboard.view.CInputPanel
import com.syrefen.aikeyboard.biz.keyboard.view.ChatRecyclerView
import com.syrefen.aikeyboard.biz.keyboard.view.KeyboardHelper
import com.syrefen.aikeyboard.biz.keyboard.view.RoundedExoPlayerView
import com.syrefen.aikeyboard.biz.keyboard.vm.KeboardVM
import com.syrefen.aikeyboard.biz.pay.PayDemoActivity
import com.syrefen.aikeyboard.biz.tag.MyTagListActivity
import java.util.concurrent.TimeUnit

/**
 * @Description: 键盘界面
 */
class MyKeyboardActivity : BaseActivity() {

    /**
     * Obtained lazily through ViewModelProviders, so it is scoped to this activity and its first
     * use creates or reuses the instance.
     */
    val vm by lazy { ViewModelProviders.of(this)[KeboardVM::class.java] }

    /**
     * These four are assigned in onInitView, and onDestroy uses three of them, so onInitView must
     * have run before the activity is destroyed.
     */
    private lateinit var keyboardHelper: KeyboardHelper
    private lateinit var player: SimpleExoPlayer
    private lateinit var mMessageListAdapter: ChatListAdapter
    private lateinit var receiver: MyBroadcast

    /**
     * Each keeps the latest non-empty list from its observer, and a null or empty result leaves
     * the previous list in place.
     */
    private var mReplyList: List<EmotionInfoBean> = mutableListOf()
    private var mRefineList: List<EmotionInfoBean> = mutableListOf()
    /**
     * History from the view model, kept so that addMsg can add it when the list view only becomes
     * visible after the data arrived.
     */
    private var mMsgList: List<IMessageInfo> = mutableListOf()
    /**
     * Zero means no conversation. New messages get this id only when it is non-zero, except in the
     * mSendMsg observer, which always copies it.
     */
    private var conversionId = 0

    /**
     * Type of the last AiReplyEvent, sent as "type" in the aiReply request.
     */
    private var currentType = 1

    /**
     * Both ids go into every aiReply request, and scenarioId is also passed to MyTagListActivity.
     */
    private var scenarioId = 0
    private var relationId = 0

    override fun onInitView(savedInstanceState: Bundle?) {
        // Built on both branches because onDestroy releases it unconditionally.
        player = SimpleExoPlayer.Builder(this).build()

        // Listens for input method changes and must be unregistered in onDestroy.
        receiver = MyBroadcast()
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_INPUT_METHOD_CHANGED)
        registerReceiver(receiver, intentFilter)

        keyboardHelper = KeyboardHelper()
        // Starts from the stored keyboard height and saves the height reported on each open, so
        // the next launch lays out with the last known height.
        keyboardHelper.init(this)
            .bindRootLayout(findViewById<ConstraintLayout>(R.id.layout_main))
            .bindRecyclerView(findViewById<ChatRecyclerView>(R.id.recycler_view))
            .bindInputPanel(findViewById<CInputPanel>(R.id.chat_input_panel))
            .setScrollBodyLayout(true)
            .setKeyboardHeight(AppConfig.readKeyboardHeight())
            .setOnKeyboardStateListener(object : KeyboardHelper.OnKeyboardStateListener {
                override fun onOpened(keyboardHeight: Int) {
                    AppConfig.saveKeyboardHeight(keyboardHeight)
                }

                override fun onClosed() {

                }
            })
        mMessageListAdapter = ChatListAdapter()
        findViewById<ChatRecyclerView>(R.id.recycler_view).adapter = mMessageListAdapter

        // Decides which view to show at start: the tutorial video when another keyboard is
        // default, otherwise the message list.
        if (!isCurrentKeyboard()) {
            //显示播放视频
            findViewById<LinearLayout>(R.id.llVideo).visibility = View.VISIBLE
            // Points the player at the bundled raw video through an android.resource URI built
            // from this package name.
            player.addMediaItem(MediaItem.fromUri(Uri.parse("android.resource://$packageName/${R.raw.chat_keyboard_tutorial}")))
            initExoPlayer()
        } else {
            //加载消息列表
            findViewById<FrameLayout>(R.id.fl_content).visibility = View.VISIBLE
            addMsg()
        }
    }

    /**
     * Sets a 16:9 frame, prepares the player and starts playback as soon as it is ready. The one
     * item repeats, and the listener only logs states and seeks onward when playback ends. The
     * player is attached to the view last.
     */
    private fun initExoPlayer() {
        findViewById<AspectRatioFrameLayout>(R.id.arfView).setAspectRatio(16f / 9)
        player.prepare()
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.playWhenReady = true
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_BUFFERING -> Log.d("PLAY_STATE", "缓冲中...")
                    Player.STATE_ENDED -> {
                        Log.d("PLAY_STATE", "播放结束...")
                        player.seekToNext()
                    }
                    Player.STATE_READY -> Log.d("PLAY_STATE", "加载就绪，可以播放")
                }
            }
        })
        findViewById<RoundedExoPlayerView>(R.id.video_view).player = player
    }

    /**
     * DEFAULT_INPUT_METHOD holds a component string such as "pkg.name/.Service", and splitting at
     * "/" keeps "pkg.name" for comparison with this package. A null or empty value is compared
     * unchanged, so it never matches and the result is false.
     */
    private fun isCurrentKeyboard(): Boolean {
        var keyboardPkg =
            Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        Logger.d("INPUT_METHOD_CHANGED $keyboardPkg")
        if (!TextUtils.isEmpty(keyboardPkg)) {
            keyboardPkg = keyboardPkg.split("/")[0]
        }
        return keyboardPkg == packageName
    }

    /**
     * Fills the list in a fixed order: an item of type 102, then any cached history, then extra
     * "arg_param_item_id4" as a message from the current user, then extra "arg_param_item_id5" as
     * a type 0 message. It ends scrolled to the bottom. The sender message expects a current user
     * whose id parses as an Int.
     */
    private fun addMsg() {
        val loadMoreMessage = IMessageInfo()
        loadMoreMessage.type = 102
        mMessageListAdapter.addData(loadMoreMessage)
        if (mMsgList.isNotEmpty()) {
            mMessageListAdapter.addData(mMsgList)
        }
        val content = intent.getStringExtra("arg_param_item_id4").orEmpty()
        if (content.isNotEmpty()) {
            val msg = IMessageInfo()
            msg.message = content
            val userInfo = UserManager.getInstance().currentUser
            msg.userId = userInfo.id!!.toInt()
            msg.sender = userInfo.nickName
            if (conversionId != 0) msg.conversionId = conversionId
            mMessageListAdapter.addData(msg)
        }

        val replyContent = intent.getStringExtra("arg_param_item_id5").orEmpty()
        if (replyContent.isNotEmpty()) {
            val msg = IMessageInfo()
            msg.message = replyContent
            msg.type = 0
            if (conversionId != 0) msg.conversionId = conversionId
            mMessageListAdapter.addData(msg)
        }
        findViewById<ChatRecyclerView>(R.id.recycler_view).scrollToBottom()
    }

    override fun onInitData() {
        // A non-zero id loads history, and its observer opens the editor once the result comes
        // back. Without an id nothing is loaded, so the editor is opened here.
        val conversionIdExtra = intent.getIntExtra("arg_param_item_id", 0)
        if (conversionIdExtra != 0) {
            conversionId = conversionIdExtra
            vm.getMsgList(mutableMapOf<String, Any>("conversionId" to conversionIdExtra))
        } else {
            findViewById<CInputPanel>(R.id.chat_input_panel).openEditText()
        }

        val userInfo = UserManager.getInstance().currentUser
        try {
            scenarioId = userInfo.scenarioId
            // Takes the first relationship cached under "getRelationships" plus the scenario id.
            // If there is no current user, both ids stay 0. If the cached JSON is missing,
            // unparsable or an empty list, scenarioId is set but relationId stays 0.
            relationId = GsonUtils.fromJson<List<RelationShipInfo>>(
                AppConfig.readJson("getRelationships${userInfo.scenarioId}"),
                object : TypeToken<List<RelationShipInfo>>() {}
            )[0].id
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setListener() {

        // throttleFirst lets one tap through and drops further taps within the next second.
        findViewById<ConstraintLayout>(R.id.clMacy).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                MyIntimacyActivity.startActivity(this)
            }
        findViewById<FrameLayout>(R.id.fl_copy_guide).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                findViewById<FrameLayout>(R.id.fl_copy_guide).visibility = View.GONE
            }

        // Resets the keyboard helper when a touch ends or is cancelled, and returns false so the
        // RecyclerView still handles scrolling.
        findViewById<ChatRecyclerView>(R.id.recycler_view).setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> keyboardHelper.reset()
            }
            false
        }

        // On success it keeps the non-null items and adds them to the adapter only while the list
        // view is visible; otherwise addMsg adds them later. After any result, success or failure,
        // the editor is opened.
        vm.mMsgList.observe(this) {
            when (it) {
                is SuccessCase -> {
                    if (it.data != null) {
                        mMsgList = it.data!!.filterNotNull()
                        if (findViewById<FrameLayout>(R.id.fl_content).visibility == View.VISIBLE) {
                            mMessageListAdapter.addData(mMsgList)
                            findViewById<ChatRecyclerView>(R.id.recycler_view).scrollToBottom()
                        }
                    }
                }
                is FailCase -> showErrorToast(it.msg!!)
            }
            findViewById<CInputPanel>(R.id.chat_input_panel).openEditText()
        }

        vm.mMyKeyboardList.observe(this) {
            when (it) {
                is SuccessCase -> it.data?.takeIf { res -> res.isNotEmpty() }
                    ?.apply {
                        mReplyList = this
                    }
                is FailCase -> showErrorToast(it.msg!!)
                else -> {

                }
            }
        }
        vm.mMyRefineList.observe(this) {
            when (it) {
                is SuccessCase -> it.data?.takeIf { res -> res.isNotEmpty() }
                    ?.apply {
                        mRefineList = this
                    }
                is FailCase -> showErrorToast(it.msg!!)
                else -> {

                }
            }
        }
        // The generated reply replaces the editor's text, and the cursor moves to its end so the
        // user can keep typing after it.
        vm.mAiReplyCase.observe(this) {
            when (it) {
                is SuccessCase -> {
                    //回复
                    it.data?.apply {
                        findViewById<CInputPanel>(R.id.chat_input_panel).findViewById<CEditText>(
                            R.id.et_content
                        )
                            .run {
                                setText(this@apply)
                                setSelection(this@apply.length)
                            }
                    }
                }
                is FailCase -> showErrorToast(it.msg!!)
                else -> {

                }
            }
        }
        // Appends the returned text as a type 0 message in this conversation and scrolls to show
        // it.
        vm.mSendMsg.observe(this) {
            when (it) {
                is SuccessCase -> {
                    //回复
                    it.data?.apply {
                        val msg = IMessageInfo()
                        msg.message = this
                        msg.type = 0
                        msg.conversionId = conversionId
                        mMessageListAdapter.addData(msg)
                        findViewById<ChatRecyclerView>(R.id.recycler_view).scrollToBottom()
                    }
                }
                is FailCase -> showErrorToast(it.msg!!)
                else -> {

                }
            }
        }
        // Ends the loading shown by the ModifyUserEvent handler. Success shows nothing more; only
        // a failure raises a toast.
        vm.editUser.observe(this) {
            dismissLoading()
            when (it) {
                is FailCase -> showErrorToast(it.msg!!)
            }
        }
    }


    override fun registerEvent() {
        // Parses the default input method the same way as isCurrentKeyboard. The switch to the
        // list runs at most once because it requires the video view to be visible and then hides
        // it. The editor is opened whether or not the switch happened.
        addRxBusEvent(InputMethodChangedEvent::class.java) {
            var currentInputMethod =
                Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.DEFAULT_INPUT_METHOD
                )
            Logger.d("INPUT_METHOD_CHANGED $currentInputMethod")
            if (!TextUtils.isEmpty(currentInputMethod)) {
                currentInputMethod = currentInputMethod.split("/")[0]
            }
            if (currentInputMethod == packageName) {
                if (findViewById<LinearLayout>(R.id.llVideo).visibility == View.VISIBLE) {
                    findViewById<FrameLayout>(R.id.fl_content).visibility = View.VISIBLE
                    addMsg()
                    player.release()
                    findViewById<LinearLayout>(R.id.llVideo).visibility = View.GONE
                }
            }
            findViewById<CInputPanel>(R.id.chat_input_panel).openEditText()
        }
        // Sends the reply request with the stored relation and scenario ids; the text comes back
        // through mAiReplyCase.
        addRxBusEvent(AiReplyEvent::class.java) {
            currentType = it.type
            vm.aiReply(mutableMapOf<String, Any>("content" to it.content,
                "emotionId" to it.id,
                "type" to currentType,
                "relationId" to relationId,
                "scenarioId" to scenarioId)
            )
            showCenterToast("生成中，请稍后...")
        }
        // Acts like backspace on the editor. With "abc" and the cursor at 2, "b" is removed and
        // the cursor moves to 1. At position 0 nothing changes, and only the character before the
        // selection start is removed.
        addRxBusEvent(DeleteMsgEvent::class.java) {
            val content = findViewById<CInputPanel>(R.id.chat_input_panel).findViewById<CEditText>(
                R.id.et_content
            ).text!!
            val selectionStart =
                findViewById<CInputPanel>(R.id.chat_input_panel).findViewById<CEditText>(
                    R.id.et_content
                ).selectionStart
            if (selectionStart > 0) {
                content.delete(selectionStart - 1, selectionStart)
                findViewById<CInputPanel>(R.id.chat_input_panel).findViewById<CEditText>(
                    R.id.et_content
                ).setSelection(selectionStart - 1)
            }
        }
        addRxBusEvent(CLearMsgEvent::class.java) {
            findViewById<CInputPanel>(R.id.chat_input_panel).findViewById<CEditText>(R.id.et_content)
                .setText("")
        }
        // Sender messages carry the current user's id and nickname, while other messages get type
        // 0 like the replies from mSendMsg.
        addRxBusEvent(SendMsgEvent::class.java) {
            val userInfo = UserManager.getInstance().currentUser
            val msg = IMessageInfo()
            msg.message = it.content
            if (it.isSender) {
                msg.userId = userInfo.id!!.toInt()
                msg.sender = userInfo.nickName
            } else {
                msg.type = 0
            }
            if (conversionId != 0) msg.conversionId = conversionId
            mMessageListAdapter.addData(msg)
            findViewById<ChatRecyclerView>(R.id.recycler_view).scrollToBottom()
        }
        addRxBusEvent(SetIntimacyEvent::class.java) {
            MyIntimacyActivity.startActivity(this)
        }
        addRxBusEvent(ModifyUserEvent::class.java) {
            showLoading()
            vm.editUser(it.map)
        }
        // Opens the home screen and posts GoMarketEvent for its subscribers to handle.
        addRxBusEvent(GoHomeEvent::class.java) {
            HomeActivity.startActivity(this)
            RxBus.getDefault().post(GoMarketEvent())

        }
        addRxBusEvent(GoTagEvent::class.java) {
            //标签设置
            MyTagListActivity.startActivity(this, scenarioId)
        }
        addRxBusEvent(GoMemberEvent::class.java) {
            PayDemoActivity.startActivity(this)
        }
    }

    override fun getContentResource(): Int {
        return R.layout.activity_my_keyboard
    }

    /**
     * Releases the player and helper and unregisters the receiver before the base class finishes
     * destroying the activity.
     */
    override fun onDestroy() {
        player.release()
        keyboardHelper.release()
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    companion object {
        /**
         * The caller's intent keeps its extras, such as "arg_param_item_id" and
         * "arg_param_item_id4", which this activity reads. Only the target class is set here.
         */
        fun startActivity(activity: AbsActivity, intent: Intent) {
            intent.setClass(activity, MyKeyboardActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
