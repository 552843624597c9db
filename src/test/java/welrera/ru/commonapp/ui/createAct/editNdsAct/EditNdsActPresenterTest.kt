/*
 * Drives EditNdsActPresenter directly through a recording view, with no fragment. setParams marks
 * the given rate in the list and reports the VAT contained in the products' sum. Each
 * onNdsSelected recalculates the VAT for the new rate. The "None" type makes the VAT typed by
 * hand, and onSumChanged then reports whether it exceeds the total.
 */
package welrera.ru.commonapp.ui.createAct.editNdsAct

import app.account.NdsSelectableItem
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import welrera.ru.commonapp.dataModel.ProductItem

/** J087: the act's VAT sheet works out the VAT contained in the products' total for the chosen rate. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EditNdsActPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    /**
     * Logs each view call as a string in call order, so one assertEquals checks both the values
     * and their order; the list is kept rather than logged.
     */
    private class Recorder : EditNdsActView {
        val calls = ArrayList<String>()
        var items: List<NdsSelectableItem> = emptyList()
        override fun setTotalAmount(amount: Double) { calls += "total=$amount" }
        override fun setNdsEditable(editable: Boolean) { calls += "editable=$editable" }
        override fun showExceedError(exceed: Boolean) { calls += "exceed=$exceed" }
        override fun showNdsList(ndsList: List<NdsSelectableItem>) { items = ndsList }
    }

    private fun product(sum: Double) = ProductItem().apply { setSum(sum) }

    @Test
    fun j087_vatOfTheChosenRateIsTakenOutOfTheProductsTotal() {
        AppHarness.launch()
        // Moxy makes this presenter with its no-argument constructor (no @ProvidePresenter).
        val presenter = EditNdsActPresenter()
        val view = Recorder().also { presenter.attachView(it) }
        val params = EditNdsActResult("Nds20InAmount", listOf(product(1000.0), product(200.0)))
        presenter.setParams(params)

        assertEquals(listOf("Nds20InAmount"), view.items.filter { it.isSelected }.map { it.serverValue })
        // Products sum to 1000 + 200 = 1200; 20 % contained in that amount is 1200 × 20 / 120 =
        // 200, and a rate's VAT is not editable.
        assertEquals(listOf("total=200.0", "editable=false"), view.calls)
        assertEquals(1200.0, params.sumAmountProductsWithoutCurrency, 0.0)

        view.calls.clear()
        presenter.onNdsSelected(view.items.first { it.serverValue == "Nds10InAmount" })
        presenter.onNdsSelected(view.items.first { it.serverValue == "WithoutNds" })
        // At 10 %, 1200 × 10 / 110 = 109.0909…, shown as 109.09; without VAT the total is 0.
        assertEquals(listOf("total=109.09", "editable=false", "total=0.0", "editable=false"), view.calls)
        assertEquals("WithoutNds", params.ndsType)
    }

    @Test
    fun j087_aHandTypedVatMayNotExceedTheTotal() {
        AppHarness.launch()
        val presenter = EditNdsActPresenter()
        val view = Recorder().also { presenter.attachView(it) }
        val params = EditNdsActResult("None", listOf(product(500.0)))
        presenter.setParams(params)
        // The "None" type reports no VAT and lets the sum be typed.
        assertEquals(listOf("total=0.0", "editable=true"), view.calls)

        view.calls.clear()
        presenter.onSumChanged(80.0)
        presenter.onSumChanged(500.01)
        // 80 is within the 500 total, so there is no error; 500.01 is over it, so there is one.
        assertEquals(listOf("exceed=false", "exceed=true"), view.calls)
        // The typed sum is stored in the params even when it exceeds the total.
        assertEquals(500.01, params.sumNdsAmountProducts, 0.0)
    }
}
