/*
 * Walks the user through two setup steps. Step one enables this app's input method in system
 * settings, and step two grants the floating-window permission and shows the float through
 * IMEManager. If both steps are already done, onInitView skips the guide and leaves through
 * goToKeyboard. Otherwise it queues two raw guide clips in an ExoPlayer and marks any finished
 * steps. Each finished step advances the clip and updates the tvStep1 and tvStep2 states.
 * Finishing step two calls goToKeyboard, which forwards this activity's intent to
 * MyKeyboardActivity (except on the first run) and then finishes. onDestroy releases the player.
 */
package com.syrefen.aikeyboard.biz.keyboard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProviders
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.util.Log
import com.jakewharton.rxbinding3.view.clicks
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.ralrivo.zl.framwork.base.ui.AbsActivity
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.utils.sp.SPFactory
import com.syrefen.aikeyboard.biz.keyboard.manager.IMEManager
import com.syrefen.aikeyboard.biz.tag.vm.TagVM
import io.github.anotherjack.avoidonresult.AvoidOnResult
import kotlinx.android.synthetic.main.activity_my_keyboard_guide.*
import java.util.concurrent.TimeUnit

class MyKeyboardGuideActivity : BaseActivity() {
    companion object {
        /**
         * Delegates to the String overload, so "arg_param_item_id4" and "arg_param_item_id5"
         * arrive as empty strings.
         */
        fun startActivity(activity: AbsActivity, conversionId: Int) {
            startActivity(activity, conversionId, "", "")
        }

        /**
         * Sets the scenario and relation extras but no content extras. These extras reach
         * MyKeyboardActivity because goToKeyboard forwards this activity's intent.
         */
        fun startActivity(
            activity: AbsActivity,
            conversionId: Int,
            scenarioId: Int,
            relationId: Int,
        ) {
            val intent = Intent(activity, MyKeyboardGuideActivity::class.java)
            intent.putExtra("arg_param_item_id", conversionId)
            intent.putExtra("arg_param_item_id2", scenarioId)
            intent.putExtra("arg_param_item_id3", relationId)
            activity.startActivity(intent)
        }

        fun startActivity(
            activity: AbsActivity,
            conversionId: Int,
            content: String,
            replyContent: String,
        ) {
            val intent = Intent(activity, MyKeyboardGuideActivity::class.java)
            intent.putExtra("arg_param_item_id", conversionId)
            intent.putExtra("arg_param_item_id4", content)
            intent.putExtra("arg_param_item_id5", replyContent)
            activity.startActivity(intent)
        }

    }

    /**
     * Created in onInitView and released in onDestroy.
     */
    private lateinit var player: SimpleExoPlayer  //播放器实例

    val vm: TagVM by lazy {
        ViewModelProviders.of(this)[TagVM::class.java]
    }

    override fun getContentResource(): Int {
        return R.layout.activity_my_keyboard_guide
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // The player is built before the branch, so onDestroy can release it even when the guide
        // is skipped.
        player = SimpleExoPlayer.Builder(this).build()

        // Both steps are already done, so no video is queued and the user goes straight on.
        if (isImeEnable() && PermissionUtils.checkPermission(this)) {
            if (!EasyFloat.isShow("type_rtc_float")) {
                IMEManager.getInstance().showAppFloat()
            }
            goToKeyboard()

        } else {
            // Clips are addressed as android.resource URIs and queued in step order, so one
            // seekToNext moves from the step-one clip to the step-two clip.
            val stepOneItem: MediaItem =
                MediaItem.fromUri(Uri.parse("android.resource://" + packageName + "/" + R.raw.keyboard_guide_step1))
            val stepTwoItem: MediaItem =
                MediaItem.fromUri(Uri.parse("android.resource://" + packageName + "/" + R.raw.keyboard_guide_step2))
            player.addMediaItem(stepOneItem)
            player.addMediaItem(stepTwoItem)

            initExoPlayer()

            // Restores the state of a returning user. For example, if the IME is enabled but the
            // overlay permission is missing, only step one is marked and the player advances once.
            checkSteps()
        }
    }

    private fun checkSteps() {
        if (isImeEnable()) {
            setTextOne()
            if (PermissionUtils.checkPermission(this)) {
                IMEManager.getInstance().showAppFloat()
                setTextTwo()
            }
        }
    }

    private fun initExoPlayer() {
        //视频区域宽高比为16:9
        arfView.setAspectRatio(16f / 9f)
        // Prepares the two queued items. playWhenReady then starts playback as soon as loading
        // allows.
        player.prepare()
        //循环播放
        player.repeatMode = Player.REPEAT_MODE_ALL
        //准备播放就开始播放 false 则为手动开启
        player.playWhenReady = true
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_ENDED -> {
                        Log.d("PLAY_STATE", "播放结束...")
                        player.seekToNext()
                    }
                    Player.STATE_READY -> {
                        Log.d("PLAY_STATE", "加载就绪，可以播放")
                    }
                    Player.STATE_BUFFERING -> {
                        Log.d("PLAY_STATE", "缓冲中...")
                    }
                }
            }
        })
        video_view.player = player

    }

    override fun setListener() {
        // throttleFirst keeps the first tap and drops further taps for one second, so settings is
        // not opened twice by a quick double tap.
        tvStep1.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                stepOne()
            }

        tvStep2.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                stepTwo()
            }
    }

    private fun stepOne() {
        val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
        // AvoidOnResult emits when the user returns from input method settings, and the enabled
        // IME list is then checked again. Step two only counts as done here if the float is
        // already showing.
        AvoidOnResult(getActivity()).startForResult(intent)
            .subscribe {
                if (isImeEnable()) {
                    setTextOne()
                    if (EasyFloat.isShow("type_rtc_float")) {
                        setTextTwo()
                        goToKeyboard()
                    }
                }
            }
    }

    /**
     * Returns true if any enabled input method belongs to this app's package. The loop keeps going
     * after a match, but the result stays the same.
     */
    private fun isImeEnable(): Boolean {
        val inputMethodManager = getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        var isIme = false
        for (inputMethodInfo in inputMethodManager.enabledInputMethodList) {
            if (inputMethodInfo.packageName == this.packageName) {
                isIme = true
            }
        }
        return isIme
    }

    private fun setTextOne() {
        // setTextOne and setTextTwo each advance the playlist once, so the video follows the step
        // the user has reached.
        player.seekToNext()
        tvStep1.isChecked = true
        // Step one is locked as done, and step two is unlocked.
        tvStep1.isEnabled = false
        tvStep2.isEnabled = true
        tvStep2.isChecked = false
        tv_tips.text = "第2步：开启「语八哥悬浮球」"
    }

    private fun setTextTwo() {
        player.seekToNext()
        tvStep2.isChecked = true
        tvStep2.isEnabled = false
    }

    private fun stepTwo() {
        // Permission already granted, so the float is shown and the flow continues without a
        // request.
        if (PermissionUtils.checkPermission(this)) {
            IMEManager.getInstance().showAppFloat()
            setTextTwo()
            goToKeyboard()
        } else {
            // A denied result (isOpen false) leaves the screen unchanged, and the user can tap
            // step two again.
            PermissionUtils.requestPermission(this, object : OnPermissionResult {
                override fun permissionResult(isOpen: Boolean) {
                    if (isOpen) {
                        IMEManager.getInstance().showAppFloat()
                        setTextTwo()
                        goToKeyboard()
                    }
                }
            })
        }
    }

    private fun goToKeyboard() {
        // The flag defaults to true. On the first run it is stored as false and the activity
        // finishes without opening MyKeyboardActivity. Later runs open MyKeyboardActivity with
        // this activity's intent and its extras.
        if (!SPFactory.getFixSp().getBoolean("first_keyboard_guide", true)) {
            MyKeyboardActivity.startActivity(this, intent)
        } else {
            SPFactory.getFixSp().edit()
                .putBoolean("first_keyboard_guide", false).apply()
        }
        // Runs in both branches, so reaching the keyboard step always closes the guide.
        finish()
    }

    override fun onInitData() {

    }

    override fun onDestroy() {
        // The player is released before the base class teardown.
        player.release()
        super.onDestroy()
    }
}
