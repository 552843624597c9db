package welrera.ru.commonapp.ui.authorization

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.SignIn
import welrera.ru.commonapp.ui.authorization.fragments.AuthEnterCodeFragment
import welrera.ru.commonapp.ui.authorization.fragments.AuthEnterPasswordFragment
import welrera.ru.commonapp.ui.authorization.fragments.AuthSetPasswordFragment
import welrera.ru.commonapp.ui.main.dashboard.DashboardFragment
import java.math.BigDecimal

/** J001/J002: log in with phone, SMS code and password, create the PIN (a client without a password is then asked for one); the login's refusals. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AuthLoginTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    private fun seed(phone: String, password: String?, company: String) {
        val bank = AppHarness.backend.bank()
        val client = bank.addClient(phone, password, "Ivan", "Petrov")
        bank.addAccount(bank.addCompany(client, company, "7701234567"), "RUR", BigDecimal("1500.00"), "CheckingAccount")
    }

    @Test
    fun login_phoneCodePasswordAndNewPin_opensTheCompanysDashboard() {
        seed("9991110001", "Secret-123", "Romashka")

        val activity = SignIn.signIn("9991110001", "Secret-123")

        assertEquals(DashboardFragment::class.java, SignIn.shown(activity)!!.javaClass)
        assertTrue(AppHarness.texts(activity).contains("Romashka"))
    }

    @Test
    fun login_clientWithoutPassword_isAskedToSetOneAfterThePin() {
        seed("9991110002", null, "Vasilek")
        SignIn.prepareDevice()
        val activity = AppHarness.launch()
        SignIn.enterPhone(activity, "9991110002")
        SignIn.enterSmsCode(activity, "9991110002")

        SignIn.createPin(activity, SignIn.PIN)

        assertEquals(AuthSetPasswordFragment::class.java, SignIn.shown(activity)!!.javaClass)
    }

    @Test
    fun login_wrongCodeKeepsTheCodeScreen_wrongPasswordsLockAfterThree() {
        seed("9991110003", "Secret-123", "Landysh")
        SignIn.prepareDevice()
        val activity = AppHarness.launch()
        SignIn.enterPhone(activity, "9991110003")
        val code = AppHarness.backend.bank().lastSmsCode("9991110003")!!

        SignIn.typeCode(activity, if (code == "0000") "1111" else "0000")
        assertEquals(AuthEnterCodeFragment::class.java, SignIn.shown(activity)!!.javaClass)

        SignIn.typeCode(activity, code)
        assertEquals(AuthEnterPasswordFragment::class.java, SignIn.shown(activity)!!.javaClass)
        repeat(3) { SignIn.enterPassword(activity, "wrong-$it") }
        // Locked: even the right password is not sent now.
        SignIn.enterPassword(activity, "Secret-123")
        assertEquals(AuthEnterPasswordFragment::class.java, SignIn.shown(activity)!!.javaClass)
    }
}
