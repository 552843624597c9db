package welrera.ru.commonapp.ui.sbp.confirmation

import backend.SbpRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.ProductSteps
import java.math.BigDecimal

/**
 * J054: the SBP link of the client's request from another bank opens the request: an unknown request is refused, a
 * known one shows its bank and amount and, confirmed, moves the money there and shows the transfer's status.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RefillAccountAnotherBankTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun unknownRequestRefused_knownOneConfirmed() {
        val seeded = AccountsSteps.client()
        SbpRoutes.connection(AppHarness.backend, seeded.company).connected = true
        val request = SbpRoutes.requestMe2Me(AppHarness.backend, seeded.account, "100000000222", BigDecimal("2500"))
        val activity = AccountsSteps.signIn(seeded)

        ProductSteps.open(activity, "https://sbp.nspk.ru/refillotherbank?operation_id=no-such-operation")
        AppHarness.until { "Text error dialog title caption" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Text error dialog title caption" in AppHarness.texts(activity))
        ProductSteps.tapText(activity, "Sdk button ok caption")
        AppHarness.idle(1500)

        ProductSteps.open(activity, "https://sbp.nspk.ru/refillotherbank?operation_id=${request.operationId}")
        AppHarness.until { "Речной банк" in AppHarness.texts(activity) }
        val shown = AppHarness.texts(activity).map(ProductSteps::plain)
        assertTrue(shown.toString(), shown.any { it.contains("2 500,00 ₽") })

        AppHarness.tap(activity, "confirm")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "confirmButton") != null && seeded.account.balance.compareTo(BigDecimal("147500")) == 0 }
        AppHarness.tap(activity, "confirmButton")
        AppHarness.until { AppHarness.texts(activity).any { it.startsWith("Sbp status") } }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.texts(activity).any { it.startsWith("Sbp status") })
        assertEquals(0, BigDecimal("147500").compareTo(seeded.account.balance))
    }
}
