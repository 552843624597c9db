package welrera.ru.commonapp.ui.main.changecompany.sheet

import app.company.CompanyData
import app.company.blocking.Company
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import welrera.ru.commonapp.ui.main.changecompany.shared.ChangeCompanyListenerView
import java.math.BigDecimal

/** J017: the company switcher's presenters, from the DI component as ChangeCompanyTopSheet takes them. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChangeCompanyTopSheetPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private class Recorder : ChangeCompanyTopSheetView, ChangeCompanyListenerView {
        val calls = ArrayList<String>()
        var listed: List<CompanyData> = emptyList()
        override fun showBalance(total: Double) { calls += "total|$total" }
        override fun setCompanies(companies: List<CompanyData>) {
            listed = companies
            calls += "companies|" + companies.joinToString { "${it.shortName}=${it.companyCombinedBalance.RUR}" }
        }
        override fun setCurrentCompany(company: Company) { calls += "current|${company.shortName}" }
    }

    @Test
    fun switchCompany_listsTheClientsCompaniesWithTheirSum_andMakesTheChosenOneCurrent() {
        val seeded = AccountsSteps.client(companyName = "ООО Альфа", roubles = "1000.50")
        val bank = AppHarness.backend.bank()
        val second = bank.addCompany(seeded.client, "ООО Бета", "7700000002")
        bank.addAccount(second, "RUR", BigDecimal("250.25"), "CheckingAccount")
        val activity = AccountsSteps.signIn(seeded)
        val sheet = ChangeCompanyTopSheet(activity, Robolectric.buildAttributeSet().build())
        val presenter = sheet.presenterProvider.get()
        val listener = sheet.changeCompanyListenerPresenterProvider.get()
        val view = Recorder()

        listener.attachView(view)
        presenter.attachView(view)
        AppHarness.until { view.calls.any { it.startsWith("total") } }
        assertEquals(
            listOf("current|ООО Альфа", "companies|ООО Альфа=1000.5, ООО Бета=250.25", "total|1250.75"),
            view.calls.distinct()
        )

        presenter.selectCompany(view.listed[1])
        AppHarness.until { "current|ООО Бета" in view.calls }
        assertEquals("current|ООО Бета", view.calls.last { it.startsWith("current") })
    }
}
