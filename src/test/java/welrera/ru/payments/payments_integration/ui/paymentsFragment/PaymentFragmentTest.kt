package welrera.ru.payments.payments_integration.ui.paymentsFragment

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
import welrera.ru.payments.common_payments.views.IncomeTypeCodeFragment
import java.math.BigDecimal

/**
 * J039: the payment screen hosts the form the payments menu chose; for a payment to a person's account the form offers
 * the income type code, whose choice opens in the same screen and comes back to the form; an order without an amount
 * is refused with the bank's message.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun personsAccount_incomeTypeCodeChosen_noAmountRefused() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        val card = PaymentsSteps.cardAccount(seeded)
        TransactionRoutes.addOperation(bank, card, "Credit", BigDecimal("900"), "Executed", "Петров Пётр Петрович", "Возмещение расходов").apply {
            counterpartyInn = "770212345678"; counterpartyAccount = "40817810900000000055"
        }
        val activity = AccountsSteps.signIn(seeded)

        PaymentsSteps.openPayments(activity)
        AppHarness.until { "Контрагенту" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Контрагенту")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "rallaRexObdatorName") != null }
        assertEquals(PaymentFragment::class.java, ProductSteps.shown(activity))
        AppHarness.tap(activity, "rallaRexObdatorName")
        AppHarness.until { "Петров Пётр Петрович" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Петров Пётр Петрович")
        AppHarness.until { AppHarness.shown(activity, "rallaRexBankAccountNumber") == "40817810900000000055" }

        // A person's account: the form offers the income type code; its choice opens over the form and fills it.
        AppHarness.tap(activity, "rallaRexIncomeType")
        val payment = ProductSteps.screen(activity)!!
        AppHarness.until { payment.childFragmentManager.fragments.lastOrNull() is IncomeTypeCodeFragment && "Income type1" in AppHarness.texts(activity) }
        AppHarness.tap(activity, "incomeType1")
        AppHarness.until { AppHarness.shown(activity, "rallaRexIncomeType") == "Income type1" }
        assertEquals(PaymentFragment::class.java, ProductSteps.shown(activity))

        // No amount: the bank refuses the order.
        AppHarness.type(activity, "rallaRexMessage", "Возмещение расходов за март")
        AppHarness.tap(activity, "rallaRexSubmit")
        AppHarness.until { "Theamountmustbeabovezero." in AccountsSteps.dialogTexts() }
        assertTrue(AccountsSteps.dialogTexts().toString(), "Theamountmustbeabovezero." in AccountsSteps.dialogTexts())
        assertEquals("Income type1", AppHarness.shown(activity, "rallaRexIncomeType"))
    }
}
