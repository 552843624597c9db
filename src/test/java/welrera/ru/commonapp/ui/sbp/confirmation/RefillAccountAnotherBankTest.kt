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
 * J054: the other bank's link asks to move money from the company's account to the client's own account there: an
 * unknown request is refused; the link for transfers without confirmation shows the bank and the account and adds the
 * bank; a real request shows its amount and bank, and confirming it sends the money.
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
    fun unknownRequestRefused_thenTheRequestShownAndSent() {
        val seeded = AccountsSteps.client()
        SbpRoutes.connection(AppHarness.backend, seeded.company).connected = true
        val request = SbpRoutes.requestMe2Me(AppHarness.backend, seeded.account, "100000000222", BigDecimal("2500"))
        val activity = AccountsSteps.signIn(seeded)

        ProductSteps.open(activity, "https://sbp.nspk.ru/refillotherbank?operation_id=no-such-request")
        AppHarness.until { "Text error dialog title caption" in AppHarness.texts(activity) }
        assertTrue("${ProductSteps.shown(activity)} ${AppHarness.texts(activity)}", "Text error dialog title caption" in AppHarness.texts(activity))
        ProductSteps.tapText(activity, "Sdk button ok caption")
        AppHarness.until { "Text error dialog title caption" !in AppHarness.texts(activity) }
        AppHarness.idle(1500)

        // The other bank's link for transfers without confirmation: the bank and the company's SBP account, then the bank is added.
        ProductSteps.open(activity, "https://me2mepull.nspk.ru/?id=100000000222")
        AppHarness.until { "Sbp bank name format: Речной банк" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.texts(activity).map(AccountsSteps::compact).any { "150000,00" in it })
        AppHarness.tap(activity, "confirmButton")
        AppHarness.until { "100000000222" in SbpRoutes.connection(AppHarness.backend, seeded.company).userBanks }
        assertEquals(listOf("100000000222"), SbpRoutes.connection(AppHarness.backend, seeded.company).userBanks)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "confirmButton") == null }

        ProductSteps.open(activity, "https://sbp.nspk.ru/refillotherbank?operation_id=${request.operationId}")
        AppHarness.until { "Речной банк" in AppHarness.texts(activity) }
        val shown = AppHarness.texts(activity).map(AccountsSteps::compact)
        assertTrue("${ProductSteps.shown(activity)} $shown", shown.any { "2500,00" in it } && "Речнойбанк" in shown)

        AppHarness.tap(activity, "confirm")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "confirmButton") != null }
        assertTrue(AppHarness.texts(activity).toString(), "Sbp bank name format: Речной банк" in AppHarness.texts(activity))
        AppHarness.until { seeded.account.balance.compareTo(BigDecimal("147500.00")) == 0 }
        assertEquals(0, seeded.account.balance.compareTo(BigDecimal("147500.00")))
    }
}
