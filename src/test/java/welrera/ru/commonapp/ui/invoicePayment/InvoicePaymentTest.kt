package welrera.ru.commonapp.ui.invoicePayment

import android.widget.TextView
import backend.ActRoutes
import backend.RefillRoutes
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

/**
 * J036: another company of the bank issues the company an invoice; the bank's message about it in the events feed
 * opens the invoice, whose payment opens the payment form filled in with the issuer's requisites; its second step
 * offers the invoice's sum and refuses an emptied one.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class InvoicePaymentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun text(activity: android.app.Activity, name: String): String =
        (AppHarness.find(AppHarness.root(activity), name) as? TextView)?.text?.toString().orEmpty()

    @Test
    fun invoiceFromTheFeed_isPaidThroughTheFilledInForm() {
        val bank = AppHarness.backend.bank()
        val issuer = AccountsSteps.client(firstName = "Пётр", companyName = "ООО Лютик")
        issuer.company.inn = "7702345672" // the payment form checks the payee INN's check digit
        val seeded = AccountsSteps.client()
        val invoice = ActRoutes.addInvoice(bank, issuer.account, "17", seeded.company.name, seeded.company.inn, "", "Консультация:2:1500")
        RefillRoutes.addInvoiceEvent(bank, seeded.company, invoice)
        val activity = AccountsSteps.signIn(seeded)

        AppHarness.tap(activity, "navigation_chats")
        val message = "ООО Лютик выставил счёт №17 на 3000.00 ₽"
        AppHarness.until { message in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, message)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "actionButton") != null }
        AppHarness.tap(activity, "actionButton")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "payButton") != null }
        AppHarness.tap(activity, "payButton")
        AppHarness.until { text(activity, "accountEditText").isNotEmpty() }
        assertEquals(AppHarness.texts(activity).toString(), issuer.account.number, text(activity, "accountEditText"))
        assertEquals(issuer.company.inn, text(activity, "secondMbEditText"))
        assertEquals("ООО Лютик", text(activity, "firstMbEditText"))

        AppHarness.type(activity, "fifthPlainEditText", "Оплата по счёту №17. Без НДС")
        AppHarness.tap(activity, "submitButton")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "et_sum") != null }
        assertTrue(AppHarness.texts(activity).toString(), AccountsSteps.compact(text(activity, "et_sum")).startsWith("3000"))

        // An emptied sum is refused.
        AppHarness.type(activity, "et_sum", "")
        AppHarness.tap(activity, "btn_continue")
        assertEquals("Укажите сумму платежа", text(activity, "tv_free_sum"))
    }
}
