package welrera.ru.commonapp.ui.draftTransaction

import androidx.recyclerview.widget.RecyclerView
import backend.CardRoutes
import backend.TransactionRoutes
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
import support.PaymentsSteps
import support.HistorySteps
import support.ProductSteps
import welrera.ru.payments.payments_integration.ui.paymentsFragment.PaymentFragment
import java.math.BigDecimal

/**
 * J071: the card account's payments menu opens its drafts (the bank's drafts, a dividends draft the app can't edit
 * refused with a dialog) and its templates (the starred payment under its name); the template opens its payment form
 * again, filled with its data.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DraftsAndTemplatesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /** The texts of the open list's rows, scrolled from top to bottom. */
    private fun rows(activity: android.app.Activity): List<String> {
        val list = AppHarness.find(AppHarness.root(activity), "messageList") as? RecyclerView ?: return emptyList()
        val out = LinkedHashSet<String>()
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            AppHarness.idle()
            (0 until list.childCount).forEach { out += AppHarness.texts(list.getChildAt(it)) }
        }
        return out.toList()
    }

    /** Scrolls the open list to the row showing [text] and taps it. */
    private fun tapRow(activity: android.app.Activity, text: String) {
        val list = AppHarness.find(AppHarness.root(activity), "messageList") as RecyclerView
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            AppHarness.idle()
            val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in AppHarness.texts(it) } ?: continue
            ProductSteps.tapText(row) { it == text }
            return
        }
        error("no row '$text'")
    }

    @Test
    fun j071_draftsListed_templateOpens() {
        val bank = AppHarness.backend.bank()
        val seeded = HistorySteps.client()
        val card = bank.addAccount(seeded.company, "RUR", BigDecimal("25000"), "CheckingAccount").apply { name = "Карточный"; rkoType = "RKO_FL_CARD" }
        CardRoutes.addCard(bank, seeded.company, "22007000" + seeded.phone.takeLast(8), card.number, "ANNA SMIRNOVA", "Mir", "2029-12-31")
        fun op(amount: String, status: String, purpose: String) =
            TransactionRoutes.addOperation(bank, card, "Credit", BigDecimal(amount), status, "ООО Поставщик", purpose)
        op("1200.00", "Draft", "Связь за июнь")
        op("800.00", "Draft", "Дивиденды за год").apply { transferKind = "Dividends" }
        op("25000.00", "Executed", "Аренда за май").apply {
            inFavorites = true; favoriteName = "Аренда офиса"; counterpartyInn = "7701234567"; counterpartyAccount = "40702810900000012345"
        }
        op("300.00", "Executed", "Канцтовары")
        val activity = HistorySteps.signIn(seeded)

        AppHarness.until { "Карточный" in AppHarness.texts(activity) }
        PaymentsSteps.openPayments(activity)
        AppHarness.until { "Черновики" in AppHarness.texts(activity) }

        // The drafts: both of the bank's drafts, no executed payment.
        AppHarness.tap(activity, "menu_item_eight")
        AppHarness.until { rows(activity).containsAll(listOf("Связь за июнь", "Дивиденды за год")) }
        val drafts = rows(activity)
        assertTrue(drafts.toString(), drafts.containsAll(listOf("Связь за июнь", "Дивиденды за год")) && "Аренда за май" !in drafts)

        // A dividends draft can't be edited in the app: a dialog sends the user to the web version; closed.
        tapRow(activity, "Дивиденды за год")
        val unavailable = activity.getString(app.resources.Strings.draftUnavailableHeader)
        AppHarness.until { AccountsSteps.compact(unavailable) in AccountsSteps.dialogTexts() }
        assertTrue(AccountsSteps.dialogTexts().toString(), AccountsSteps.compact(unavailable) in AccountsSteps.dialogTexts())
        val close = activity.getString(app.resources.Strings.close)
        ProductSteps.tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView) { it == close }

        // The templates: the starred payment under its name; tapping it opens that payment again.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.until { "Избранные платежи" in AppHarness.texts(activity) }
        AppHarness.tap(activity, "menu_item_nine")
        AppHarness.until { "Аренда офиса" in rows(activity) }
        assertTrue(rows(activity).toString(), "Канцтовары" !in rows(activity))
        tapRow(activity, "Аренда офиса")
        // The template is a payment to a counterparty: the payment screen opens its counterparty payment form.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "rallaRexLabel") != null }
        assertEquals(PaymentFragment::class.java, ProductSteps.shown(activity))
        // Its form holds the template's counterparty, INN, account, amount and purpose.
        val form = listOf("ООО Поставщик", "7701234567", "40702810900000012345", "25000.0", "Аренда за май")
        AppHarness.until { AppHarness.texts(activity).containsAll(form) }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.texts(activity).containsAll(form))
    }
}
