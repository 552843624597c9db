package welrera.ru.commonapp.ui.transactionspager.alltransactions

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BankFile
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.HistorySteps
import support.ProductSteps
import transactions.list.EmptyTransactionsView
import welrera.ru.commonapp.customView.ItemFieldView
import welrera.ru.commonapp.customView.SmsAndPinFields
import welrera.ru.commonapp.ui.history.HistoryFragment
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.commonapp.ui.transactionspager.onpaytransactions.OnPayTransactionView

/**
 * J069: the dashboard's history tabs, newest first; J073: the OnPay tab lists the payments to sign, sums a selection
 * and signs it with one SMS code.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TransactionsHistoryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    private fun page(root: View, type: Class<*>): View? = if (root.javaClass == type) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { page(g.getChildAt(it), type) } }

    /** The rows of the page's list, as the user scrolls it from top to bottom: each row's purpose. */
    private fun purposes(page: View?): List<String> {
        val list = page?.let { AppHarness.find(it, "transactionsRecyclerView") } as? RecyclerView ?: return emptyList()
        val out = LinkedHashSet<String>()
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            AppHarness.idle()
            rows(list).forEach { row -> AppHarness.find(row, "purposeView")?.let { out += AppHarness.texts(it) } }
        }
        return out.toList()
    }

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun title(onPay: View) = AppHarness.texts(AppHarness.find(onPay, "titleText")!!).map(ProductSteps::plain)

    /** Scrolls the OnPay page's list to the row of that purpose and ticks it. */
    private fun select(onPay: View, purpose: String) {
        val list = AppHarness.find(onPay, "transactionsRecyclerView") as RecyclerView
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            AppHarness.idle()
            val row = rows(list).firstOrNull { purpose in AppHarness.texts(it) } ?: continue
            AppHarness.find(row, "selectCheckBox")!!.performClick()
            AppHarness.idle()
            return
        }
        error("no row '$purpose'")
    }

    @Test
    fun j069_j073_historyTabs_andTheOnPaySelectionSum() {
        val seeded = HistorySteps.client()
        HistorySteps.operation(seeded, "Debet", "15000.00", "Executed", minutesAgo = 40, purpose = "Оплата по договору 9")
        val phone = HistorySteps.operation(seeded, "Credit", "3000.00", "InSigning", minutesAgo = 20, counterparty = "ИП Связь", purpose = "Связь за май")
        val water = HistorySteps.operation(seeded, "Credit", "4200.50", "Postponed", minutesAgo = 10, counterparty = "ООО Вода", purpose = "Вода за май")
        val activity = HistorySteps.signIn(seeded)

        // J069: the "all" tab lists every operation, newest first.
        AppHarness.until { purposes(page(AppHarness.root(activity), AllTransactionsView::class.java)).size == 3 }
        assertEquals(listOf("Вода за май", "Связь за май", "Оплата по договору 9"),
            purposes(page(AppHarness.root(activity), AllTransactionsView::class.java)))

        // J073: the OnPay tab holds only the two payments waiting to be signed.
        ProductSteps.tapText(activity, "On pay transactions title")
        val onPay = page(AppHarness.root(activity), OnPayTransactionView::class.java)!!
        AppHarness.until { purposes(onPay).size == 2 }
        assertEquals(listOf("Вода за май", "Связь за май"), purposes(onPay))
        assertEquals(listOf("2 selected count"), title(onPay))

        select(onPay, "Вода за май")
        select(onPay, "Связь за май")
        assertEquals(listOf("To pay summary format: 2 selected count, 7 200,50 ₽"), title(onPay))
        assertEquals(View.VISIBLE, AppHarness.view(activity, "actionButton").visibility)

        // Unticking both again: nothing to pay, the pay button goes and the count is shown again.
        select(onPay, "Вода за май")
        select(onPay, "Связь за май")
        assertEquals(listOf("2 selected count"), title(onPay))
        assertEquals(null, AppHarness.find(onPay, "actionButton"))

        // Paying the selection: one SMS code signs both; a wrong code is refused first and signs nothing.
        select(onPay, "Вода за май")
        select(onPay, "Связь за май")
        AppHarness.tap(activity, "actionButton")
        fun cell(name: String) = (activity.supportFragmentManager.findFragmentByTag(SignerBottomSheetFragment::class.java.name) as? DialogFragment)
            ?.dialog?.window?.decorView?.let { AppHarness.find(it, name) }
        AppHarness.until { cell("signerFields") != null }
        val code = AppHarness.backend.bank().lastSmsCode(seeded.phone)!!
        code.map { if (it == '9') '0' else it + 1 }.forEach { (cell("signerFields") as SmsAndPinFields).addDigit(it) }
        AppHarness.until { (cell("signer_field_5") as ItemFieldView?)?.isSymbolSet == false }
        assertEquals(listOf("InSigning", "Postponed"), listOf(phone.status, water.status))
        code.forEach { (cell("signerFields") as SmsAndPinFields).addDigit(it) }
        AppHarness.until { phone.status == "Signed" && water.status == "Signed" }
        assertEquals(listOf("Signed", "Signed"), listOf(phone.status, water.status))
    }

    /** J009, J018, J069: the bottom bar's second tab ("История") is the history screen: the bar stays and the list shows the operations. */
    @Test
    fun j069_bottomBarHistoryTab_listsTheOperations() {
        val seeded = HistorySteps.client()
        HistorySteps.operation(seeded, "Debet", "15000.00", "Executed", minutesAgo = 40, purpose = "Оплата по договору 9")
        HistorySteps.operation(seeded, "Credit", "3000.00", "InSigning", minutesAgo = 20, counterparty = "ИП Связь", purpose = "Связь за май")
        BankFile.read(AppHarness.backend, listOf("feature code=MobileSearchAndFiltering client=${seeded.phone}"))
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "navigation_bank_account") != null }

        AppHarness.tap(activity, "navigation_bank_account")
        AppHarness.until { ProductSteps.shown(activity) == HistoryFragment::class.java && purposes(page(AppHarness.root(activity), AllTransactionsView::class.java)).size == 2 }
        assertEquals(listOf("Связь за май", "Оплата по договору 9"), purposes(page(AppHarness.root(activity), AllTransactionsView::class.java)))
        assertEquals(View.VISIBLE, AppHarness.view(activity, "mainNavigationView").visibility)
    }

    /** J069: the Scheduled tab lists the scheduled payment, with no footer bar under it (nothing there uses one). */
    @Test
    fun j069_scheduledTab_listsThePayment_withNoFooterBar() {
        val seeded = HistorySteps.client()
        HistorySteps.operation(seeded, "Credit", "5100.00", "Scheduled", minutesAgo = 10, counterparty = "ООО Свет", purpose = "Свет за июнь")
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "transactionsRecyclerView") != null }

        ProductSteps.tapText(activity, "Scheduled transactions title")
        val scheduled = page(AppHarness.root(activity), EmptyTransactionsView::class.java)!!
        AppHarness.until { purposes(scheduled) == listOf("Свет за июнь") }
        assertEquals(listOf("Свет за июнь"), purposes(scheduled))
        assertEquals(null, AppHarness.find(scheduled, "chatFooter"))
    }
}
