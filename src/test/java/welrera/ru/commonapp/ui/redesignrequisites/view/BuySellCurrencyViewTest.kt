package welrera.ru.commonapp.ui.redesignrequisites.view

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness

/** J022: the buy/sell prices row of a currency account, with its presenter from the DI component. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BuySellCurrencyViewTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun shown(view: View) = listOf("first_text", "second_text").mapNotNull { name ->
        (AppHarness.find(view, name) as TextView?)?.text?.toString()?.replace(Regex("[\\s\\u00a0\\u202f]"), "")
    }

    @Test
    fun buySellCurrency_sellsAtTheBanksBidAndBuysAtItsAsk_andHidesPricesOfAnUnquotedCurrency() {
        val activity = AccountsSteps.signIn(AccountsSteps.client())
        val view = BuySellCurrencyView(activity, Robolectric.buildAttributeSet().build())
        val presenter = view.presenterProvider.get()
        presenter.attachView(view)

        presenter.setCurrency("USD")
        AppHarness.until { shown(view).isNotEmpty() }
        val usd = shown(view)
        assertEquals(2, usd.size)
        assertEquals(usd.toString(), listOf(true, true), listOf(usd[0].contains("89,60"), usd[1].contains("92,40")))

        presenter.setCurrency("GBP")
        AppHarness.idle()
        assertEquals(emptyList<String>(), shown(view))
    }
}
