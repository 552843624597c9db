package welrera.ru.commonapp.ui.newPayment.qr

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import support.AccountsSteps
import support.AppHarness
import support.PaymentsSteps
import support.ProductSteps
import support.ScanSteps

/**
 * J034: from the payments menu the invoice scanner opens (the camera allowed); a picture of a code picked in it is
 * read by the app: a code that is no payment gets the scanner's error, an invoice's payment QR (ST00012) opens the
 * payment form filled with the requisites the app read from it, the payee named as the bank finds its INN. "Распознать счёт" opens the bill sheet, whose gallery row
 * opens the picker; the picked picture is sent for recognition: a picture without the bill's code is not recognized,
 * the bill's opens the payment form filled from it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InvoiceQrReaderTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun invoiceQr_fillsThePaymentForm_otherCodeIsAnError() {
        AccountsSteps.client(companyName = "ООО «Поставщик-Север»").company.inn = "7707083893"
        val seeded = AccountsSteps.client()
        PaymentsSteps.cardAccount(seeded)
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { "Карточный" in AppHarness.texts(activity) }
        PaymentsSteps.openPayments(activity)
        AppHarness.until { "Контрагенту" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Оплата по QR-коду")
        AppHarness.until { shadowOf(activity).lastRequestedPermission != null }
        ScanSteps.allow(activity)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "actionButton") != null }

        AppHarness.tap(activity, "actionButton")
        val other = ScanSteps.code("Столик 12, заказ 5")
        AppHarness.until { ScanSteps.pick(activity, other) }
        AppHarness.until { "Qr reader error message" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Qr reader error message" in AppHarness.texts(activity))

        // The scanner takes the next code two seconds after the last one.
        Thread.sleep(2100)
        AppHarness.tap(activity, "actionButton")
        val invoice = ScanSteps.code("ST00012|Name=ООО «Поставщик»|PersonalAcc=40702810048000000001|BankName=ПАО Банк"
                + "|BIC=044525225|CorrespAcc=30101810400000000225|Sum=150050|Purpose=Оплата по счёту 5|PayeeINN=7707083893|KPP=770701001")
        AppHarness.until { ScanSteps.pick(activity, invoice) }
        AppHarness.until { "ООО «Поставщик-Север»" in AppHarness.texts(activity) }
        val form = AppHarness.texts(activity)
        assertTrue(form.toString(), listOf("ООО «Поставщик-Север»", "7707083893", "770701001", "40702810048000000001", "1500.5", "Оплата по счёту 5").all { it in form })
    }

    /** A budget payment's QR (a KBK, no payee INN) read from the scanner opens the payment form filled from it. */
    @Test
    fun budgetQrWithoutPayeeInn_opensThePaymentForm() {
        val seeded = AccountsSteps.client()
        PaymentsSteps.cardAccount(seeded)
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { "Карточный" in AppHarness.texts(activity) }
        PaymentsSteps.openPayments(activity)
        AppHarness.until { "Контрагенту" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Оплата по QR-коду")
        AppHarness.until { shadowOf(activity).lastRequestedPermission != null }
        ScanSteps.allow(activity)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "actionButton") != null }

        AppHarness.tap(activity, "actionButton")
        val budget = ScanSteps.code("ST00012|Name=УФК по Тульской области|PersonalAcc=03100643000000018500|BankName=ОТДЕЛЕНИЕ ТУЛА"
                + "|BIC=017003983|CBC=18210102010011000110|OKTMO=70701000|Sum=432100|Purpose=Налог за 2025 год")
        AppHarness.until { ScanSteps.pick(activity, budget) }
        AppHarness.until { "03100643000000018500" in AppHarness.texts(activity) }
        val form = AppHarness.texts(activity)
        assertTrue(form.toString(), listOf("УФК по Тульской области", "03100643000000018500").all { it in form })
    }

    @Test
    fun billSheet_aPictureWithoutTheCodeIsNotRecognized_theRecognizedBillFillsThePaymentForm() {
        val seeded = AccountsSteps.client()
        PaymentsSteps.cardAccount(seeded)
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { "Карточный" in AppHarness.texts(activity) }
        PaymentsSteps.openPayments(activity)
        AppHarness.until { "Распознать счёт" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Распознать счёт")
        fun latest() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        fun shows(text: String) = latest()?.let { text in AppHarness.texts(it) } == true
        // Frames come at the display's pace, so the scanner's loop repeats without end until the bank answers, by comet or
        // by the app's poll 28 s on (host.ShadowEndlessAnimator); the app's clock moves on 200 ms a round meanwhile.
        ShadowChoreographer.setPaused(true)
        fun pickBill(picture: java.io.File) {
            AppHarness.until(step = 50) { shows("Bill chooser third label") }
            // The gallery row, tapped on its label; the photos allowed, the picker hands the bill's picture.
            ProductSteps.tapText(latest()!!) { it == "Bill chooser third label" }
            AppHarness.until(step = 50) { ScanSteps.allow(activity); ScanSteps.pick(activity, picture) }
        }

        pickBill(ScanSteps.code("Счёт 5"))
        AppHarness.until(40_000, 200) { shows("Recognition failed title") }
        assertTrue(shows("Recognition failed title"))
        ProductSteps.tapText(latest()!!) { it == "Выбрать другой файл" }

        pickBill(ScanSteps.code("ST00012|Name=ООО «Поставщик»|PersonalAcc=40702810048000000001|BankName=ПАО Банк"
                + "|BIC=044525225|CorrespAcc=30101810400000000225|PayeeINN=7707083893|KPP=770701001|Sum=150050|Purpose=Оплата по счёту 5"))
        AppHarness.until(40_000, 200) { shows("Проверить реквизиты") }
        ProductSteps.tapText(latest()!!) { it == "Проверить реквизиты" }
        AppHarness.until(step = 50) { "Оплата по счёту 5" in AppHarness.texts(activity) }
        val form = AppHarness.texts(activity)
        assertTrue(form.toString(), listOf("ООО «Поставщик»", "7707083893", "770701001", "40702810048000000001", "1500.5", "Оплата по счёту 5").all { it in form })
    }
}
