package welrera.ru.commonapp.ui.sbp.refund

import backend.QrPayRoutes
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
import support.SbpComponents
import support.SbpSteps
import java.math.BigDecimal

/** J061: a company refunds an SBP QR payment, whole or in part, confirmed by an SMS code. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class QrPayRefundPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private lateinit var seeded: AccountsSteps.Seeded
    private lateinit var payment: QrPayRoutes.QrPayment
    private lateinit var presenter: QrPayRefundPresenter
    private val view = SbpSteps.recordingView<QrPayRefundView>()

    /** A signed-in signer whose account (holding [balance] before) got [paid] by QR; the refund screen opened on it. */
    private fun openRefund(paid: String, balance: String = "0.00") {
        seeded = AccountsSteps.client(roubles = balance)
        SbpSteps.signIn(seeded)
        payment = QrPayRoutes.receivePayment(AppHarness.backend, seeded.account, "Покупатель П.", BigDecimal(paid))
        presenter = SbpComponents.refundPresenter(payment.id)
        presenter.attachView(view.view)
        AppHarness.until { view.has("setLoading(false)") }
    }

    private fun code() = AppHarness.backend.bank().lastSmsCode(seeded.phone)!!

    private fun awaitCodeScreen() = AppHarness.until { view.last("showCodeInput") != null }

    @Test
    fun refundsTheWholePaymentAfterTheSmsCode() {
        openRefund(paid = "1500.00")
        assertTrue(view.calls.toString(), view.has("showPaymentId(Покупатель П.)"))
        assertTrue(view.has("showCardMask(1500.00)"))

        presenter.confirmRefund()
        awaitCodeScreen()
        presenter.submitSmsCode(code())
        AppHarness.until { view.last("showRefundedAmount") != null }

        assertEquals(0, seeded.account.balance.signum())
        assertEquals(0, payment.available().signum())
    }

    @Test
    fun partialSumMayExceedNeitherThePaymentNorTheBalance_andOnlyThatSumIsRefunded() {
        openRefund(paid = "1000.00", balance = "500.00")
        presenter.setPartialEnabled(true)
        assertEquals("setButtonEnabled(false)", view.last("setButtonEnabled"))

        presenter.onSumChanged(1600.0)
        assertEquals(view.calls.toString(), "setAmountError(Sbp refund insufficient funds)", view.last("setAmountError"))
        assertEquals("setButtonEnabled(false)", view.last("setButtonEnabled"))
        presenter.onSumChanged(1200.0)
        assertEquals("setAmountError(Sbp refund exceeded payment)", view.last("setAmountError"))
        presenter.onSumChanged(250.5)
        assertEquals("setAmountError(null)", view.last("setAmountError"))
        assertEquals("setButtonEnabled(true)", view.last("setButtonEnabled"))

        presenter.confirmRefund()
        awaitCodeScreen()
        presenter.submitSmsCode(code())
        AppHarness.until { view.last("showRefundedAmount") != null }
        assertEquals(BigDecimal("749.50"), payment.available())
        assertEquals(BigDecimal("1249.50"), seeded.account.balance)
    }

    @Test
    fun fiveWrongCodesInvalidateTheCode_andNothingIsRefunded() {
        openRefund(paid = "500.00")
        presenter.confirmRefund()
        awaitCodeScreen()
        val wrong = if (code() == "0000") "1111" else "0000"
        repeat(5) {
            presenter.submitSmsCode(wrong)
            AppHarness.until { view.calls.last().startsWith("showResendHint") || view.calls.last().startsWith("showInvalidated") }
        }
        assertTrue(view.calls.toString(), view.has("showInvalidated()"))
        assertEquals(BigDecimal("500.00"), payment.available())
    }
}
