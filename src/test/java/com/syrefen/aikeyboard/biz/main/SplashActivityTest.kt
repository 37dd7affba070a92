/*
 * Boots SplashActivity under Robolectric and checks where it routes. With no stored login it
 * starts LoginFirstActivity; once UserManager has recorded a login it starts HomeActivity. The
 * @After logout clears that login so each test starts from a fresh install.
 */
package com.syrefen.aikeyboard.biz.main

import com.syrefen.aikeyboard.TestApp
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.db.model.User
import com.syrefen.aikeyboard.biz.home.HomeActivity
import com.syrefen.aikeyboard.biz.user.login.LoginFirstActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app boots from its manifest and the launcher routes by the stored login. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @After
    fun logout() = TestApp.logout()

    /**
     * Runs the splash through setup, requires it to be finishing already, and returns the class
     * name of the first activity it started; the !! fails the test if that intent has no
     * component.
     */
    private fun launchedFromSplash(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun freshInstallOpensFirstLogin() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertEquals(LoginFirstActivity::class.java.name, launchedFromSplash())
    }

    @Test
    fun storedLoginOpensHome() {
        // Registering this user with a token through onUserLoggedIn is all the splash needs to
        // count as logged in.
        val user = User().apply { id = 7L; phone = "13800000000"; scenarioId = 1 }
        UserManager.getInstance().onUserLoggedIn("token-7", 2, user, true)
        assertEquals(HomeActivity::class.java.name, launchedFromSplash())
    }
}
