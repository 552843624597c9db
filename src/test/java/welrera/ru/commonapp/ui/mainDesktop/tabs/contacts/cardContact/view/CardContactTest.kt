package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.view

import android.app.Activity
import android.os.Parcel
import app.contact.InfoContactParams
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
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.view.EditContactFragment

/**
 * J109: a payment's counterparty opens its card with what the company received from it and sent it, as the bank sums
 * up the company's operations with it; a counterparty without payments (a draft's) offers the missing KPP among its
 * requisites, whose editor takes it (not locked) and refuses a short one.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CardContactTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = com.google.firebase.FirebaseApp.clearInstancesForTest()

    /** The payment's counterparty row, as the details sheet shows it (the first view of that id). */
    private fun counterparty(activity: Activity) = AppHarness.find(DetailSteps.top(activity), "transactionCounterparty")

    private fun texts(activity: Activity) = AppHarness.texts(activity).map(ProductSteps::plain)

    /** Two payments with ООО Василёк (INN 7707083893), one each way; signed in. */
    private fun signedInWithVasilek() = HistorySteps.client().let { seeded ->
        HistorySteps.operation(seeded, "Debet", "25000.00", "Executed", 10, "ООО Василёк", "Оплата по счёту 17")
            .apply { counterpartyInn = "7707083893"; counterpartyAccount = "40702810900000000001" }
        HistorySteps.operation(seeded, "Credit", "4800.00", "Executed", 5, "ООО Василёк", "Оплата по договору 5")
            .apply { counterpartyInn = "7707083893"; counterpartyAccount = "40702810900000000001" }
        HistorySteps.signIn(seeded)
    }

    /** The `obdator` link names the counterparty by its INN (the link's last segment), as the bank keeps it. */
    @Test
    fun obdatorLink_opensTheCounterpartysCard() {
        val activity = signedInWithVasilek()
        AppHarness.until { texts(activity).contains("Оплата по договору 5") }
        ProductSteps.open(activity, "examplebank://obdator/7707083893")
        AppHarness.until { SignIn.shown(activity) is CardContactFragment && texts(activity).contains("25 000 ₽") }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("ООО Василёк", "25 000 ₽", "4 800 ₽")))
    }

    /** The app goes to the background on the card: Android keeps the card's arguments, the link's too, in a parcel. */
    @Test
    fun obdatorLink_cardKeptInTheBackground() {
        val activity = signedInWithVasilek()
        AppHarness.until { texts(activity).contains("Оплата по договору 5") }
        ProductSteps.open(activity, "examplebank://obdator/7707083893")
        AppHarness.until { SignIn.shown(activity) is CardContactFragment && texts(activity).contains("25 000 ₽") }
        val parcel = Parcel.obtain()
        parcel.writeBundle(SignIn.shown(activity)!!.requireArguments())
        parcel.setDataPosition(0)
        val params = parcel.readBundle(InfoContactParams::class.java.classLoader)!!.getSerializable("PARAMS") as InfoContactParams
        parcel.recycle()
        assertEquals("7707083893", params.uri?.lastPathSegment)
    }

    @Test
    fun counterpartyCard_showsThePaymentsBothWays() {
        val activity = signedInWithVasilek()
        AppHarness.until { texts(activity).contains("Оплата по договору 5") }

        ProductSteps.tapText(activity, "Оплата по договору 5")
        AppHarness.until { counterparty(activity)?.let { "ООО Василёк" in AppHarness.texts(it) } == true }
        counterparty(activity)!!.performClick()
        AppHarness.until { SignIn.shown(activity) is CardContactFragment && texts(activity).contains("25 000 ₽") }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("ООО Василёк", "25 000 ₽", "4 800 ₽")))
    }

    @Test
    fun counterpartyWithoutPayments_takesAKpp() {
        val seeded = HistorySteps.client()
        HistorySteps.operation(seeded, "Credit", "700.00", "Draft", 5, "ООО Ландыш", "Черновик оплаты")
            .apply { counterpartyInn = "7728168971"; counterpartyAccount = "40702810900000000003" }
        val activity = HistorySteps.signIn(seeded)
        ProductSteps.open(activity, "examplebank://obdator/7728168971")
        AppHarness.until { SignIn.shown(activity) is CardContactFragment && texts(activity).contains("ООО Ландыш") }

        AppHarness.tap(activity, "requisites")
        AppHarness.until { AppHarness.find(DetailSteps.top(activity), "requisiteSecond") != null }
        AppHarness.find(DetailSteps.top(activity), "requisiteSecond")!!.performClick()
        AppHarness.until { SignIn.shown(activity) is EditContactFragment }
        assertTrue(AppHarness.view(activity, "address_field").isEnabled)
        AppHarness.type(activity, "address_field", "77070100")
        AppHarness.tap(activity, "cancel_button")
        AppHarness.idle(500)
        assertTrue(SignIn.shown(activity) is EditContactFragment)
        AppHarness.type(activity, "address_field", "772801001")
        AppHarness.tap(activity, "cancel_button")
        AppHarness.until { SignIn.shown(activity) is CardContactFragment }
        AppHarness.tap(activity, "requisites")
        AppHarness.until { AppHarness.texts(DetailSteps.top(activity)).any { "772801001" in it } }
        assertTrue(AppHarness.texts(DetailSteps.top(activity)).toString(), AppHarness.texts(DetailSteps.top(activity)).any { "772801001" in it })
    }
}
