/*
 * Robolectric tests of the PIN check for a user who is already signed in. Each test adds a client,
 * a company and a rouble account to the fake bank backend, which the class shares, and gives each
 * client its own phone number. The test then signs in and drives the screens, checking which
 * fragment `SignIn.shown` reports. With the looper paused, nothing on the main thread runs until
 * the harness idles or polls. So every tap or typed PIN is followed by `idle` or `until` before
 * any assertion.
 */
package welrera.ru.commonapp.ui.pinCheck

import android.content.DialogInterface
import backend.BankFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import support.AppHarness
import support.SignIn
import welrera.ru.commonapp.ui.main.dashboard.DashboardFragment
import welrera.ru.two_factor_authentication.impl.ui.token.TwoFactorTokenFragment
import java.math.BigDecimal

/** J005: a signed-in user who opens the app again is asked for the PIN; a wrong one keeps the PIN screen. J004: the PIN before the token. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PinCheckTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @Test
    fun unlock_wrongPinKeepsThePinScreenAndTheRightPinOpensTheDashboard() {
        val bank = AppHarness.backend.bank()
        val client = bank.addClient("9992220002", "Secret-123", "Ivan", "Petrov")
        bank.addAccount(bank.addCompany(client, "Romashka", "7701234567"), "RUR", BigDecimal("10.00"), "CheckingAccount")
        // The sign-in activity is finished and a new one is launched, so the app is opened again
        // by a user who is already signed in; that opening is what leads to the PIN screen.
        SignIn.signIn("9992220002", "Secret-123").finish()
        val activity = AppHarness.launch()

        SignIn.typePin(activity, "1111")
        // This is a fixed wait, not `until`, because a wrong PIN should change nothing, so there
        // is no new state to wait for.
        AppHarness.idle(500)
        assertEquals(PinCheckFragment::class.java, SignIn.shown(activity)!!.javaClass)

        SignIn.typePin(activity, SignIn.PIN)
        AppHarness.until { SignIn.shown(activity) is DashboardFragment }
        assertEquals(DashboardFragment::class.java, SignIn.shown(activity)!!.javaClass)
    }

    /** J005: the PIN screen's logout: cancelled it keeps the PIN screen; confirmed it ends at sign-in, not the dashboard. */
    @Test
    fun logout_cancelledKeepsThePinScreen_confirmedEndsAtSignIn() {
        val bank = AppHarness.backend.bank()
        val client = bank.addClient("9992220003", "Secret-123", "Ivan", "Petrov")
        bank.addAccount(bank.addCompany(client, "Romashka", "7701234567"), "RUR", BigDecimal("10.00"), "CheckingAccount")
        SignIn.signIn("9992220003", "Secret-123").finish()
        val activity = AppHarness.launch()
        // The logout button is tapped only once the PIN screen is up; an earlier tap would find no
        // `actionButton`.
        AppHarness.until { SignIn.shown(activity) is PinCheckFragment }

        // The tap opens a confirmation dialog, taken as the latest one the shadow saw; its
        // negative button cancels the logout.
        AppHarness.tap(activity, "actionButton")
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppHarness.idle()
        assertEquals(PinCheckFragment::class.java, SignIn.shown(activity)!!.javaClass)

        AppHarness.tap(activity, "actionButton")
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The sign-in screen counts as reached when the client's phone number is shown and a
        // `fourthButton` view exists; the assertion then also rules out the dashboard.
        AppHarness.until { SignIn.displayPhone("9992220003") in AppHarness.texts(activity) && AppHarness.find(AppHarness.root(activity), "fourthButton") != null }
        assertTrue(AppHarness.texts(activity).toString(), SignIn.shown(activity) !is DashboardFragment && AppHarness.find(AppHarness.root(activity), "fourthButton") != null)
    }

    /**
     * J004: with the mobile token on, a web-portal login waiting at the bank asks for the PIN after sign-in; a wrong PIN
     * keeps the PIN screen, the right one opens the token with its 5-digit code.
     */
    @Test
    fun portalLoginWaiting_theRightPinOpensTheToken() {
        val bank = AppHarness.backend.bank()
        val client = bank.addClient("9992220004", "Secret-123", "Ivan", "Petrov")
        bank.addAccount(bank.addCompany(client, "Romashka", "7701234567"), "RUR", BigDecimal("10.00"), "CheckingAccount")
        // These bank-file lines turn on the `LoginByMobileToken` feature for the client and leave
        // a web-portal login waiting for them. Here the sign-in activity is kept, not finished.
        BankFile.read(AppHarness.backend, listOf("feature code=LoginByMobileToken client=9992220004", "portallogin client=9992220004"))
        val activity = SignIn.signIn("9992220004", "Secret-123")
        AppHarness.until { SignIn.shown(activity) is PinCheckFragment }

        SignIn.typePin(activity, "1111")
        AppHarness.idle(500)
        assertEquals(PinCheckFragment::class.java, SignIn.shown(activity)!!.javaClass)

        SignIn.typePin(activity, SignIn.PIN)
        // `matches` must cover the whole text, so "12345" passes, while "1234" or "12 345" fails.
        AppHarness.until { SignIn.shown(activity) is TwoFactorTokenFragment && AppHarness.shown(activity, "pin").matches(Regex("\\d{5}")) }
        assertTrue(AppHarness.shown(activity, "pin"), SignIn.shown(activity) is TwoFactorTokenFragment && AppHarness.shown(activity, "pin").matches(Regex("\\d{5}")))
    }
}
