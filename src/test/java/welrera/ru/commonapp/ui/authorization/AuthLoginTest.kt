/*
 * Runs the login journey through the real screens against the test backend: phone, SMS code on the
 * keypad, password and PIN. seed creates a client with a phone, an optional password and one
 * company holding a 1500.00 rouble checking account. Each test seeds its own phone number, so
 * tests sharing the class-wide backend do not meet. Codes are read from what the backend recorded,
 * not from a message. Steps wait with AppHarness.until because the looper is paused and posted
 * work does not run on its own.
 */
package welrera.ru.commonapp.ui.authorization

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.SignIn
import welrera.ru.commonapp.R
import welrera.ru.commonapp.ui.authorization.fragments.AuthEnterCodeFragment
import welrera.ru.commonapp.ui.authorization.fragments.AuthEnterPasswordFragment
import welrera.ru.commonapp.ui.authorization.fragments.AuthSetPasswordFragment
import welrera.ru.commonapp.ui.main.dashboard.DashboardFragment
import java.math.BigDecimal

/** J001/J002: log in with phone, SMS code typed on the code screen's keypad and password (a wrong code and password are refused), create the PIN; a client without a password sets one after the PIN. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AuthLoginTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    /**
     * A null password makes a client who must set one after creating the PIN, which the second
     * test relies on.
     */
    private fun seed(phone: String, password: String?, company: String) {
        val bank = AppHarness.backend.bank()
        val client = bank.addClient(phone, password, "Ivan", "Petrov")
        bank.addAccount(bank.addCompany(client, company, "7701234567"), "RUR", BigDecimal("1500.00"), "CheckingAccount")
    }

    @Test
    fun login_wrongCodeAndPasswordRefused_rightOnesAndNewPinOpenTheCompanysDashboard() {
        seed("9991110003", "Secret-123", "Landysh")
        SignIn.prepareDevice()
        val activity = AppHarness.launch()
        SignIn.enterPhone(activity, "9991110003")
        // The code is read only after the phone is sent; the !! fails the test if no SMS was
        // recorded for this phone.
        val code = AppHarness.backend.bank().lastSmsCode("9991110003")!!

        AppHarness.until { AppHarness.find(AppHarness.root(activity), "fourthRow") != null }
        val keypad = AppHarness.view(activity, "fourthRow")
        // Picks a wrong code that always differs from the real one: "1111" when the real code is
        // "0000", otherwise "0000". Still being on the code screen afterwards shows the code was
        // refused.
        SignIn.tapKeys(keypad, if (code == "0000") "1111" else "0000")
        assertEquals(AuthEnterCodeFragment::class.java, SignIn.shown(activity)!!.javaClass)
        SignIn.tapKeys(keypad, code)
        AppHarness.until { SignIn.shown(activity) is AuthEnterPasswordFragment }
        assertEquals(AuthEnterPasswordFragment::class.java, SignIn.shown(activity)!!.javaClass)
        // A wrong password must leave the password screen in place before the right one is tried.
        SignIn.enterPassword(activity, "Wrong-999")
        assertEquals(AuthEnterPasswordFragment::class.java, SignIn.shown(activity)!!.javaClass)
        SignIn.enterPassword(activity, "Secret-123")
        SignIn.createPin(activity, SignIn.PIN)

        AppHarness.until { SignIn.shown(activity) is DashboardFragment && "Landysh" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Landysh" in AppHarness.texts(activity))
    }

    @Test
    fun login_clientWithoutPassword_setsOneAfterThePin_aMismatchedRepeatIsRefused() {
        seed("9991110002", null, "Vasilek")
        SignIn.prepareDevice()
        val activity = AppHarness.launch()
        SignIn.enterPhone(activity, "9991110002")
        SignIn.enterSmsCode(activity, "9991110002")
        SignIn.createPin(activity, SignIn.PIN)
        AppHarness.until { SignIn.shown(activity) is AuthSetPasswordFragment }

        // The two password entries differ only in the last digit, so submitting must bring up the
        // mismatch error.
        AppHarness.type(activity, "til_sign_phone", "Newpass2024")
        AppHarness.type(activity, "til_sms_code", "Newpass2025")
        AppHarness.type(activity, "til_card_phone", "ivan@vasilek.ru")
        AppHarness.tap(activity, "cb_is_login")
        AppHarness.tap(activity, "btn_sign_in")
        val mismatch = activity.getString(R.string.commonapp_registration_passwords_not_equals_error)
        AppHarness.until { mismatch in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), mismatch in AppHarness.texts(activity))

        // The repeat is made equal to the first entry, after which the backend must store
        // "Newpass2024" as the client's password.
        AppHarness.type(activity, "til_sms_code", "Newpass2024")
        AppHarness.tap(activity, "btn_sign_in")
        AppHarness.until { SignIn.shown(activity) is DashboardFragment }
        assertEquals(DashboardFragment::class.java, SignIn.shown(activity)!!.javaClass)
        assertEquals("Newpass2024", AppHarness.backend.bank().client("9991110002")?.password)
    }

    /** J001: once the password restore's minute has run out, the password screen opened anew sends the link at once. */
    @Test
    fun passwordRestore_afterItsMinuteRanOut_aNewPasswordScreenSendsTheLinkAgain() {
        seed("9991110005", "Secret-123", "Kolokolchik")
        // The e-mail is set so that the restore message can show it masked as
        // "i***@kolokolchik.ru".
        AppHarness.backend.bank().client("9991110005")!!.email = "ivan@kolokolchik.ru"
        val sent = "A link to set a new password was sent to i***@kolokolchik.ru."
        SignIn.prepareDevice()
        val first = AppHarness.launch()
        SignIn.enterPhone(first, "9991110005")
        SignIn.enterSmsCode(first, "9991110005")
        AppHarness.until { SignIn.shown(first) is AuthEnterPasswordFragment }
        AppHarness.tap(first, "passwordActionButton")
        AppHarness.until { sent in AppHarness.texts(first) }
        assertTrue(AppHarness.texts(first).toString(), sent in AppHarness.texts(first))

        // The restore's one-minute countdown runs out (in real time); then the app starts again.
        Thread.sleep(61_000)
        // 61 seconds is one second past the minute, so the countdown has surely ended; idle then
        // lets whatever it posted to the paused looper run.
        AppHarness.idle()
        // The first activity is finished before a new launch, so the second pass goes through
        // phone and code again on fresh screens.
        first.finish()
        val activity = AppHarness.launch()
        SignIn.enterPhone(activity, "9991110005")
        SignIn.enterSmsCode(activity, "9991110005")
        AppHarness.until { SignIn.shown(activity) is AuthEnterPasswordFragment }
        AppHarness.tap(activity, "passwordActionButton")
        AppHarness.until { sent in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), sent in AppHarness.texts(activity))
    }

    /** J001: the code screen shows the code cells alone; the registration-request panel (its Close and back icon) stays hidden. */
    @Test
    fun codeScreen_showsNoRegistrationRequestPanel() {
        seed("9991110004", "Secret-123", "Romashka")
        SignIn.prepareDevice()
        val activity = AppHarness.launch()
        SignIn.enterPhone(activity, "9991110004")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "smsAndPinFields") != null }

        assertEquals(AuthEnterCodeFragment::class.java, SignIn.shown(activity)!!.javaClass)
        assertEquals(null, AppHarness.find(AppHarness.root(activity), "registrationRequestView"))
        // Besides the panel's view, its Close text must be absent from every text on screen.
        assertFalse(AppHarness.texts(activity).toString(), activity.getString(R.string.close) in AppHarness.texts(activity))
    }
}
