package welrera.ru.commonapp.ui.moneybox

import app.moneybox2.MoneyBoxTransferAccounts
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsComponents
import support.AccountsSteps
import support.AppHarness
import java.math.BigDecimal

/** J012: the money box sheet's presenter, taken from the DI component as MoneyBoxFragment takes it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MoneyBoxPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private class Recorder : MoneyBoxView {
        val calls = ArrayList<String>()
        override fun fillInfo(amount: String, percent: Int, accountSuffix: String?, moneyBoxTransferAccounts: MoneyBoxTransferAccounts) {
            calls += "fill|${amount.replace(Regex("[\\s\\u00a0\\u202f]"), "")}|$percent|$accountSuffix|$moneyBoxTransferAccounts"
        }
        override fun showLoading() { calls += "loading" }
        override fun hideLoading() { calls += "loaded" }
    }

    @Test
    fun moneyBox_showsItsBalanceRateAndTheMainAccountToTopUpFrom() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        bank.addAccount(seeded.company, "RUR", BigDecimal("3000.00"), "TaxAccount")
        val box = bank.addAccount(seeded.company, "RUR", BigDecimal("12500.00"), "Moneybox")
        AccountsSteps.signIn(seeded)
        val view = Recorder()

        AccountsComponents.moneyBoxPresenter().attachView(view)
        AppHarness.until { "loaded" in view.calls }

        val main = seeded.account
        assertEquals(
            listOf("loading", "fill|12500,00₽|5|${main.number.takeLast(4)}|${MoneyBoxTransferAccounts(box.id, main.id)}", "loaded"),
            view.calls
        )
    }
}
