package welrera.ru.commonapp.ui.createAct

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import backend.ActRoutes
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.DetailSteps
import support.HistorySteps
import support.ProductSteps
import support.SignIn
import welrera.ru.commonapp.ui.createActPreview.CreateActPreviewFragment

/** J087: an act for a paid invoice, from the payment's details: the invoice's products and VAT; no number is refused, then it is saved at the bank and its preview opens. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreateActTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    private fun field(root: View): EditText? = root as? EditText
        ?: (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }

    private fun texts(activity: android.app.Activity) = AppHarness.texts(activity).map(ProductSteps::plain)

    /** Invoice 12 (Монтаж 2 × 1 500, Настройка 1 × 1 200) paid by ООО Клиент: from the payment's details the act's form opens; gives the activity and the invoice. */
    private fun openAct(seeded: HistorySteps.Seeded): Pair<welrera.ru.commonapp.ui.main.MainActivity, String> {
        val invoice = ActRoutes.addInvoice(AppHarness.backend.bank(), seeded.account, "12", "ООО Клиент", "7701002003", "770101001", "Монтаж:2:1500", "Настройка:1:1200")
        HistorySteps.operation(seeded, "Debet", "4200.00", "Executed", counterparty = "ООО Клиент", purpose = "Оплата по счёту 12")
            .invoiceId = invoice
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { "Оплата по счёту 12" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Оплата по счёту 12")
        DetailSteps.tapAction(activity, "Action create act")
        AppHarness.until { SignIn.shown(activity) is CreateActFragment && texts(activity).any { it.contains("4 200") } }
        return activity to invoice
    }

    @Test
    @Config(qualifiers = "h1600dp") // a long screen: the account selector under the form shows
    fun j087_actFromThePaidInvoice_withoutANumberIsRefused_thenSaved() {
        val seeded = HistorySteps.client()
        val bank = AppHarness.backend.bank()
        // The act starts from the invoice: its customer, two products, 4 200 ₽ with 700 ₽ of VAT at 20 %.
        val (activity, invoice) = openAct(seeded)
        val shown = texts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("ООО Клиент", "Монтаж", "Настройка")))
        assertTrue(shown.toString(), shown.any { it.contains("700") } && shown.any { it.contains("НДС 20%") })
        // The account selector draws the account's name under its balance, not over it.
        assertTrue(AppHarness.view(activity, "sumTextView").bottom <= AppHarness.view(activity, "accountNameTextView").top)

        // Without a number the act is not saved.
        val number = field(AppHarness.view(activity, "paymentInput"))!!
        number.setText("")
        AppHarness.tap(activity, "submitButton")
        AppHarness.until { "Act number error" in texts(activity) }
        assertTrue(texts(activity).toString(), "Act number error" in texts(activity))
        assertNull(ActRoutes.actFor(bank, invoice))

        number.setText("7")
        AppHarness.idle()
        AppHarness.tap(activity, "submitButton")
        AppHarness.until { ActRoutes.actFor(bank, invoice) != null }
        val act = ActRoutes.actFor(bank, invoice)!!
        assertEquals("7" to 2, act.number to act.saved.getAsJsonArray("Products").size())
        // The saved act opens in its preview.
        AppHarness.until { SignIn.shown(activity) is CreateActPreviewFragment }
        assertTrue(SignIn.shown(activity).toString(), SignIn.shown(activity) is CreateActPreviewFragment)
    }

    /** J087: a tap on the account selector lists the company's accounts; a row's tap makes that account the act's and closes the list. */
    @Test
    @Config(qualifiers = "h1600dp")
    fun j087_theSelectorsListPicksTheSecondAccount() {
        val seeded = HistorySteps.client()
        AppHarness.backend.bank().addAccount(seeded.company, "RUR", java.math.BigDecimal("42000.00"), "CheckingAccount").name = "Запасной"
        val activity = openAct(seeded).first

        HistorySteps.touch(activity, "bankAccountSelector")
        AppHarness.until { "Запасной" in texts(activity) }
        ProductSteps.tapText(activity, "Запасной")
        val name = AppHarness.view(activity, "accountNameTextView") as android.widget.TextView
        AppHarness.until { name.text.contains("Запасной") }
        assertTrue(name.text.toString(), name.text.contains("Запасной"))
        assertNull("the list closes", AppHarness.find(AppHarness.root(activity), "listRecycler"))
    }

    /** J087: the VAT sheet's custom value: more than the act's total is refused, a typed 500 is the act's VAT. */
    @Test
    fun j087_customVat_tooMuchRefused_thenTheTypedVatOnTheAct() {
        val activity = openAct(HistorySteps.client()).first

        AppHarness.tap(activity, "headerLayout")
        val sheet = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView }
        AppHarness.until { sheet()?.let { "Custom value" in AppHarness.texts(it) } == true }
        ProductSteps.tapText(sheet()!!) { it == "Custom value" }
        val vat = field(AppHarness.find(sheet()!!, "moneyInput")!!)!!
        vat.setText("5000")
        AppHarness.idle()
        assertTrue(AppHarness.texts(sheet()!!).toString(), "Amount exceeds sum error" in AppHarness.texts(sheet()!!))
        vat.setText("500")
        AppHarness.idle()
        AppHarness.find(sheet()!!, "moneyButton")!!.performClick()
        AppHarness.until { texts(activity).none { it.contains("НДС 20%") } }
        val shown = texts(activity)
        assertTrue(shown.toString(), shown.any { it.startsWith("500,00") } && shown.none { it.startsWith("700") })
    }
}
