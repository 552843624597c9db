package welrera.ru.commonapp.ui.transfer.transferFragment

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
 * J046: from an account's page the transfer between the company's own accounts: more than the other account holds is
 * refused, a smaller amount gets the bank's fee, is sent and its success screen names both accounts; the money has
 * moved, the fee taken beside it; Done returns to the account's page.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TransferBetweenAccountsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun amount(activity: android.app.Activity, text: String) {
        AppHarness.tap(activity, "transfer_amount_input")
        AppHarness.type(activity, "transfer_amount_input", text)
        AppHarness.tap(activity, "transfer_cancel_button")
        AppHarness.tap(activity, "transfer_confirm_button")
    }

    @Test
    fun tooMuchRefused_thenTransferredToTheAccountOfThePage() {
        val seeded = AccountsSteps.client()
        seeded.account.name = "Основной"
        val reserve = AppHarness.backend.bank().addAccount(seeded.company, "RUR", BigDecimal("20000.00"), "CheckingAccount")
        reserve.name = "Резервный"
        backend.BankFile.read(AppHarness.backend, listOf("transferfee percent=0.5"))
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { "Основной" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Основной")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "betweenAccountView") != null }
        AppHarness.tap(activity, "betweenAccountView")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "transfer_amount_input") != null }

        amount(activity, "25000")
        AppHarness.until { "Transfer limit error" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Transfer limit error" in AppHarness.texts(activity))

        AppHarness.tap(activity, "transfer_amount_input")
        AppHarness.type(activity, "transfer_amount_input", "5000")
        AppHarness.tap(activity, "transfer_cancel_button")
        // The bank's fee for 5 000 (0.5 %) comes by comet; then the transfer may be confirmed.
        AppHarness.until(20_000, 500) { "Transfercommissionofpayment:25₽" in AppHarness.texts(activity).map(AccountsSteps::compact) }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.view(activity, "transfer_confirm_button").isEnabled)
        AppHarness.tap(activity, "transfer_confirm_button")
        AppHarness.until(20_000, 500) { AppHarness.texts(activity).any { it.startsWith("Transfer success to card: Основной") } }
        val texts = AppHarness.texts(activity).map(ProductSteps::plain)
        assertTrue(texts.toString(), texts.any { it.startsWith("5 000") } && texts.any { it.startsWith("Transfer success from card: Резервный") }
                && texts.any { it.startsWith("Transfer success to card: Основной") })
        assertEquals(0, reserve.balance.compareTo(BigDecimal("14975.00")))
        assertEquals(0, seeded.account.balance.compareTo(BigDecimal("155000.00")))

        // Done closes the transfer and the account's page shows again.
        AppHarness.tap(activity, "account_action_button")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "betweenAccountView") != null }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.find(AppHarness.root(activity), "transfer_amount_input") == null
                && AppHarness.find(AppHarness.root(activity), "betweenAccountView") != null)
    }
}
