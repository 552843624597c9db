package welrera.ru.commonapp.ui.pinCheck

import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.SignIn
import welrera.ru.commonapp.ui.main.dashboard.DashboardFragment
import java.math.BigDecimal

/** J005: a signed-in user who opens the app again is asked for the PIN; a wrong one keeps the PIN screen. */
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
        SignIn.signIn("9992220002", "Secret-123").finish()
        val activity = AppHarness.launch()

        SignIn.typePin(activity, "1111")
        AppHarness.idle(500)
        assertEquals(PinCheckFragment::class.java, SignIn.shown(activity)!!.javaClass)

        SignIn.typePin(activity, SignIn.PIN)
        AppHarness.until { SignIn.shown(activity) is DashboardFragment }
        assertEquals(DashboardFragment::class.java, SignIn.shown(activity)!!.javaClass)
    }
}
