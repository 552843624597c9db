package welrera.ru.commonapp.ui.transactionDetail

import backend.TransactionRoutes
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import android.view.View
import org.robolectric.shadows.ShadowDialog
import support.AppHarness
import support.DetailSteps
import support.HistorySteps
import support.ProductSteps

/** J074, J076, J077: a scheduled payment's details from the history list; starred as a template, then cancelled. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DetailTransactionTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    /** The details sheet's window (a bottom-sheet dialog), or else the top window. */
    private fun sheet(activity: androidx.fragment.app.FragmentActivity): View =
        ShadowDialog.getShownDialogs().lastOrNull { it.javaClass.simpleName == "BottomSheetDialog" && it.isShowing }?.window?.decorView
            ?: error("no details sheet: " + ShadowDialog.getShownDialogs().map { it.javaClass.name + ":" + it.isShowing })

    private fun texts(root: View) = AppHarness.texts(root).map(ProductSteps::plain)

    @Test
    fun j074_j076_j077_scheduledPaymentIsStarred_thenCancelledAfterOneClosedConfirmation() {
        val seeded = HistorySteps.client()
        HistorySteps.operation(seeded, "Debet", "15000.00", "Executed", minutesAgo = 30, counterparty = "ООО Клиент", purpose = "Оплата по договору 9")
        val water = HistorySteps.operation(seeded, "Credit", "4200.50", "Scheduled", counterparty = "ООО Вода", purpose = "Вода за май")
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { AppHarness.texts(activity).contains("Вода за май") }
        ProductSteps.tapText(activity, "Вода за май")

        // J074: the details sheet shows the payment's purpose, counterparty and amount.
        AppHarness.until { runCatching { "Star action inactive" in texts(sheet(activity)) }.getOrDefault(false) }
        val details = texts(sheet(activity))
        assertTrue(details.toString(), details.containsAll(listOf("Вода за май", "ООО Вода")))
        assertTrue(details.toString(), details.any { it.contains("4 200,50") })

        // J076: the star saves it as a template under the counterparty's name.
        ProductSteps.tapText(sheet(activity)) { it == "Star action inactive" }
        AppHarness.until { "Star action active" in texts(sheet(activity)) }
        val saved = TransactionRoutes.operation(AppHarness.backend.bank(), water.id)
        assertEquals(true to "ООО Вода", saved.inFavorites to saved.favoriteName)

        // J077: the confirmation names the counterparty and amount; "Закрыть" keeps the payment, "Подтвердить" cancels it.
        ProductSteps.tapText(sheet(activity)) { it.startsWith("Отменить") }
        AppHarness.until { "Подтвердить" in texts(DetailSteps.top(activity)) }
        assertTrue(texts(DetailSteps.top(activity)).toString(),
            "Платёж для ООО Вода на 4 200,50 ₽ будет отменён" in texts(DetailSteps.top(activity)))
        ProductSteps.tapText(DetailSteps.top(activity)) { it == "Закрыть" }
        assertEquals("Scheduled", saved.status)
        // An action takes one tap a second.
        AppHarness.idle(1500)
        ProductSteps.tapText(sheet(activity)) { it.startsWith("Отменить") }
        AppHarness.until { "Подтвердить" in texts(DetailSteps.top(activity)) }
        ProductSteps.tapText(DetailSteps.top(activity)) { it == "Подтвердить" }
        AppHarness.until { saved.status == "Canceled" && runCatching { "Star action active" !in texts(sheet(activity)) }.getOrDefault(false) }
        assertEquals("Canceled", saved.status)
    }
}
