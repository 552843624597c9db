package welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter

import app.di.DependencyHolder
import app.quavaria.RefillBySbpInjector
import app.sbp.model.SbpMember
import backend.SbpRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import sbp.model.SbpPaymentInfoParams
import support.AccountsSteps
import support.AppHarness
import support.PaymentsSteps
import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.RefillBySbpFragment
import welrera.ru.refill_by_sbp_c2b.sbpBank.ui.SbpBanksFragment
import welrera.ru.refill_by_sbp_c2b.sbpBank.ui.SbpBanksPresenter
import welrera.ru.refill_by_sbp_c2b.sbpBank.ui.SbpBanksView

/** J053: topping the company's account up by SBP from another bank: the amount is held to the bank's limits, then a QR link is made for it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RefillBySbpPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun injector(): RefillBySbpInjector {
        val manager = DependencyHolder.getComponentManager()
        return manager.getComponent(manager.getFactories()[RefillBySbpInjector::class.java.name]!!) as RefillBySbpInjector
    }

    @Test
    fun j053_tooSmallAnAmountIsRefused_aValidOneGivesAQrLinkForIt() {
        val seeded = AccountsSteps.client()
        SbpRoutes.connection(AppHarness.backend, seeded.company).connected = true
        SbpRoutes.addRefillPurpose(AppHarness.backend.bank(), "OwnFundsDeposit", "Внесение собственных средств")
        AccountsSteps.signIn(seeded)

        val form = RefillBySbpFragment().also { injector().injectRefillBySbpFragment(it) }.presenterProvider.get()
        val screen = PaymentsSteps.screen(RefillBySbpView::class.java)
        form.attachView(screen.view)
        AppHarness.until { screen.said("updateBankAccountInfo").isNotEmpty() || screen.said("showError").isNotEmpty() }
        assertEquals(seeded.account.number, (screen.said("updateBankAccountInfo")[0][0] as app.dto.evmeren.SbpPaymentInfo).bankAccountNumber)

        form.submitRefill(5.0, "OwnFundsDeposit", "", null)
        assertEquals(listOf(true, 10.0, null), screen.said("setAmountError").last())
        assertTrue(screen.said("openSbpBanksActivity").isEmpty())

        form.submitRefill(2500.0, "OwnFundsDeposit", "", null)
        val params = screen.said("openSbpBanksActivity").single()[0] as SbpPaymentInfoParams
        assertEquals(2500.0, params.amount, 0.0)

        val banks: SbpBanksPresenter = SbpBanksFragment().also { injector().injectSbpBanksFragment(it) }.presenterProvider.get()
        val list = PaymentsSteps.screen(SbpBanksView::class.java)
        banks.attachView(list.view)
        AppHarness.until { list.said("setSbpBanksList").isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        val share = (list.said("setSbpBanksList").last()[0] as List<SbpMember>).first { it.isShareLinkItem }
        banks.requestQrCode(params, share)
        AppHarness.until { list.said("shareLinkInOtherApp").isNotEmpty() || list.said("showRequestError").isNotEmpty() }
        val link = list.said("shareLinkInOtherApp").single()[0] as String
        assertTrue(link, link.startsWith("https://qr.nspk.ru/") && link.contains("sum=250000"))
    }
}
