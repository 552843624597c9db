/*
 * Launches the app with no one signed in and checks that the navigation host's current screen is
 * phone entry. It then shows that confirming with no number entered displays the prompt to enter a
 * phone number.
 */
package welrera.ru.commonapp.ui.main

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import welrera.ru.commonapp.ui.authorization.fragments.AuthEnterPhoneFragment

/** The program starts: Robolectric creates the Application, MainActivity opens the auth host, which shows phone entry. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ProgramStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @Test
    fun firstStartShowsPhoneEntry_andAnEmptyNumberIsRefused() {
        val activity = AppHarness.launch()
        // The nav host's primary navigation fragment is the screen currently shown inside it.
        val host = activity.supportFragmentManager.findFragmentById(welrera.ru.commonapp.R.id.nav_host_fragment)!!
        assertEquals(AuthEnterPhoneFragment::class.java, host.childFragmentManager.primaryNavigationFragment!!.javaClass)
        AppHarness.view(activity, "inputLayout")

        // The number field is still empty at this point, so this press is the empty-input case.
        AppHarness.tap(activity, "fourthButton")

        assertTrue(AppHarness.texts(activity).contains("Чтобы зарегистрироваться введите ваш номер телефона."))
    }
}
