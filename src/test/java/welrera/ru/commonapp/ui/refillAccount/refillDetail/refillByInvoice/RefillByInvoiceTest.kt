package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import support.AccountsSteps
import support.AppHarness
import support.ProductSteps
import java.math.BigDecimal

/**
 * J049: from an account's page the refill sheet issues an invoice to a customer: the bank gives its number, an INN with a wrong check digit and an
 * invoice without products are refused, two products are summed, and the invoice, previewed as the bank's PDF, is sent to the customer.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RefillByInvoiceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun text(activity: android.app.Activity, name: String) =
        (AppHarness.find(AppHarness.root(activity), name) as? android.widget.TextView)?.text?.toString()

    /** Signs in with two accounts and opens a new invoice from the first one's refill sheet, once the bank has given its number. */
    private fun openNewInvoice(): welrera.ru.commonapp.ui.main.MainActivity {
        val seeded = AccountsSteps.client()
        seeded.account.name = "Основной"
        AppHarness.backend.bank().addAccount(seeded.company, "RUR", BigDecimal("20000.00"), "CheckingAccount").name = "Резервный"
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { "Основной" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Основной")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "refillView") != null }
        AppHarness.tap(activity, "refillView")
        AppHarness.until { ShadowDialog.getLatestDialog()?.window?.decorView?.let { AppHarness.find(it, "refillByInvoice") } != null }
        AppHarness.find(ShadowDialog.getLatestDialog().window!!.decorView, "refillByInvoice")!!.performClick()
        AppHarness.until { text(activity, "pp") == "1" }
        return activity
    }

    private fun addProduct(activity: android.app.Activity, name: String, count: String, price: String) {
        AppHarness.tap(activity, "qf")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "thirdInput") != null }
        AppHarness.type(activity, "thirdInput", name)
        AppHarness.type(activity, "secondInput", count)
        AppHarness.type(activity, "fourthInput", price)
        AppHarness.tap(activity, "submitButton")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "thirdInput") == null && AppHarness.find(AppHarness.root(activity), "qf") != null }
    }

    @Test
    fun noProductsRefused_twoAreSummed_thenTheInvoiceIsSent() {
        val activity = openNewInvoice()
        assertTrue("${ProductSteps.shown(activity)} ${AppHarness.texts(activity)}", text(activity, "pp") == "1")

        AppHarness.type(activity, "Rc", "ООО Покупатель")
        AppHarness.type(activity, "Xo", "7702000001")
        AppHarness.type(activity, "uq", "770201001")
        AppHarness.type(activity, "mp", "buyer@example.com")
        AppHarness.type(activity, "np", "Оплата поставки")
        // 7702000001's check digit is wrong: the form's INN validator refuses it before the bank is asked.
        AppHarness.tap(activity, "c5")
        AppHarness.until { "Inn check digit error" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Inn check digit error" in AppHarness.texts(activity) &&
            "Не добавлено ни одного продукта/услуги" !in AppHarness.texts(activity))
        AppHarness.type(activity, "Xo", "7702000004")
        AppHarness.tap(activity, "c5")
        AppHarness.until { "Не добавлено ни одного продукта/услуги" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Не добавлено ни одного продукта/услуги" in AppHarness.texts(activity))

        addProduct(activity, "Стол", "2", "1500")
        addProduct(activity, "Стул", "1", "2000")
        AppHarness.until { AccountsSteps.compact(text(activity, "Ru").orEmpty()).startsWith("5000") }
        assertTrue(AppHarness.texts(activity).toString(), AccountsSteps.compact(text(activity, "Ru").orEmpty()).startsWith("5000"))

        AppHarness.tap(activity, "c5")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "createInvoiceButton") != null }
        // The preview shows the invoice the bank drew.
        AppHarness.until { support.RefillSteps.pdfPageDrawn(activity) }
        assertTrue("blank preview: ${ProductSteps.shown(activity)} ${AppHarness.texts(activity)}", support.RefillSteps.pdfPageDrawn(activity))
        AppHarness.tap(activity, "createInvoiceButton")
        AppHarness.until { AppHarness.texts(activity).any { "buyer@example.com" in it } }
        assertTrue("${ProductSteps.shown(activity)} ${AppHarness.texts(activity)}", AppHarness.texts(activity).any { "buyer@example.com" in it })
    }

    /** J049: the VAT kind is picked before any product is added; the form stays open and sums the product added after. */
    @Test
    fun vatPickedBeforeAnyProduct_theFormStaysOpenAndSums() {
        val activity = openNewInvoice()

        AppHarness.tap(activity, "zq")
        AppHarness.until { ShadowDialog.getLatestDialog()?.window?.decorView?.let { AppHarness.find(it, "nds_without") } != null }
        AppHarness.find(ShadowDialog.getLatestDialog().window!!.decorView, "nds_without")!!.performClick()
        AppHarness.idle()

        addProduct(activity, "Стол", "2", "1500")
        AppHarness.until { AccountsSteps.compact(text(activity, "Ru").orEmpty()).startsWith("3000") }
        assertTrue(AppHarness.texts(activity).toString(), AccountsSteps.compact(text(activity, "Ru").orEmpty()).startsWith("3000"))

        // The field shown as the price keeps two fraction digits: 1.555 is cut to 1.55, and 1,55 ₽ x 1000 adds 1 550.
        addProduct(activity, "Кабель", "1.555", "1000")
        AppHarness.until { AccountsSteps.compact(text(activity, "Ru").orEmpty()).startsWith("4550") }
        assertTrue(AppHarness.texts(activity).toString(), AccountsSteps.compact(text(activity, "Ru").orEmpty()).startsWith("4550"))
    }
}
