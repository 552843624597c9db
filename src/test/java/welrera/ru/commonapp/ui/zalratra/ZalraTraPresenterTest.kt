package welrera.ru.commonapp.ui.zalratra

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
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** J011: the tax-savings sheet's presenter, taken from the DI component as ZalraTraFragment takes it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ZalraTraPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private class Recorder : ZalraTraMvpView {
        val shown = ArrayList<List<String>>()
        override fun showZalraTraInfo(headerText: String, amount: String, userName: String) {
            shown += listOf(headerText, amount.replace(Regex("[\\s\\u00a0\\u202f]"), ""), userName)
        }
    }

    @Test
    fun taxSavings_showTheFirstTaxAccountsBalanceToTheUserByName() {
        val seeded = AccountsSteps.client(firstName = "Мария")
        val bank = AppHarness.backend.bank()
        bank.addAccount(seeded.company, "RUR", BigDecimal("45000.50"), "TaxAccount")
        bank.addAccount(seeded.company, "RUR", BigDecimal("999.00"), "TaxAccount")
        AccountsSteps.signIn(seeded)
        val view = Recorder()

        AccountsComponents.zalraTraPresenter().attachView(view)
        AppHarness.until { view.shown.isNotEmpty() }

        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        assertEquals(listOf(listOf("Накоплено на налоги и взносы на $today", "45000,50₽", "Мария")), view.shown)
    }
}
