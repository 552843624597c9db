package welrera.ru.commonapp.ui.sbp.confirmation

import backend.SbpRoutes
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

/** J054: the client's request from another bank to move money there from the company's account, shown for confirmation. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RefillAccountAnotherBankPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private val seeded = AccountsSteps.client()
    private val view = SbpSteps.recordingView<SbpPaymentInfoView>()

    private fun openRequest(operationId: String): RefillAccountAnotherBankPresenter {
        SbpSteps.signIn(seeded)
        val presenter = SbpComponents.refillAnotherBankPresenter()
        presenter.attachView(view.view)
        presenter.loadPaymentInfo(operationId)
        return presenter
    }

    @Test
    fun showsTheOtherBanksRequest_andWhetherSbpIsOn() {
        SbpRoutes.connection(AppHarness.backend, seeded.company).connected = true
        val request = SbpRoutes.requestMe2Me(AppHarness.backend, seeded.account, "100000000222", BigDecimal("2500"))
        openRequest(request.operationId)
        AppHarness.until { view.last("showConnectionState") != null }

        val shown = view.last("showSbpDocument")!!
        assertTrue(shown, shown.contains("bankName=Речной банк") && shown.contains("amount=2500.00")
                && shown.contains("bankAccountId=${seeded.account.id}"))
        assertEquals("showConnectionState(true)", view.last("showConnectionState"))
    }

    @Test
    fun anUnknownRequestShowsAnError() {
        openRequest("no-such-operation")
        AppHarness.until { view.last("showError") != null }

        assertEquals("showError()", view.last("showError"))
        assertEquals("setLoading(true)", view.last("setLoading"))
    }
}
