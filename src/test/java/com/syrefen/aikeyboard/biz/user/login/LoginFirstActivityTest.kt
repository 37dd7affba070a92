/*
 * Checks LoginFirstActivity's start-up: it fetches four lists from the server and caches each one
 * as JSON under its key in AppConfig. Its two buttons open LoginGuideActivity and LoginActivity,
 * and when no server answers a network-failure toast appears. Each test starts its own server
 * through TestApp rather than through a rule.
 */
package com.syrefen.aikeyboard.biz.user.login

import android.view.View
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.TestApp
import com.syrefen.aikeyboard.base.config.AppConfig
import com.syrefen.aikeyboard.biz.user.guide.LoginGuideActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first screen against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginFirstActivityTest {

    /**
     * Runs after every test, including the one whose server was already stopped.
     */
    @After
    fun closeScreens() = TestApp.logout()

    @Test
    fun fetchesAndCachesScenariosRelationsAndGreetings_thenOffersGuideAndLogin() {
        val server = TestApp.startServer()
        try {
            val activity = Robolectric.buildActivity(LoginFirstActivity::class.java).setup().get()
            // These are the cache keys the screen must fill, and the assertion needs idleUntil to
            // see every one of them non-null.
            val keys = listOf("getScenarioList", "getRelationships1", "getRelationships2", "getUtteranceList")
            assertTrue(TestApp.idleUntil { keys.all { AppConfig.readJson(it) != null } })
            assertTrue(AppConfig.readJson("getScenarioList")!!.contains("恋爱"))

            activity.findViewById<View>(R.id.btn_first).performClick()
            assertEquals(LoginGuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            activity.findViewById<View>(R.id.btn_next).performClick()
            assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        } finally {
            // The server is stopped in finally so that a failed assertion cannot leave it running
            // for later tests.
            server.stop()
        }
    }

    @Test
    fun serverDownShowsTheFailure() {
        // Starting and at once stopping the server leaves nothing answering, so every request the
        // screen makes must fail.
        TestApp.startServer().stop()
        Robolectric.buildActivity(LoginFirstActivity::class.java).setup()
        assertTrue(TestApp.idleUntil { TestApp.toastText() == "当前无网络，请联网重试" })
    }
}
