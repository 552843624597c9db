/*
 * Signs in seeded clients and inspects the dashboard that the navigation host shows after sign-in.
 * The tests cover the company name and balances, the status banner for a blocked company, a tariff
 * debt notice, and the redirect to the code-word form. They also cover the credit widget's
 * approved and minimum-payment states. Each test changes the seeded client, company or backend
 * records before signIn, so the dashboard loads with that state. Because the looper is paused,
 * every check follows a poll or idle that lets loading finish.
 */
package welrera.ru.commonapp.ui.main.dashboard

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.ProductSteps
import welrera.ru.commonapp.R
import welrera.ru.commonapp.ui.profile.ui.fragment.ChangeCodeWordFragment
import java.math.BigDecimal

/**
 * J009, J010, J016: after sign-in the shell opens the dashboard with the company, its balances and the bank's rates;
 * a client the bank asks to set a code word is led from the dashboard to the code-word form (a startup dialog).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DashboardFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * Reads a TextView by its view name and compacts it, so expected values are written without
     * spaces.
     */
    private fun text(activity: android.app.Activity, name: String) =
        (AppHarness.view(activity, name) as android.widget.TextView).text.toString().let(AccountsSteps::compact)

    @Test
    fun mainScreen_afterSignInShowsTheCompanyAndItsBalances() {
        val seeded = AccountsSteps.client(companyName = "ООО Ромашка", roubles = "150000.00")
        // The added USD account makes the currencies line show 700 as "700,00$", next to the
        // rouble total "150000,00₽".
        AppHarness.backend.bank().addAccount(seeded.company, "USD", BigDecimal("700"), "CheckingAccount")
        val activity = AccountsSteps.signIn(seeded)

        AppHarness.until { AppHarness.find(AppHarness.root(activity), "companyBalance") != null }

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        assertEquals(DashboardFragment::class.java, host.childFragmentManager.primaryNavigationFragment!!.javaClass)
        assertEquals("ОООРомашка", text(activity, "itemText"))
        assertEquals(listOf("ОООРомашка", "150000,00₽", "700,00$"), listOf("companyName", "companyBalance", "currenciesBalance").map { text(activity, it) })
        assertTrue(AppHarness.texts(activity).none { it.contains("Error", ignoreCase = true) })
        // Nothing was notified: the total's banner stays hidden.
        assertNull(AppHarness.find(AppHarness.root(activity), "status_banner"))
        // Each account is listed once: the card accounts' section holds none of the company's checking accounts.
        val market = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<android.view.ViewGroup>(R.id.marketCardAccountsView)
        assertEquals(0, market.findViewById<androidx.recyclerview.widget.RecyclerView>(resources.ViewIds.recycler_list_view).adapter!!.itemCount)
    }

    @Test
    fun mainScreen_switchFromABlockedCompanyToOneWithoutABlock_hidesTheBanner() {
        val seeded = AccountsSteps.client(companyName = "ООО Альфа")
        // A block type on the first company makes the status banner appear after sign-in. The test
        // waits for it before switching.
        seeded.company.blockType = "Suspicious"
        val bank = AppHarness.backend.bank()
        bank.addAccount(bank.addCompany(seeded.client, "ООО Бета", "7700000002"), "RUR", BigDecimal("250.25"), "CheckingAccount")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "status_banner") != null }

        AppHarness.tap(activity, "changeCompanyView")
        ProductSteps.tapText(activity, "ООО Бета")
        AppHarness.until { AppHarness.shown(activity, "itemText") == "ООО Бета" }
        // After the chip changes, a fixed idle lets the dashboard redraw for the unblocked company
        // before the banner's absence is asserted.
        AppHarness.idle(500)
        assertNull(AppHarness.texts(activity).toString(), AppHarness.find(AppHarness.root(activity), "status_banner"))
    }

    @Test
    fun mainScreen_aCompanyWithATariffDebt_showsTheDebtNoticeInTheTotalsBanner() {
        val seeded = AccountsSteps.client()
        // A debt of 1500 is expected in the notice with two decimals and the currency code, as
        // "1500.00 RUR".
        seeded.company.debt = BigDecimal("1500")
        val activity = AccountsSteps.signIn(seeded)
        val shown = { AppHarness.texts(activity).any { it.startsWith("The company owes 1500.00 RUR") } }

        AppHarness.until { shown() }
        assertTrue(AppHarness.texts(activity).toString(), shown())
    }

    @Test
    fun mainScreen_bankAsksForACodeWord_opensTheCodeWordForm() {
        val seeded = AccountsSteps.client()
        // With this flag set on the client, the dashboard has to move on to ChangeCodeWordFragment
        // by itself, with no tap from the test.
        seeded.client.codewordRequired = true
        val activity = AccountsSteps.signIn(seeded)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown = { host.childFragmentManager.primaryNavigationFragment?.javaClass }

        AppHarness.until { shown() == ChangeCodeWordFragment::class.java }
        assertEquals(ChangeCodeWordFragment::class.java, shown())
    }

    @Test
    fun mainScreen_anAlvaLixCreditTheBankOffers_showsItsWidgetAsApproved() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        backend.ServiceRoutes.addService(bank, seeded.company, "AlvaLix", "Кредит для бизнеса", "", "alvalix/", "Offered")
        // An offered credit line of type AlvaLix, together with an offered AlvaLix service, should
        // make the widget show one of the two approved strings.
        backend.CreditLineRoutes.addCreditLine(bank, seeded.company, BigDecimal("500000"), 18.0, "Offered", null).type = "AlvaLix"
        val activity = AccountsSteps.signIn(seeded)
        // The widget's small form says "approved" in its subtitle, its large form in its description.
        val approved = listOf(R.string.approvedSubtitle, R.string.approvedDescription).map(activity::getString)
        val shown = { AppHarness.texts(activity).any { it in approved } }

        AppHarness.until { shown() }
        assertTrue(AppHarness.texts(activity).toString(), shown())
    }

    @Test
    fun mainScreen_anIssuedKznCreditWithADebt_showsItsMinimumPaymentOnTheWidget() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        backend.ServiceRoutes.addService(bank, seeded.company, "AlvaLix", "Кредит для бизнеса", "", "alvalix/", "Offered")
        // An issued line of type Kzn with a debt of 100000 should show a minimum-payment line on
        // the widget.
        backend.CreditLineRoutes.addCreditLine(bank, seeded.company, BigDecimal("500000"), 18.0, "Issued", BigDecimal("100000")).type = "Kzn"
        val activity = AccountsSteps.signIn(seeded)
        val shown = { AppHarness.texts(activity).any { it.startsWith("Min payment") } }

        AppHarness.until { shown() }
        assertTrue(AppHarness.texts(activity).toString(), shown())
    }
}
