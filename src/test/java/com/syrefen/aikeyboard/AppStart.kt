package com.syrefen.aikeyboard

import android.app.Activity
import android.content.Intent
import com.syrefen.aikeyboard.TestApp.idleUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (tools/start.sh), not a test of the suite: starts the stand-in server, points
 * base_url at it, boots the app from its manifest (its App, its launcher activity) and follows the
 * screens it opens, writing a PNG of each to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val server = TestApp.startServer(System.getProperty("server.port", "0").toInt())
        println("Stand-in server at ${server.baseUrl}")
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 0
        while (intent != null && step < 5) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().visible().get()
            val shown = System.nanoTime()
            idleUntil { System.nanoTime() - shown > 2_000_000_000L }
            val file = TestApp.screenshot(activity, "${++step}-${cls.simpleName}")
            println("screen ${cls.simpleName} -> ${file.absolutePath}")
            intent = shadowOf(activity).nextStartedActivity
        }
        server.stop()
    }
}
