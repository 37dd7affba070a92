/*
 * Plays a bundled raw video in a loop without playback controls; the close button and the confirm
 * button both finish the activity. The player is created once in onInitView with a single media
 * item. initExoPlayer prepares it, sets it to loop, starts playback and attaches it to the view,
 * both there and on every onResume. onPause pauses playback and onDestroy releases the player.
 */
package com.syrefen.aikeyboard.biz.tutorial

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.view.BLImageView
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.syrefen.aikeyboard.R

/**
 * desc   : 使用教程
 */
class TutorialActivity : BaseActivity() {
    private var mPlayerView: PlayerView? = null
    private var mPlayer: SimpleExoPlayer? = null
    override fun getContentResource(): Int = R.layout.activity_tutorial
    override fun onInitView(bundle: Bundle?) {
        // Adds top margin to the close button so it sits below the status bar, and switches the
        // status bar to light icons.
        ImmersionBar.with(this).titleBarMarginTop(findViewById<BLImageView>(R.id.iv_close))
            .statusBarDarkFont(false).init()
        mPlayerView = findViewById<PlayerView>(R.id.player_view)
        mPlayerView?.useController = false
        //初始exoPlayer
        mPlayer = SimpleExoPlayer.Builder(this).build()
        mPlayer?.addMediaItem(
            MediaItem.fromUri(Uri.parse("android.resource://${packageName}/${R.raw.fabiaoguanjianzi}"))
        )
        initExoPlayer()

        findViewById<View>(R.id.iv_close).setOnClickListener {
            finish()
        }

        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            finish()
        }
    }

    override fun onInitData() {
    }

    override fun setListener() {
    }

    override fun onResume() {
        super.onResume()
        // Runs preparation again and sets playWhenReady, so the playback that onPause stopped
        // starts again.
        initExoPlayer()
    }

    override fun onPause() {
        super.onPause()
        mPlayer?.pause()
    }

    override fun onDestroy() {
        mPlayer?.release()
        super.onDestroy()
    }

    /**
     * 初始化EXo Player
     */
    private fun initExoPlayer() {
        if (mPlayer == null || null == mPlayerView) {
            return
        }
        mPlayer?.prepare()
        mPlayer?.repeatMode = Player.REPEAT_MODE_ONE
        mPlayer?.playWhenReady = true
        mPlayerView?.player = mPlayer
    }
}
