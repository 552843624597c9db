package welrera.ru.commonapp.ui.transfer.requisiteFragment

import app.loan.LoanTypeActivityResult
import app.resources.ResourceIds2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import java.util.Calendar

/** J047: the loan-repayment requisites form (contract number, contract date, amount) and its checks. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TransferRequisitesPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    /** The Application is made again for each test; Firebase keeps its apps in a static map. */
    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    private class Recorder : RequisiteView {
        var result: TransferRequisites? = null
        var submitEnabled: Boolean? = null
        var percentage: Boolean? = null
        var contractNumberError: Int? = -1
        var dateError: Int? = -1
        var amountError: Int? = -1
        var dateField: String? = null
        override fun finishWithResult(requisites: TransferRequisites) { result = requisites }
        override fun showContractNumber(contractNumber: String) { dateField = contractNumber }
        override fun showContractDate(contractDate: String) {}
        override fun showAmount(amount: Double) {}
        override fun showContractNumberError(errorTextResource: Int?) { contractNumberError = errorTextResource }
        override fun showContractDateError(errorTextResource: Int?) { amountError = errorTextResource }
        override fun showAmountError(errorTextResource: Int?) { dateError = errorTextResource }
        override fun showDatePicker(date: Calendar) {}
        override fun focusAmount() {}
        override fun setSubmitEnabled(isEnabled: Boolean) { submitEnabled = isEnabled }
        override fun setPercentageVisible(isVisible: Boolean) { percentage = isVisible }
    }

    private fun open(params: TransferRequisites?) = Recorder().also { TransferRequisitesPresenter(params).attachView(it) }

    @Test
    fun j047_filledRequisitesAreReturnedWithTheLoanType() {
        val presenter = TransferRequisitesPresenter(null)
        val view = Recorder().also { presenter.attachView(it) }
        assertEquals(false, view.submitEnabled)

        presenter.onContractNumberChanged("KD-123")
        presenter.onDatePicked(2024, 2, 5)
        presenter.onAmountChanged(1500.0)
        presenter.onLoanTypeChosen(LoanTypeActivityResult(true))
        presenter.onSubmitClicked()

        assertEquals("05.03.2024", view.dateField)
        assertEquals(true, view.submitEnabled)
        assertEquals(TransferRequisites("KD-123", "05.03.2024", 1500.0, true), view.result)
    }

    @Test
    fun j047_tooLongNumberAndBadDateAreRefused_allErrorsAtOnce() {
        val presenter = TransferRequisitesPresenter(TransferRequisites("12345678901", "31.13.2024", 0.0, false))
        val view = Recorder().also { presenter.attachView(it) }

        presenter.onSubmitClicked()

        assertNull(view.result)
        assertEquals(ResourceIds2.errorContractNumberTooLong, view.contractNumberError)
        assertEquals(ResourceIds2.errorDateInvalid, view.dateError)
        assertEquals(ResourceIds2.errorAmountEmpty, view.amountError)
    }

    @Test
    fun j047_validFormClearsEarlierErrors_andANullLoanTypeKeepsTheCommission() {
        val presenter = TransferRequisitesPresenter(TransferRequisites("", "5.3.2021", 10.0, true))
        val view = Recorder().also { presenter.attachView(it) }
        presenter.onSubmitClicked()
        assertEquals(ResourceIds2.errorContractNumberEmpty, view.contractNumberError)

        presenter.onLoanTypeChosen(null)
        presenter.onContractNumberChanged("1234567890")
        presenter.onSubmitClicked()

        assertNull(view.contractNumberError)
        assertNull(view.dateError)
        assertEquals(TransferRequisites("1234567890", "5.3.2021", 10.0, true), view.result)
    }
}
