package ru.welrera.incoming_b2b_payments.ui.registration

import android.widget.EditText
import backend.B2bRoutes
import backend.SbpRoutes
import backend.SytaVelRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import ru.welrera.incoming_b2b_payments.ui.invoice.InvoiceB2bPaymentFragment
import support.AccountsSteps
import support.AppHarness
import support.ProductSteps
import welrera.ru.commonapp.ui.sbp.invoiceB2b.InvoiceB2bFinalStatusFragment

/**
 * J063: receiving payments from companies: the registration form (the talsaVex link) refuses Continue without a kind
 * of business; the field's end icon opens the kinds, one is chosen and the point is registered with it; the bank's
 * comet message of the registration brings the invoice form by itself; Create opens the invoice's final status.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TalsaVexRegistrationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun j063_registrationNeedsAKindOfBusiness_chosenFromTheFieldsIcon() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        SytaVelRoutes.addMerchantCategory(bank, "5045", "Компьютеры и оборудование", "Оптовая торговля")
        SbpRoutes.setPaymentLimit(bank, "B2B", 1.0, 1_000_000.0)
        val activity = AccountsSteps.signIn(seeded)
        ProductSteps.open(activity, "welrera://talsaVex")
        AppHarness.until { ProductSteps.screen(activity) is RegistrationTspB2bFragment && "150 000,00 ₽" in AppHarness.texts(activity).map(ProductSteps::plain) }

        AppHarness.tap(activity, "nextStepButton")
        AppHarness.until { "Registration error" in AppHarness.texts(activity) }
        assertEquals(null, B2bRoutes.point(bank, seeded.company).mcc)
        AppHarness.tap(activity, "text_input_end_icon")
        AppHarness.until { "Оптовая торговля" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Оптовая торговля")
        AppHarness.until { "5045 - Компьютеры и оборудование" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "5045 - Компьютеры и оборудование")
        AppHarness.until { ProductSteps.screen(activity) is RegistrationTspB2bFragment }
        AppHarness.tap(activity, "nextStepButton")
        AppHarness.until { B2bRoutes.point(bank, seeded.company).mcc != null }
        assertEquals("5045", B2bRoutes.point(bank, seeded.company).mcc)
        AppHarness.until { ProductSteps.screen(activity) is InvoiceB2bPaymentFragment }
        assertTrue(ProductSteps.shown(activity).toString(), ProductSteps.screen(activity) is InvoiceB2bPaymentFragment)

        // Create: the final status shows the invoice the bank recorded for the QR code.
        // The amount ("b") and the purpose ("k") are the form's own input views, each holding its field.
        (AppHarness.find(AppHarness.view(activity, "b"), "textInputEditText") as EditText).setText("12000")
        (AppHarness.find(AppHarness.view(activity, "k"), "textInputEditText") as EditText).setText("Оплата по счёту 25")
        AppHarness.idle()
        ProductSteps.tapText(activity, "Nds 20 label")
        AppHarness.tap(activity, "i")
        AppHarness.until { ProductSteps.screen(activity) is InvoiceB2bFinalStatusFragment && "+ 12 000,00 ₽" in AppHarness.texts(activity).map(ProductSteps::plain) }
        assertTrue(AppHarness.texts(activity).toString(), "+ 12 000,00 ₽" in AppHarness.texts(activity).map(ProductSteps::plain))
    }

    @Test
    fun j063_invoiceFormNamesTheCompany() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        SbpRoutes.setPaymentLimit(bank, "B2B", 1.0, 1_000_000.0)
        B2bRoutes.point(bank, seeded.company).mcc = "5045"
        val activity = AccountsSteps.signIn(seeded)
        ProductSteps.open(activity, "welrera://talsaVex")
        AppHarness.until { ProductSteps.screen(activity) is InvoiceB2bPaymentFragment }

        // The form's fixed field ("n") holds the company's name, not its INN.
        fun company() = (AppHarness.find(AppHarness.view(activity, "n"), "textInputEditText") as EditText).text.toString()
        AppHarness.until { company().isNotEmpty() }
        assertEquals("ООО Ромашка", company())
    }

    @Test
    fun j063_accountListOpenedAndClosed_formStillRegistersAfterTheKindOfBusiness() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        SytaVelRoutes.addMerchantCategory(bank, "5045", "Компьютеры и оборудование", "Оптовая торговля")
        SbpRoutes.setPaymentLimit(bank, "B2B", 1.0, 1_000_000.0)
        val activity = AccountsSteps.signIn(seeded)
        ProductSteps.open(activity, "welrera://talsaVex")
        AppHarness.until { ProductSteps.screen(activity) is RegistrationTspB2bFragment && "150 000,00 ₽" in AppHarness.texts(activity).map(ProductSteps::plain) }

        // The account selector opens the list and closes it again, then the kind of business is chosen.
        AppHarness.tap(activity, "accountSelector")
        AppHarness.tap(activity, "accountSelector")
        AppHarness.tap(activity, "text_input_end_icon")
        AppHarness.until { "Оптовая торговля" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Оптовая торговля")
        AppHarness.until { "5045 - Компьютеры и оборудование" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "5045 - Компьютеры и оборудование")
        AppHarness.until { ProductSteps.screen(activity) is RegistrationTspB2bFragment }

        // Back on the form, Continue still registers the point with the chosen kind.
        AppHarness.tap(activity, "nextStepButton")
        AppHarness.until { B2bRoutes.point(bank, seeded.company).mcc != null }
        assertEquals("5045", B2bRoutes.point(bank, seeded.company).mcc)
    }
}
