package welrera.ru.commonapp.ui.transactionsFilter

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

/** J070: the account page's search opens the filter; two statuses chosen (a third ticked and unticked) narrow the list. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TransactionsFilterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun releaseFirebase() {
        AppHarness.backend.bank().feature("MobileSearchAndFiltering", false)
        FirebaseApp.clearInstancesForTest()
    }

    private val purposes = listOf("Оплата по договору 9", "Связь за май", "Вода за май", "Аренда за май")

    /** The purposes of the operations the search screen lists. */
    private fun listed(activity: android.app.Activity) =
        ProductSteps.texts(activity, "transactionsList").filter { it in purposes }

    @Test
    fun j070_twoStatusesNarrowTheList_aStatusTickedAndUntickedIsDropped() {
        val seeded = HistorySteps.client()
        HistorySteps.operation(seeded, "Debet", "15000.00", "Executed", minutesAgo = 40, purpose = "Оплата по договору 9")
        HistorySteps.operation(seeded, "Credit", "3000.00", "InSigning", minutesAgo = 30, counterparty = "ИП Связь", purpose = "Связь за май")
        HistorySteps.operation(seeded, "Credit", "4200.50", "Postponed", minutesAgo = 20, counterparty = "ООО Вода", purpose = "Вода за май")
        HistorySteps.operation(seeded, "Credit", "777.00", "Draft", minutesAgo = 10, counterparty = "ООО Аренда", purpose = "Аренда за май")
        AppHarness.backend.bank().feature("MobileSearchAndFiltering", true)
        val activity = HistorySteps.signIn(seeded)
        // The account's page (its row on the dashboard), then its search.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "accountTitleTextView") != null }
        var row = AppHarness.view(activity, "accountTitleTextView")
        while (!row.isClickable) row = row.parent as android.view.View
        row.performClick()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "searchBoxAccountFragment") != null }
        AppHarness.tap(activity, "searchBoxAccountFragment")
        AppHarness.until { listed(activity).size == 4 }

        AppHarness.tap(activity, "transactionFilterBtn")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "filter_third_section") != null }
        AppHarness.tap(activity, "filter_third_section")
        AppHarness.until { "На подписи" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "На подписи")
        ProductSteps.tapText(activity, "Черновик")
        ProductSteps.tapText(activity, "Отложен")
        // The draft was a slip: ticked again, it leaves the choice.
        ProductSteps.tapText(activity, "Черновик")
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.until { ProductSteps.texts(activity, "filter_body_subtitle").let { it.isNotEmpty() && it != listOf("По всем статусам") } }
        assertEquals(listOf("На подписи, Отложен"), ProductSteps.texts(activity, "filter_body_subtitle"))

        AppHarness.tap(activity, "filter_action_button")
        AppHarness.until { listed(activity).size == 2 }
        assertEquals(listOf("Вода за май", "Связь за май"), listed(activity))
    }
}
