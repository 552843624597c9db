/*
 * Checks the JSON request bodies that TransactionsFilterFactory builds for each operations tab.
 * The json helper runs one factory method, takes the provider's documents and turns them into a
 * Gson tree, so the asserts read the keys as they would be sent. Each test builds a factory from a
 * page filter, either a BankAccountFilter or an ObdatorFilter, and reads FilterBy, PageSize and
 * OrderBy from the result. The backend starts once for the class, and Firebase instances are
 * cleared after every test.
 */
package welrera.ru.commonapp.ui.transactionspager.shared

import app.injection.account.BankAccountFilter
import app.injection.account.ObdatorFilter
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * J069, J070, J073: the request each operations tab sends (all, pending, OnPay, scheduled), narrowed by the page it
 * sits on (an account's page, a counterparty's card).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TransactionsFilterFactoryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    /**
     * Clears every registered FirebaseApp after each test, so the next test starts with none
     * registered.
     */
    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    /**
     * The filter argument is a factory method called with the factory as its receiver. Asserting
     * on the Gson tree rather than on Kotlin fields means a renamed or re-annotated field shows up
     * as a missing key.
     */
    private fun json(filter: TransactionsFilterFactory.() -> javax.inject.Provider<app.sytalio.DocumentsProvider>,
                     factory: TransactionsFilterFactory): JsonObject =
        Gson().toJsonTree(factory.filter().get().documents).asJsonObject

    @Test
    fun j069_allTab_ofAnAccountPage_asksForThatAccountOverTheLastSixMonths() {
        val request = json({ allTransactionsFilter() }, TransactionsFilterFactory(BankAccountFilter("Welrera", "acc-1")))
        val filterBy = request.getAsJsonObject("FilterBy")
        // The expected From date is worked out the same way at run time: six months back,
        // formatted as a date only. For example, from 31 August, Calendar clamps the result to the
        // last day of February.
        val sixMonthsBack = Calendar.getInstance().apply { add(Calendar.MONTH, -6) }.time
        assertEquals("acc-1", filterBy.get("BankAccount").asString)
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(sixMonthsBack), filterBy.getAsJsonObject("Date").get("From").asString)
        assertFalse(filterBy.getAsJsonObject("Date").has("To"))
        // The all tab sends Status as an empty array. The pending tab below sends no Status key at
        // all.
        assertEquals(0, filterBy.getAsJsonArray("Status").size())
        assertEquals(20, request.get("PageSize").asInt)
        assertEquals("desc", request.getAsJsonObject("OrderBy").get("Date").asString)
    }

    @Test
    fun j070_pendingTab_ofACounterpartyCard_asksForThatCounterparty() {
        val request = json({ pendingFilter() }, TransactionsFilterFactory(ObdatorFilter("Welrera", "obdator-7")))
        val filterBy = request.getAsJsonObject("FilterBy")
        // A counterparty card narrows by a one-element Syvinor list instead of by BankAccount.
        assertEquals(listOf("obdator-7"), filterBy.getAsJsonArray("Syvinor").map { it.asString })
        assertFalse(filterBy.has("BankAccount"))
        assertFalse(filterBy.has("Status"))
    }

    @Test
    fun j073_onPayAndScheduledTabs_askForTheirStatuses() {
        // One factory serves both tabs, so the onPay call must leave the scheduled request
        // unchanged.
        val factory = TransactionsFilterFactory(BankAccountFilter("Welrera", "acc-2"))
        val onPay = json({ onPayFilter() }, factory).getAsJsonObject("FilterBy")
        assertEquals(listOf("InSigning", "Postponed"), onPay.getAsJsonArray("Status").map { it.asString })
        assertEquals("acc-2", onPay.get("BankAccount").asString)

        val scheduled = json({ paymentFilter() }, factory)
        assertEquals(listOf("Scheduled"), scheduled.getAsJsonObject("FilterBy").getAsJsonArray("Status").map { it.asString })
        // Scheduled payments are ordered by DelayedDueDate ascending, unlike the all tab's Date
        // descending.
        assertEquals("asc", scheduled.getAsJsonObject("OrderBy").get("DelayedDueDate").asString)
    }
}
