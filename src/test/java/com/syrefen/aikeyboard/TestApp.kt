package com.syrefen.aikeyboard

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import com.ralrivo.zl.framwork.constants.PK_BASE_URL
import com.syrefen.aikeyboard.base.utils.sp.SPFactory
import com.syrefen.aikeyboard.stub.StubServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Shared by the app's tests and its start command: the stand-in server and the main looper. */
object TestApp {

    /** Starts a fresh stand-in server and points the app's base_url setting at it. */
    fun startServer(port: Int = 0): StubServer = StubServer.start(port).also {
        SPFactory.getFixSp().edit().putString(PK_BASE_URL, it.baseUrl).commit()
    }

    /** Runs the main looper (and the server's answers arriving on it) until [done] or 10 s pass. */
    fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.nanoTime() + 10_000_000_000L
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** Text of the latest toast: the framework's toasts carry it in their own view's tvMsg. */
    fun toastText(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvMsg)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()?.toString()

    /** Draws the activity's window into target/screens/<name>.png; returns the file. */
    fun screenshot(activity: Activity, name: String): File {
        val decor = activity.window.decorView
        val bmp = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        val out = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}
