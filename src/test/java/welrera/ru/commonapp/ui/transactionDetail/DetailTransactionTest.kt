/*
 * Exercises an operation's details sheet against a backend started once for the class. Each test
 * seeds a client and its operations through HistorySteps or the route helpers, signs in, opens a
 * row from the history and acts on the sheet. sheet finds the shown bottom-sheet dialog's window,
 * texts reads a tree's texts through ProductSteps.plain, and openRow scrolls the visible lists
 * until a purpose shows, then taps it. Each check is made on screen and also on the backend's
 * operation objects, whose status and flags change as the bank handles the actions. Confirmations
 * are read through DetailSteps.top, and waits of 1.5 seconds separate repeated actions on one
 * sheet.
 */
package welrera.ru.commonapp.ui.transactionDetail

import backend.ActRoutes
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
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import support.AppHarness
import support.DetailSteps
import support.HistorySteps
import support.ProductSteps
import support.RefillSteps
import support.SignIn
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment

/**
 * J074, J076, J077, J079: an operation's details from the history list and the actions the bank offers on it: a
 * scheduled payment starred as a template, then cancelled; an executed one shared as its printed order; a currency
 * deal's reference downloaded; regular, risky and invoice cancels; a risky payment confirmed, a refused one asked about
 * in a new chat question.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DetailTransactionTest {

    /**
     * JUnit's BeforeClass needs a static method. The backend is shared by every test in the class.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    /**
     * Clears Firebase's app instances after each test, so the next test's app starts without them.
     */
    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    /** The details sheet's window (a bottom-sheet dialog), or else the top window. */
    private fun sheet(activity: androidx.fragment.app.FragmentActivity): View =
        ShadowDialog.getShownDialogs().lastOrNull { it.javaClass.simpleName == "BottomSheetDialog" && it.isShowing }?.window?.decorView
            ?: error("no details sheet: " + ShadowDialog.getShownDialogs().map { it.javaClass.name + ":" + it.isShowing })

    /**
     * Every assertion in this class matches against these plain texts, not the raw ones.
     */
    private fun texts(root: View) = AppHarness.texts(root).map(ProductSteps::plain)

    /** Scrolls the history lists until the row of [purpose] shows, then taps it. */
    private fun openRow(activity: android.app.Activity, purpose: String) {
        // Collects every visible RecyclerView in the tree depth first, nested lists included.
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView && v.visibility == View.VISIBLE) listOf(v) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        // If the purpose is already shown, nothing scrolls. Otherwise each list is scrolled to
        // each position in turn, with an idle so the row binds, and stops at the first hit. until
        // repeats the scan until the purpose appears.
        AppHarness.until {
            purpose in AppHarness.texts(activity) || lists(AppHarness.root(activity)).any { list ->
                (0 until (list.adapter?.itemCount ?: 0)).any { list.scrollToPosition(it); AppHarness.idle(); purpose in AppHarness.texts(activity) }
            }
        }
        // Taps the row by its purpose once it is on screen.
        ProductSteps.tapText(activity, purpose)
    }

    @Test
    fun j074_j076_j077_scheduledPaymentIsStarred_thenCancelledAfterOneClosedConfirmation() {
        // Seeds one executed and one scheduled payment. The scheduled one is kept as water for
        // backend checks.
        val seeded = HistorySteps.client()
        HistorySteps.operation(seeded, "Debet", "15000.00", "Executed", minutesAgo = 30, counterparty = "ООО Клиент", purpose = "Оплата по договору 9")
        val water = HistorySteps.operation(seeded, "Credit", "4200.50", "Scheduled", counterparty = "ООО Вода", purpose = "Вода за май")
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { AppHarness.texts(activity).contains("Вода за май") }
        ProductSteps.tapText(activity, "Вода за май")

        // J074: the details sheet shows the payment's purpose, counterparty and amount.
        AppHarness.until { runCatching { "Star action inactive" in texts(sheet(activity)) }.getOrDefault(false) }
        // The sheet counts as loaded once its star reads "Star action inactive". The amount
        // 4200.50 is expected as "4 200,50".
        val details = texts(sheet(activity))
        assertTrue(details.toString(), details.containsAll(listOf("Вода за май", "ООО Вода")))
        assertTrue(details.toString(), details.any { it.contains("4 200,50") })

        // J076: the star saves it as a template under the counterparty's name.
        ProductSteps.tapText(sheet(activity)) { it == "Star action inactive" }
        // The star's text turns to "Star action active" once the template is saved.
        AppHarness.until { "Star action active" in texts(sheet(activity)) }
        // The backend record must then hold inFavorites true and the counterparty as favoriteName.
        val saved = TransactionRoutes.operation(AppHarness.backend.bank(), water.id)
        assertEquals(true to "ООО Вода", saved.inFavorites to saved.favoriteName)

        // J077: the confirmation names the counterparty and amount; "Закрыть" keeps the payment, "Подтвердить" cancels it.
        ProductSteps.tapText(sheet(activity)) { it.startsWith("Отменить") }
        // The cancel confirmation opens in the top window.
        AppHarness.until { "Подтвердить" in texts(DetailSteps.top(activity)) }
        assertTrue(texts(DetailSteps.top(activity)).toString(),
            "Платёж для ООО Вода на 4 200,50 ₽ будет отменён" in texts(DetailSteps.top(activity)))
        // Closing the confirmation leaves the payment Scheduled.
        ProductSteps.tapText(DetailSteps.top(activity)) { it == "Закрыть" }
        assertEquals("Scheduled", saved.status)
        // An action takes one tap a second.
        AppHarness.idle(1500)
        // After the idle, the second cancel is confirmed.
        ProductSteps.tapText(sheet(activity)) { it.startsWith("Отменить") }
        AppHarness.until { "Подтвердить" in texts(DetailSteps.top(activity)) }
        ProductSteps.tapText(DetailSteps.top(activity)) { it == "Подтвердить" }
        // sheet throws while no bottom sheet is shown, so runCatching turns that moment into a
        // false and the wait continues.
        AppHarness.until { saved.status == "Canceled" && runCatching { "Star action active" !in texts(sheet(activity)) }.getOrDefault(false) }
        assertEquals("Canceled", saved.status)
    }

    /** J074: a payment's part, listed under it in its details, opens its own details in the sheet in its place. */
    @Test
    fun j074_childPaymentListedInTheDetailsOpensItsOwnDetails() {
        // The child is given parent.id as its parentId, which lists it in the parent's details.
        val seeded = HistorySteps.client()
        val parent = HistorySteps.operation(seeded, "Credit", "30000.00", "Executed", minutesAgo = 10, counterparty = "ООО Поставщик", purpose = "Оплата по реестру 5")
        HistorySteps.operation(seeded, "Credit", "12000.00", "Executed", minutesAgo = 5, counterparty = "ИП Сидоров", purpose = "Часть реестра 5")
            .parentId = parent.id
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { "Оплата по реестру 5" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Оплата по реестру 5")
        // Waits until the parent's sheet lists both purposes.
        AppHarness.until { runCatching { texts(sheet(activity)).containsAll(listOf("Оплата по реестру 5", "Часть реестра 5")) }.getOrDefault(false) }
        ProductSteps.tapText(sheet(activity)) { it == "Часть реестра 5" }
        // After the tap, the sheet must show the child's purpose without the parent's.
        AppHarness.until { runCatching { texts(sheet(activity)).let { "Часть реестра 5" in it && "Оплата по реестру 5" !in it } }.getOrDefault(false) }
        val details = texts(sheet(activity))
        assertTrue(details.toString(), "Часть реестра 5" in details && "Оплата по реестру 5" !in details)
    }

    @Test
    fun j076_executedPaymentSharedAsItsPrintedPaymentOrder() {
        val seeded = HistorySteps.client()
        val paid = HistorySteps.operation(seeded, "Credit", "15000.00", "Executed", counterparty = "ООО Поставщик", purpose = "Оплата по счёту 17")
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { "Оплата по счёту 17" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Оплата по счёту 17")
        // runDownload completes the file download. The result must show the printed order's number
        // and draw a PDF page.
        DetailSteps.tapAction(activity, "Share payment")
        DetailSteps.runDownload()
        AppHarness.until { "Платёж №${paid.docNumber}" in AppHarness.texts(activity) && RefillSteps.pdfPageDrawn(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Платёж №${paid.docNumber}" in AppHarness.texts(activity))
        assertTrue(RefillSteps.pdfPageDrawn(activity))
    }

    /** J076: a currency deal (an executed currency transfer) offers its reference, which is downloaded and shown. */
    @Test
    fun j076_currencyDealsReferenceIsDownloaded() {
        val seeded = HistorySteps.client()
        val bank = AppHarness.backend.bank()
        // Adds a USD account with 5000.00 to the company. The executed credit on it is typed
        // CurrencyTransfer.
        val dollars = bank.addAccount(seeded.company, "USD", java.math.BigDecimal("5000.00"), "CheckingAccount")
        TransactionRoutes.addOperation(bank, dollars, "Credit", java.math.BigDecimal("1200.00"), "Executed", "Globex Ltd", "Payment for contract 12")
            .paymentType = "CurrencyTransfer"
        val activity = HistorySteps.signIn(seeded)
        // The list titles a currency transfer as the application it is (PaymentFormatter).
        val title = "Заявление на перевод иностранной валюты"
        AppHarness.until { title in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, title)
        // Downloads the reference; it counts as shown once a PDF page is drawn.
        DetailSteps.tapAction(activity, "Transaction action currency deal info")
        DetailSteps.runDownload()
        AppHarness.until { RefillSteps.pdfPageDrawn(activity) }
        assertTrue(AppHarness.texts(activity).toString(), RefillSteps.pdfPageDrawn(activity))
    }

    @Test
    fun j077_regularRiskyAndInvoiceCancels_endInTheBanksStatus() {
        // Seeds three cancellable operations: a regular scheduled one, a risky one under control,
        // and a billed invoice linked to an invoice added through ActRoutes.
        val seeded = HistorySteps.client()
        val rent = HistorySteps.operation(seeded, "Credit", "25000.00", "Scheduled", minutesAgo = 30, counterparty = "ООО Аренда", purpose = "Аренда за июнь")
        rent.regular = true
        val risky = HistorySteps.operation(seeded, "Credit", "9000.00", "UnderControl", minutesAgo = 20, counterparty = "ООО Новый", purpose = "Предоплата")
        risky.risky = true
        val billed = HistorySteps.operation(seeded, "Credit", "5000.00", "Billed", minutesAgo = 10, counterparty = "ООО Покупатель", purpose = "Счёт 17 покупателю")
        billed.paymentType = "PaymentToObdator"
        billed.transferKind = "Invoice"
        billed.invoiceId = ActRoutes.addInvoice(AppHarness.backend.bank(), seeded.account, "17", "ООО Покупатель", "7702000001", "", "Стол:2:2500")
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { "Аренда за июнь" in AppHarness.texts(activity) }

        // A regular payment: this run and the next ones.
        openRow(activity, "Аренда за июнь")
        // This action cancels the current run and the next ones. Its confirmation begins "Платежи
        // для ООО Аренда на 25 000".
        DetailSteps.tapAction(activity, "Отменить все платежи")
        AppHarness.until { texts(DetailSteps.top(activity)).any { it.startsWith("Платежи для ООО Аренда на 25 000") } }
        ProductSteps.tapText(DetailSteps.top(activity)) { it == "Подтвердить" }
        // Done once the status is Canceled and no details sheet is left. cancelledRegular marks
        // the series as cancelled too.
        AppHarness.until { rent.status == "Canceled" && DetailSteps.sheet(activity) == null }
        assertEquals("Canceled" to true, rent.status to rent.cancelledRegular)

        // A payment the bank holds as risky.
        openRow(activity, "Предоплата")
        // The risky payment uses the single-payment cancel.
        DetailSteps.tapAction(activity, "Отменить платёж")
        AppHarness.until { "Подтвердить" in texts(DetailSteps.top(activity)) }
        ProductSteps.tapText(DetailSteps.top(activity)) { it == "Подтвердить" }
        AppHarness.until { risky.status == "Canceled" && DetailSteps.sheet(activity) == null }
        assertEquals("Canceled", risky.status)

        // The invoice the company billed: "No" keeps it, "Yes" cancels it.
        openRow(activity, "Счёт 17 покупателю")
        DetailSteps.tapAction(activity, "Cancel invoice")
        AppHarness.until { "Yes" in texts(DetailSteps.top(activity)) }
        // "No" closes the dialog, and the invoice stays Billed.
        ProductSteps.tapText(DetailSteps.top(activity)) { it == "No" }
        assertEquals("Billed", billed.status)
        // Idles before the second cancel tap.
        AppHarness.idle(1500)
        DetailSteps.tapAction(activity, "Cancel invoice")
        AppHarness.until { "Yes" in texts(DetailSteps.top(activity)) }
        ProductSteps.tapText(DetailSteps.top(activity)) { it == "Yes" }
        // "Yes" gives the bank's BillCancelled status and closes the sheet.
        AppHarness.until { billed.status == "BillCancelled" && DetailSteps.sheet(activity) == null }
        assertEquals("BillCancelled", billed.status)
    }

    @Test
    fun j079_riskyPaymentConfirmed_refusedOneAskedAboutInTheChat() {
        // Seeds a risky payment under control and one the bank rejected.
        val seeded = HistorySteps.client()
        val risky = HistorySteps.operation(seeded, "Credit", "9000.00", "UnderControl", minutesAgo = 20, counterparty = "ООО Новый", purpose = "Предоплата")
        risky.risky = true
        HistorySteps.operation(seeded, "Credit", "1200.00", "RejectByBank", minutesAgo = 10, counterparty = "ИП Связь", purpose = "Связь за май")
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { "Предоплата" in AppHarness.texts(activity) }

        // Second thoughts first: the risky payment's cancel is closed, then the payment is confirmed and executed.
        openRow(activity, "Предоплата")
        // The cancel dialog is opened and then closed first, so the payment stays under control.
        DetailSteps.tapAction(activity, "Отменить платёж")
        AppHarness.until { "Закрыть" in texts(DetailSteps.top(activity)) }
        ProductSteps.tapText(DetailSteps.top(activity)) { it == "Закрыть" }
        AppHarness.idle(1500)
        // Confirming the payment lets the bank execute it, which closes the sheet.
        DetailSteps.tapAction(activity, "Подтвердить платёж")
        AppHarness.until { risky.status == "Executed" && DetailSteps.sheet(activity) == null }
        assertEquals("Executed", risky.status)
        // compareTo ignores scale, so any equal amount passes. The expected balance is 241000.00
        // once the 9000.00 payment is executed.
        assertEquals(0, seeded.account.balance.compareTo(java.math.BigDecimal("241000.00")))
        // Waits for the history to show the executed status in place of "under control".
        AppHarness.until { "Status executed" in AppHarness.texts(activity) && "Status under control" !in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Status under control" !in AppHarness.texts(activity))

        // A payment the bank refused opens a new question to the bank in the chat.
        openRow(activity, "Связь за май")
        // On the rejected payment this action opens the chat, and the test ends on
        // MessagesFragment.
        DetailSteps.tapAction(activity, "Open chat action")
        AppHarness.until { SignIn.shown(activity) is MessagesFragment }
        assertEquals(MessagesFragment::class.java, SignIn.shown(activity)?.javaClass)
    }
}
