/*
 * Covers the act preview reached from a paid invoice's payment details. One test e-mails the act:
 * an invalid address is refused with nothing sent, then a valid one is recorded in act.sentTo and
 * confirmed on screen. Another opens Edit on an act saved with its own VAT sum, checks the form
 * shows that sum, and checks that saving keeps it. The last writes the add-stamp sheet's argument
 * and result bundles to a Parcel and reads them back equal.
 */
package welrera.ru.commonapp.ui.createActPreview

import android.net.Uri
import android.os.Parcel
import backend.ActRoutes
import com.google.firebase.FirebaseApp
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.DetailSteps
import support.HistorySteps
import support.ProductSteps
import support.SignIn
import welrera.ru.commonapp.ui.createActPreview.addStampAct.AddStampActFragment
import welrera.ru.commonapp.ui.createActPreview.addStampAct.AddStampActParams
import welrera.ru.commonapp.ui.createActPreview.addStampAct.StampActResultParams

/** J088: the act made for a paid invoice, opened from the payment's details, is e-mailed: a wrong address is refused first. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreateActPreviewTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    /**
     * Screen texts go through ProductSteps.plain, so matches such as "4 200" and "500,00" run on
     * its output.
     */
    private fun texts(activity: android.app.Activity) = AppHarness.texts(activity).map(ProductSteps::plain)

    /** Types the address into the e-mail sheet's field. */
    private fun email(activity: android.app.Activity, text: String) {
        (DetailSteps.view(activity, "formInputEditText") as android.widget.EditText).setText(text)
        // Runs the paused main looper's queued work so the form has the new text before the
        // confirm tap.
        AppHarness.idle()
    }

    @Test
    fun j088_theActIsEmailed_afterAWrongAddress() {
        val seeded = HistorySteps.client()
        val bank = AppHarness.backend.bank()
        // The products give 2 × 1500 + 1 × 1200 = 4200, matching the payment's 4200.00.
        val invoice = ActRoutes.addInvoice(bank, seeded.account, "14", "ООО Клиент", "7701002003", "770101001", "Монтаж:2:1500", "Настройка:1:1200")
        HistorySteps.operation(seeded, "Debet", "4200.00", "Executed", counterparty = "ООО Клиент", purpose = "Оплата по счёту 14")
            .invoiceId = invoice
        val act = ActRoutes.addAct(bank, seeded.company, "9", invoice)
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { "Оплата по счёту 14" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Оплата по счёту 14")
        DetailSteps.tapAction(activity, "Акт № 9")
        // The act loads after the screen shows; its loader is gone and its preview shows once the act (and its id) came.
        AppHarness.until {
            SignIn.shown(activity) is CreateActPreviewFragment && AppHarness.find(AppHarness.root(activity), "loader") == null &&
                AppHarness.find(AppHarness.root(activity), "previewLayout") != null
        }

        AppHarness.tap(activity, "sendEmailButton")
        AppHarness.until { AppHarness.find(DetailSteps.top(activity), "formInputEditText") != null }
        // An address with no dot after the at sign, which the form refuses at 511.
        email(activity, "buh@klient")
        DetailSteps.view(activity, "formConfirmButton").performClick()
        AppHarness.until { "Error email invalid" in DetailSteps.texts(activity) }
        assertTrue(DetailSteps.texts(activity).toString(), "Error email invalid" in DetailSteps.texts(activity))
        // The refused address sent nothing.
        assertEquals(emptyList<String>(), act.sentTo)

        email(activity, "buh@klient.ru")
        DetailSteps.view(activity, "formConfirmButton").performClick()
        AppHarness.until { "Send act success: buh@klient.ru" in texts(activity) }
        // Exactly one send, to the valid address.
        assertEquals(texts(activity).toString(), listOf("buh@klient.ru"), act.sentTo)
        assertTrue(texts(activity).toString(), "Send act success: buh@klient.ru" in texts(activity))
    }

    /** J088: an act saved with its own VAT sum opens from the preview's Edit with that sum, and saved again keeps it. */
    @Test
    fun j088_editShowsTheActsOwnVat_andSavingKeepsIt() {
        val seeded = HistorySteps.client()
        val bank = AppHarness.backend.bank()
        val invoice = ActRoutes.addInvoice(bank, seeded.account, "15", "ООО Клиент", "7701002003", "770101001", "Монтаж:2:1500", "Настройка:1:1200")
        HistorySteps.operation(seeded, "Debet", "4200.00", "Executed", counterparty = "ООО Клиент", purpose = "Оплата по счёту 15")
            .invoiceId = invoice
        val act = ActRoutes.addAct(bank, seeded.company, "9", invoice)
        // Gives the saved act its own VAT type and a 500 sum instead of the invoice's rate.
        act.saved.addProperty("NdsType", "None")
        act.saved.addProperty("NdsSum", 500.0)
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { "Оплата по счёту 15" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Оплата по счёту 15")
        DetailSteps.tapAction(activity, "Акт № 9")
        AppHarness.until {
            SignIn.shown(activity) is CreateActPreviewFragment && AppHarness.find(AppHarness.root(activity), "loader") == null &&
                AppHarness.find(AppHarness.root(activity), "previewLayout") != null
        }

        AppHarness.tap(activity, "editButton")
        AppHarness.until { SignIn.shown(activity) is welrera.ru.commonapp.ui.createAct.CreateActFragment && texts(activity).any { it.contains("4 200") } }
        // The form shows the act's 500,00 rather than a VAT worked out from a rate.
        assertTrue(texts(activity).toString(), texts(activity).any { it.startsWith("500,00") })

        val before = act.saved
        AppHarness.tap(activity, "submitButton")
        // Saving replaces act.saved with a new object, so the identity check ends the wait only
        // after the bank stored the new save.
        AppHarness.until { act.saved !== before }
        assertEquals(500.0, act.saved.get("NdsSum").asDouble, 0.001)
    }

    /** J088: the add-stamp sheet's arguments and its result, holding a cropped image's uri, survive the parcel Android keeps them in. */
    @Test
    fun j088_stampUrisSurviveAParcel() {
        // Uri.fromFile only builds a file uri; the file need not exist.
        val uri = Uri.fromFile(File("/data/crop/signature.png"))
        val parcel = Parcel.obtain()
        // createArguments puts the params under "params", the key read back at 561.
        parcel.writeBundle(AddStampActFragment.createArguments(AddStampActParams(uri, null)))
        parcel.writeBundle(android.os.Bundle().apply { putSerializable("SUCCESSFULLY_ADDED_SEAL_OR_SIGNATURE_BUNDLE", StampActResultParams(null, uri)) })
        // Rewinds the parcel; the bundles are then read in the order they were written.
        parcel.setDataPosition(0)
        // The app's class loader lets the bundles restore its Serializable params.
        val loader = AddStampActParams::class.java.classLoader
        assertEquals(AddStampActParams(uri, null), parcel.readBundle(loader)!!.getSerializable("params"))
        assertEquals(StampActResultParams(null, uri), parcel.readBundle(loader)!!.getSerializable("SUCCESSFULLY_ADDED_SEAL_OR_SIGNATURE_BUNDLE"))
        parcel.recycle()
    }
}
