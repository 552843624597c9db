package welrera.ru.commonapp.ui.createActPreview

import backend.ActRoutes
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.DetailSteps
import support.HistorySteps
import support.ProductSteps
import welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail.SendCreateActEmailFragment

/** J088: the act of a paid invoice, opened from the payment's details, is sent by e-mail; an address without a domain is refused. */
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

    /** The e-mail sheet's window, while it is shown. */
    private fun emailSheet(activity: androidx.fragment.app.FragmentActivity): android.view.View? {
        fun find(fm: androidx.fragment.app.FragmentManager): SendCreateActEmailFragment? =
            fm.fragments.firstNotNullOfOrNull { it as? SendCreateActEmailFragment ?: find(it.childFragmentManager) }
        return find(activity.supportFragmentManager)?.let { it.dialog?.window?.decorView ?: it.view }
    }

    @Test
    fun j088_actIsSentByEmail_anAddressWithoutADomainIsRefused() {
        val seeded = HistorySteps.client()
        val bank = AppHarness.backend.bank()
        val invoice = ActRoutes.addInvoice(bank, seeded.account, "14", "ООО Клиент", "7701002003", "770101001", "Аудит:1:9000")
        val act = ActRoutes.addAct(bank, seeded.company, "5", invoice)
        HistorySteps.operation(seeded, "Debet", "9000.00", "Executed", counterparty = "ООО Клиент", purpose = "Оплата по счёту 14")
            .invoiceId = invoice
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { "Оплата по счёту 14" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Оплата по счёту 14")
        AppHarness.until { DetailSteps.sheet(activity)?.let { "Акт № 5" in AppHarness.texts(it) } == true }
        ProductSteps.tapText(DetailSteps.sheet(activity)!!) { it == "Акт № 5" }

        AppHarness.until { AppHarness.find(AppHarness.root(activity), "sendEmailButton") != null }
        AppHarness.tap(activity, "sendEmailButton")
        fun layout() = emailSheet(activity)?.findViewById<com.google.android.material.textfield.TextInputLayout>(welrera.ru.commonapp.R.id.inputLayout)
        AppHarness.until { layout() != null }
        val field = layout()?.editText ?: error("no e-mail sheet: " + AppHarness.texts(activity))

        field.setText("buh@klient")
        AppHarness.idle()
        emailSheet(activity)!!.findViewById<android.view.View>(welrera.ru.commonapp.R.id.confirmButton).performClick()
        AppHarness.until { layout()?.error?.toString() == "Error email invalid" }
        assertEquals("Error email invalid", layout()?.error?.toString())
        assertEquals(emptyList<String>(), act.sentTo)

        field.setText("buh@klient.ru")
        AppHarness.idle()
        emailSheet(activity)!!.findViewById<android.view.View>(welrera.ru.commonapp.R.id.confirmButton).performClick()
        AppHarness.until { act.sentTo.isNotEmpty() }
        assertEquals(listOf("buh@klient.ru"), act.sentTo)
    }
}
