package com.syrefen.aikeyboard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import androidx.test.platform.app.InstrumentationRegistry
import com.ralrivo.zl.framwork.base.ui.CActivityManager
import com.ralrivo.zl.framwork.constants.PK_BASE_URL
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.db.model.User
import com.syrefen.aikeyboard.base.utils.sp.SPFactory
import com.syrefen.aikeyboard.biz.home.HomeActivity
import com.syrefen.aikeyboard.stub.StubServer
import org.junit.Assert.assertEquals
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Shared by the app's tests and its start command: the stand-in server and the main looper. */
object TestApp {

    /** Starts a fresh stand-in server and points the app's base_url setting at it. */
    fun startServer(port: Int = 0): StubServer = StubServer.start(port).also {
        SPFactory.getFixSp().edit().putString(PK_BASE_URL, it.baseUrl).commit()
    }

    /**
     * Logs [phone] in on the server (SMS code, login, a finished guide: work scene, emotions 1-3) and
     * stores the session as the app does after a login. Tests end with [logout].
     */
    fun login(server: StubServer, phone: String = "13800000001"): User {
        val http = OkHttpClient()
        fun call(path: String, body: String? = null, token: String = ""): JsonObject {
            val req = Request.Builder().url(server.baseUrl + "keyboard-prod/api/v1/" + path).header("token", token)
            if (body != null) req.post(RequestBody.create(MediaType.get("application/json"), body))
            return http.newCall(req.build()).execute().use { Gson().fromJson(it.body()!!.string(), JsonObject::class.java) }
        }
        call("auth/sendSms?phone=$phone")
        val token = call("auth/login", """{"phone":"$phone","code":"${server.lastCode(phone)}"}""")
            .getAsJsonObject("data").get("token").asString
        call("user/initUser", """{"gender":1,"birthday":"2000-01-01","constellation":"摩羯座","scenarioId":1,"emotionIds":[1,2,3]}""", token)
        val user = Gson().fromJson(call("user/getUserDetail", token = token).get("data"), User::class.java)
        UserManager.getInstance().onUserLoggedIn(token, 2, user, true)
        return user
    }

    /**
     * Closes the screens a test left open (their RxBus subscriptions and requests would run on in later
     * tests) and ends the session the app keeps (the in-memory user outlives a test otherwise).
     */
    fun logout() {
        val stack = CActivityManager::class.java.getDeclaredField("stack").apply { isAccessible = true }
        (stack.get(CActivityManager.getInstance()) as List<*>).filterIsInstance<Activity>().asReversed()
            .filter { !it.isDestroyed }.forEach { InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(it) }
        UserManager.getInstance().onUserLogout()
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

    /**
     * Opens Home on its Mine page (bottom menu "mine"; the keyboard guide counted as seen), taps the
     * view [id] there and returns the intent of the screen it starts.
     */
    fun tapOnMinePage(id: Int): Intent? {
        SPFactory.getFixSp().edit().putBoolean("first_keyboard_guide", false).commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_mine
        idleUntil { home.findViewById<View>(id)?.isShown == true }
        while (shadowOf(home).nextStartedActivity != null) continue
        home.findViewById<View>(id).performClick()
        return shadowOf(home).nextStartedActivity
    }

    /** Builds the screen [intent] starts, after checking that it is a [T]. */
    inline fun <reified T : Activity> start(intent: Intent?): T {
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }
}

/**
 * A test's own stand-in server, started before it and stopped after it, with the screens and session the
 * test leaves closed. [withClock]: RxJava's timers (throttleFirst on buttons, countdowns) run on a
 * [clock] the test moves.
 */
class ServerRule(private val withClock: Boolean = false) : ExternalResource() {
    lateinit var server: StubServer
    val clock = TestScheduler()

    override fun before() {
        if (withClock) RxJavaPlugins.setComputationSchedulerHandler { clock }
        server = TestApp.startServer()
    }

    override fun after() {
        RxJavaPlugins.reset()
        TestApp.logout()
        server.stop()
    }

    /** A tap a second after the last one (throttleFirst drops faster ones). */
    fun tap(v: View) {
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        v.performClick()
        TestApp.idleUntil { true }
    }
}
