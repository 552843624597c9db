/*
 * Seeds two services for the company, one "Activated" and one "Disabled", plus two ruble deposit
 * kinds at 12.5 and 13.0, then opens the services catalogue by link. The activated service must
 * appear in servicesList and the disabled one in servicesSecondList, each as its title followed by
 * its description. The newPercent view must show the higher rate exactly once. Tapping the
 * activated service must open the bank-services web view fragment.
 */
package welrera.ru.commonapp.ui.services

import backend.DepositRoutes
import backend.ServiceRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.ProductSteps
import welrera.ru.commonapp.ui.bankServices.common.webview.BankServicesWebViewFragment

/** J096: the bank's services catalogue, opened by its link: connected services apart from the others, the best deposit rate, a service's page. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ServicesFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun servicesLink_splitsConnectedServices_showsTheBestDepositRate_andOpensAServicePage() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        // The last argument is the service's state; "Activated" here and "Disabled" next decide
        // which of the two lists each service lands in.
        ServiceRoutes.addService(bank, seeded.company, "Acquiring", "Эквайринг", "Оплата картами", "acquiring/", "Activated")
        ServiceRoutes.addService(bank, seeded.company, "Ved", "Валютный контроль", "Сопровождение ВЭД", "ved/", "Disabled")
        // The two kinds differ in their second and third arguments; 13.0 is the higher rate and
        // the one expected in newPercent.
        DepositRoutes.addDepositKind(bank, 3, 12.5, "RUR", 100000)
        DepositRoutes.addDepositKind(bank, 6, 13.0, "RUR", 100000)
        val activity = AccountsSteps.signIn(seeded)

        ProductSteps.open(activity, "examplebank://services")
        AppHarness.until { "Валютный контроль" in ProductSteps.texts(activity, "servicesSecondList") }
        // The best deposit rate is asked of the bank after the services have loaded.
        AppHarness.until { ProductSteps.texts(activity, "newPercent").any { "13.0" in it } }

        // Each list's texts come out as its item's title followed by its description.
        assertEquals(listOf("Эквайринг", "Оплата картами"), ProductSteps.texts(activity, "servicesList"))
        assertEquals(listOf("Валютный контроль", "Сопровождение ВЭД"), ProductSteps.texts(activity, "servicesSecondList"))
        assertTrue(ProductSteps.texts(activity, "newPercent").single().contains("13.0"))

        ProductSteps.tapText(activity, "Эквайринг")
        AppHarness.until { ProductSteps.shown(activity) == BankServicesWebViewFragment::class.java }
        assertEquals(BankServicesWebViewFragment::class.java, ProductSteps.shown(activity))
    }
}
