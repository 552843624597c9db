package welrera.ru.payments.telephone_payments.ui.main

import app.limits.LimitCheckResult
import app.obbeno.BankParticipant
import app.rallaro.di.RallaRoComponent
import app.resources4.TelephonePaymentFeature
import app.sbp.info.SbpTelephonePaymentInfo
import backend.PaymentRoutes
import backend.SbpRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.PaymentsSteps
import java.math.BigDecimal

/**
 * J042: an SBP transfer to a person's phone: an amount above the bank's limit is refused, the fee follows the amount,
 * the transfer is checked, and a wrong SMS code leaves the money where it is until the right one is typed.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RallaRoPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun j042_overLimitRefused_feeShown_wrongCodeKeepsTheMoney_rightCodePays() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        seeded.account.rkoType = "RKO_FL_CARD"
        SbpRoutes.connection(AppHarness.backend, seeded.company).connected = true
        SbpRoutes.setPaymentLimit(bank, "B2C", 10.0, 100_000.0)
        PaymentRoutes.addParticipant(bank, "Речной банк", "River bank", "044525999", "b2c")
        PaymentRoutes.b2cFee(bank, 1.0)
        AccountsSteps.signIn(seeded)

        val registry = TelephonePaymentFeature.component
        val fragment = RallaRoFragment()
        (registry.getOrCreateComponent(registry.factories[RallaRoComponent::class.java.name]!!) as RallaRoComponent).inject(fragment)
        val presenter = fragment.presenterProvider.get()
        val screen = PaymentsSteps.screen(RallaRoView::class.java)
        presenter.attachView(screen.view)
        AppHarness.until { screen.said("showBankAccounts").isNotEmpty() && screen.said("setAmountError").size >= 2 }

        presenter.onPhoneChanged("9161234567")
        AppHarness.until { screen.said("showTelephoneHint").isNotEmpty() }
        presenter.onParticipantSelected(BankParticipant(nameRu = "Речной банк", id = "100025999", bikNumber = "044525999"))

        presenter.onAmountChanged(150_000.0)
        assertEquals(LimitCheckResult.MoreMaxAmount, screen.said("setAmountError").last()[1])
        presenter.onAmountChanged(1500.0)
        AppHarness.until { screen.said("showCommission").any { it[0] == 15.0 } }
        assertEquals(screen.calls.toString(), true, screen.said("setNextEnabled").last()[0])

        presenter.onNextClick("Подарок")
        AppHarness.until { screen.said("showCommission").any { it[0] is SbpTelephonePaymentInfo } }
        val info = screen.said("showCommission").first { it[0] is SbpTelephonePaymentInfo }[0] as SbpTelephonePaymentInfo
        assertEquals(15.0, info.commission)

        var smsId: String? = null
        presenter.onPaymentApproved(info.requestId!!) { smsId = it }
        AppHarness.until { smsId != null }
        val code = bank.lastSmsCode(seeded.phone)!!
        presenter.confirmPayment(if (code == "0000") "1111" else "0000")
        AppHarness.until { screen.said("showC2cFinalTransactionErrorView").isNotEmpty() }
        assertEquals(0, BigDecimal("150000").compareTo(seeded.account.balance))

        presenter.confirmPayment(code)
        AppHarness.until { screen.said("showPaymentSuccess").isNotEmpty() }
        assertEquals(0, BigDecimal("148485").compareTo(seeded.account.balance))
    }
}
