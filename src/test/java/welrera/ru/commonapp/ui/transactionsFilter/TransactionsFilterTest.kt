/*
 * Tests the transaction filters end to end. Each test seeds a client and operations in the shared
 * backend, turns on the search-and-filtering feature for that client with a BankFile line, signs
 * in and opens a search list from the account page or the history tab. All but the last then open
 * a filter section through transactionFilterBtn, change the choice, go back, apply it with
 * filter_action_button and compare the list's purposes. The expected lists run newest first by the
 * seeded minutesAgo, and every assertion comes after an AppHarness.until on the same condition.
 */
package welrera.ru.commonapp.ui.transactionsFilter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.filters.FilterPresenterProvider
import backend.BankFile
import backend.TransactionRoutes
import com.google.firebase.FirebaseApp
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import resources.R
import support.AppHarness
import support.HistorySteps
import support.ProductSteps
import welrera.ru.commonapp.ui.filters.fragment.BankAccountTransactionsFilterFragment

/**
 * J070: the account page's search filtered by status: two statuses chosen (one ticked by mistake and unticked), the
 * list keeps only theirs; filtered by counterparty (the bank's list of the company's counterparties), only its operations;
 * by period: the last 30 days keep only theirs. The history tab's filter by account: the ticked account's operations alone.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TransactionsFilterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    /**
     * Clears the FirebaseApp instances after each test, so the next test's sign-in starts without
     * them.
     */
    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    /** The purposes of the filtered list's rows, scrolled from top to bottom. */
    private fun purposes(activity: android.app.Activity): List<String> {
        // Returns an empty list while the list is not on screen yet, so the until calls keep
        // waiting instead of failing.
        val list = AppHarness.find(AppHarness.root(activity), "transactionsList") as? RecyclerView ?: return emptyList()
        // The set keeps first-seen order and drops rows read more than once, since neighbouring
        // positions bring the same children on screen. It also means two rows with the same
        // purpose count once.
        val out = LinkedHashSet<String>()
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            // Each position is scrolled to and the looper run, so the RecyclerView binds that row
            // before its children are read.
            list.scrollToPosition(position)
            AppHarness.idle()
            (0 until list.childCount).forEach { i -> AppHarness.find(list.getChildAt(i), "purposeView")?.let { out += AppHarness.texts(it) } }
        }
        return out.toList()
    }

    /** The account list's rows whose box is ticked, by their account names. */
    private fun tickedAccounts(activity: android.app.Activity): List<String> {
        // The list is taken as the grandparent of the first tv_list_item_label found, which
        // assumes each label sits one level inside its row and each row sits directly in the list;
        // otherwise the result is empty.
        val list = AppHarness.find(AppHarness.root(activity), "tv_list_item_label")?.parent?.parent as? android.view.ViewGroup ?: return emptyList()
        // Keeps the rows whose cb_list_item is checked, then collects their label texts.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { (AppHarness.find(it, "cb_list_item") as android.widget.CompoundButton).isChecked }
            .flatMap { AppHarness.texts(AppHarness.find(it, "tv_list_item_label")!!) }
    }

    @Test
    fun j070_statusFilter_keepsTheChosenStatuses() {
        val seeded = HistorySteps.client()
        // The three statuses are distinct and the minutes set the order: the draft (10 minutes
        // ago) is newest and the executed payment (30 minutes ago) is oldest.
        HistorySteps.operation(seeded, "Debet", "15000.00", "Executed", minutesAgo = 30, purpose = "Оплата по договору 9")
        HistorySteps.operation(seeded, "Credit", "3000.00", "InSigning", minutesAgo = 20, purpose = "Связь за май")
        HistorySteps.operation(seeded, "Credit", "777.00", "Draft", minutesAgo = 10, purpose = "Аренда за май")
        // The account page's search (and its filter) is a feature the bank turns on.
        BankFile.read(AppHarness.backend, listOf("feature code=MobileSearchAndFiltering client=${seeded.phone}"))
        val activity = HistorySteps.signIn(seeded)
        HistorySteps.openAccount(activity)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "searchBoxAccountFragment") != null }
        HistorySteps.touch(activity, "searchBoxAccountFragment")
        // All three rows must be on screen before the filter opens, so the later shorter list
        // shows the filter's effect.
        AppHarness.until { purposes(activity).size == 3 }
        AppHarness.tap(activity, "transactionFilterBtn")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "filter_third_section") != null }
        // In this flow, filter_third_section is the status section.
        AppHarness.tap(activity, "filter_third_section")
        AppHarness.until { "Черновик" in AppHarness.texts(activity) }

        ProductSteps.tapText(activity, "Исполнен")
        ProductSteps.tapText(activity, "Черновик")
        ProductSteps.tapText(activity, "На подписи")
        // Executed is tapped twice, first and last, so it ends unticked, leaving only Draft and In
        // signing.
        ProductSteps.tapText(activity, "Исполнен")
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "filter_body_subtitle") != null }
        // The subtitle joins the chosen statuses with ", " and is compared as a set, so their
        // order does not matter.
        assertEquals(setOf("Черновик", "На подписи"), ProductSteps.texts(activity, "filter_body_subtitle").single().split(", ").toSet())

        AppHarness.tap(activity, "filter_action_button")
        // The draft, 10 minutes old, comes before the payment in signing, 20 minutes old.
        AppHarness.until { purposes(activity) == listOf("Аренда за май", "Связь за май") }
        assertEquals(listOf("Аренда за май", "Связь за май"), purposes(activity))
    }

    @Test
    fun j070_counterpartyFilter_keepsTheCounterpartysOperations() {
        val seeded = HistorySteps.client()
        // The two operations with the first counterparty share one INN and the other counterparty
        // has its own.
        HistorySteps.operation(seeded, "Debet", "15000.00", "Executed", minutesAgo = 30, counterparty = "ООО Лютик", purpose = "Оплата по договору 9")
            .counterpartyInn = "7705555555"
        HistorySteps.operation(seeded, "Credit", "3000.00", "InSigning", minutesAgo = 20, counterparty = "ИП Связь", purpose = "Связь за май")
            .counterpartyInn = "7706666666"
        HistorySteps.operation(seeded, "Debet", "8000.00", "Executed", minutesAgo = 10, counterparty = "ООО Лютик", purpose = "Оплата по договору 10")
            .counterpartyInn = "7705555555"
        // The same feature line as in the status test, for this client.
        BankFile.read(AppHarness.backend, listOf("feature code=MobileSearchAndFiltering client=${seeded.phone}"))
        val activity = HistorySteps.signIn(seeded)
        HistorySteps.openAccount(activity)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "searchBoxAccountFragment") != null }
        HistorySteps.touch(activity, "searchBoxAccountFragment")
        AppHarness.until { purposes(activity).size == 3 }
        AppHarness.tap(activity, "transactionFilterBtn")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "filter_fourth_section") != null }
        // In this flow, filter_fourth_section is the counterparty section.
        AppHarness.tap(activity, "filter_fourth_section")
        AppHarness.until { listOf("ООО Лютик", "ИП Связь").all { it in AppHarness.texts(activity) } }

        ProductSteps.tapText(activity, "ИП Связь")
        // The second tap unticks the counterparty ticked by the first, so only the next one chosen
        // stays.
        ProductSteps.tapText(activity, "ИП Связь")
        ProductSteps.tapText(activity, "ООО Лютик")
        activity.onBackPressedDispatcher.onBackPressed()
        // The wait is on the apply button, which the next step taps.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "filter_action_button") != null }
        AppHarness.tap(activity, "filter_action_button")
        // Both operations of the chosen counterparty remain, the 10-minute-old one before the
        // 30-minute-old one.
        AppHarness.until { purposes(activity) == listOf("Оплата по договору 10", "Оплата по договору 9") }
        assertEquals(listOf("Оплата по договору 10", "Оплата по договору 9"), purposes(activity))
    }

    @Test
    fun j070_periodFilter_keepsThatPeriodsOperations() {
        val seeded = HistorySteps.client()
        HistorySteps.operation(seeded, "Debet", "15000.00", "Executed", minutesAgo = 30, purpose = "Оплата по договору 9")
        // 60 × 24 × 60 = 86 400 minutes, which is 60 days ago and outside the last 30 days.
        HistorySteps.operation(seeded, "Credit", "990.00", "Executed", minutesAgo = 60L * 24 * 60, purpose = "Оплата за сентябрь")
        BankFile.read(AppHarness.backend, listOf("feature code=MobileSearchAndFiltering client=${seeded.phone}"))
        val activity = HistorySteps.signIn(seeded)
        HistorySteps.openAccount(activity)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "searchBoxAccountFragment") != null }
        HistorySteps.touch(activity, "searchBoxAccountFragment")
        AppHarness.until { purposes(activity).size == 2 }
        AppHarness.tap(activity, "transactionFilterBtn")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "filter_second_section") != null }
        // In this flow, filter_second_section is the period section.
        AppHarness.tap(activity, "filter_second_section")
        AppHarness.until { "Period last 30 days" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Period last 30 days")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "filter_section_subtitle") != null }
        assertEquals(1, ProductSteps.texts(activity, "filter_section_subtitle").size)
        // A single subtitle that is not the all-period label shows the chosen period replaced the
        // default.
        assertNotEquals("За весь период", ProductSteps.texts(activity, "filter_section_subtitle").single())

        AppHarness.tap(activity, "filter_action_button")
        // Only the 30-minute-old operation falls within the period.
        AppHarness.until { purposes(activity) == listOf("Оплата по договору 9") }
        assertEquals(listOf("Оплата по договору 9"), purposes(activity))
    }

    @Test
    fun j070_historyAccountFilter_keepsTheTickedAccountsOperations() {
        val seeded = HistorySteps.client()
        HistorySteps.operation(seeded, "Debet", "15000.00", "Executed", minutesAgo = 30, purpose = "Оплата по договору 9")
        // A second checking account of the same company, whose one operation is added straight
        // through TransactionRoutes.
        val spare = AppHarness.backend.bank().addAccount(seeded.company, "RUR", BigDecimal("42000.00"), "CheckingAccount")
        spare.name = "Запасной"
        TransactionRoutes.addOperation(AppHarness.backend.bank(), spare, "Debet", BigDecimal("8000.00"), "Executed", "ООО Лютик", "Поступление на запасной")
        BankFile.read(AppHarness.backend, listOf("feature code=MobileSearchAndFiltering client=${seeded.phone}"))
        val activity = HistorySteps.signIn(seeded)
        // The history tab's search, then its filter's account section: the transactions' own account list.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "navigation_bank_account") != null }
        HistorySteps.touch(activity, "navigation_bank_account")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "searchBox") != null }
        HistorySteps.touch(activity, "searchBox")
        // Two rows: one from the client's first account and one from the spare account.
        AppHarness.until { purposes(activity).size == 2 }
        AppHarness.tap(activity, "transactionFilterBtn")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "filter_first_section") != null }
        // In this flow, filter_first_section is the account section.
        AppHarness.tap(activity, "filter_first_section")
        AppHarness.until { "Запасной" in AppHarness.texts(activity) }

        ProductSteps.tapText(activity, "Запасной")
        // The filter held no account, so the one ticked now is the one it applies.
        assertEquals(listOf("Запасной"), tickedAccounts(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "filter_action_button") != null }
        AppHarness.tap(activity, "filter_action_button")
        // Only the spare account's operation remains.
        AppHarness.until { purposes(activity) == listOf("Поступление на запасной") }
        assertEquals(listOf("Поступление на запасной"), purposes(activity))
    }

    /** The account filter opened with no bank code, as its createArguments allows, lists the bank's accounts. */
    @Test
    fun j070_accountFilterWithoutBankCode_listsTheAccounts() {
        val seeded = HistorySteps.client()
        HistorySteps.operation(seeded, "Debet", "15000.00", "Executed", minutesAgo = 30, purpose = "Оплата по договору 9")
        AppHarness.backend.bank().addAccount(seeded.company, "RUR", BigDecimal("42000.00"), "CheckingAccount").name = "Запасной"
        BankFile.read(AppHarness.backend, listOf("feature code=MobileSearchAndFiltering client=${seeded.phone}"))
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "navigation_bank_account") != null }
        HistorySteps.touch(activity, "navigation_bank_account")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "searchBox") != null }
        HistorySteps.touch(activity, "searchBox")
        // One row, since the spare account has no operations here.
        AppHarness.until { purposes(activity).size == 1 }
        AppHarness.tap(activity, "transactionFilterBtn")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "filter_first_section") != null }

        // Finds the fragment that hosts the filter's first section, then uses its NavController to
        // open the account filter directly with a null bank code instead of tapping the section.
        val filter = FragmentManager.findFragment<Fragment>(AppHarness.view(activity, "filter_first_section"))
        NavHostFragment.findNavController(filter).navigate(
            R.id.bankAccountFilterFragment,
            BankAccountTransactionsFilterFragment.createArguments(FilterPresenterProvider.FilterType.TRANSACTIONS, null),
        )
        // The spare account has no operations, so its name can only come from the account list.
        AppHarness.until { "Запасной" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Запасной" in AppHarness.texts(activity))
    }
}
