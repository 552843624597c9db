/*
 * Seeds two executed credit operations from different counterparties, one on the seeded account
 * and one on a card account, each with an INN and an account number. The test then opens the
 * counterparty payment. Picking a counterparty from the search must fill in its name, INN and
 * account. Submitting with only an amount must be refused with the bank's message. Adding a
 * purpose must replace the form with the created order's details, which must hold the
 * counterparty's data and the amount.
 */
package welrera.ru.payments.obdator_payments.ui

import backend.TransactionRoutes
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
import support.PaymentsSteps
import support.ProductSteps
import java.math.BigDecimal

/**
 * J045: from the payments menu the counterparty payment picks a counterparty the company paid before (its INN and
 * account come in), refuses an order without a purpose with the bank's message, and with one creates the order, whose
 * details then show.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RallaRexFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun payCounterparty_pickedFromSearch_purposeRequired() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        val card = PaymentsSteps.cardAccount(seeded)
        // The INN and account are set on the returned operation. The test then expects the
        // counterparty search to list these values under the name.
        TransactionRoutes.addOperation(bank, seeded.account, "Credit", BigDecimal("700"), "Executed", "ООО Берёзка", "Оплата по счёту 5").apply {
            counterpartyInn = "7709876543"; counterpartyAccount = "40702810900000000077"
        }
        // A second counterparty, on the card account, makes the search show two entries, so
        // picking ООО Берёзка is checked against the other one's data.
        TransactionRoutes.addOperation(bank, card, "Credit", BigDecimal("300"), "Executed", "ИП Сидоров", "Оплата по счёту 6").apply {
            counterpartyInn = "770200112233"; counterpartyAccount = "40802810900000000088"
        }
        val activity = AccountsSteps.signIn(seeded)

        PaymentsSteps.openPayments(activity)
        AppHarness.until { "Контрагенту" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Контрагенту")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "rallaRexObdatorName") != null }
        AppHarness.tap(activity, "rallaRexObdatorName")
        AppHarness.until { "ИП Сидоров" in AppHarness.texts(activity) && "ООО Берёзка" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "ООО Берёзка")
        // The wait is on the account number; the INN and name are asserted once it has arrived.
        AppHarness.until { AppHarness.shown(activity, "rallaRexBankAccountNumber") == "40702810900000000077" }
        assertEquals("7709876543", AppHarness.shown(activity, "rallaRexInn"))
        assertEquals("ООО Берёзка", AppHarness.shown(activity, "rallaRexObdatorName"))

        AppHarness.type(activity, "rallaRexAmount", "1500")
        AppHarness.tap(activity, "rallaRexSubmit")
        // The bank's message is compared in compact form, without spaces, as the dialog texts are.
        AppHarness.until { "Givethepayment'spurpose." in AccountsSteps.dialogTexts() }
        // The amount is not typed again after this dismissal, so the second submit relies on the
        // form keeping 1500 and the picked counterparty.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()

        AppHarness.type(activity, "rallaRexMessage", "Оплата по счёту 7. Без НДС")
        AppHarness.tap(activity, "rallaRexSubmit")
        // The created order opens in the operation's details, as the bank gives it back.
        AppHarness.until {
            // The submit button being gone together with the purpose being shown marks that the
            // details have replaced the form.
            AppHarness.find(AppHarness.root(activity), "rallaRexSubmit") == null && "Оплата по счёту 7. Без НДС" in AppHarness.texts(activity)
        }
        val details = AppHarness.texts(activity)
        assertTrue(details.toString(), AppHarness.find(AppHarness.root(activity), "rallaRexSubmit") == null)
        assertTrue(details.toString(), listOf("40702810900000000077", "7709876543", "ООО Берёзка").all { it in details })
        // The amount is matched in compact form as 1500,00, with a decimal comma and two places.
        assertTrue(details.toString(), details.map(AccountsSteps::compact).any { "1500,00" in it })
    }
}
