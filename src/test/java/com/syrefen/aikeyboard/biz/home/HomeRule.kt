package com.syrefen.aikeyboard.biz.home

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.syrefen.aikeyboard.TestApp
import com.syrefen.aikeyboard.base.utils.sp.SPFactory
import com.syrefen.aikeyboard.biz.main.SplashActivity
import com.syrefen.aikeyboard.stub.StubServer
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The stand-in server and the home screen reached from the launcher; all closed again after the test. */
class HomeRule : ExternalResource() {
    lateinit var server: StubServer
    private val controllers = ArrayList<ActivityController<*>>()

    override fun before() {
        server = TestApp.startServer()
    }

    override fun after() {
        // activities left open would keep their RxBus subscriptions in later tests
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        TestApp.logout()
    }

    /** Launcher -> HomeActivity (a guest gets there once the first guide is done). */
    fun openHome(keyboardGuideSeen: Boolean = true): ActivityController<HomeActivity> {
        SPFactory.getFixSp().edit().putBoolean("first_guide", false)
            .putBoolean("first_keyboard_guide", !keyboardGuideSeen).commit()
        val splash = launch(SplashActivity::class.java, null).get()
        return launch(HomeActivity::class.java, shadowOf(splash).nextStartedActivity)
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent?): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).also { controllers.add(it) }.setup()
}

/** The fragment of class [F] among the pages of this activity and their children. */
inline fun <reified F : Fragment> Activity.page(): F = findPage((this as FragmentActivity).supportFragmentManager, F::class.java)!!

fun <F : Fragment> findPage(fm: FragmentManager, cls: Class<F>): F? =
    fm.fragments.firstNotNullOfOrNull { if (cls.isInstance(it)) cls.cast(it) else findPage(it.childFragmentManager, cls) }

/** The class name of the next screen this activity opened, or null. */
fun Activity.nextScreen(): String? = shadowOf(this).nextStartedActivity?.component?.className
