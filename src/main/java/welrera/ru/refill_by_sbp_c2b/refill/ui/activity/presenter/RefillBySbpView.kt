/*
 * Declares the commands RefillBySbpPresenter sends to the refill form. Methods without their own
 * annotation inherit AddToEndSingleStrategy, so the latest field errors and the chosen date are
 * replayed to a reattached view. SkipStrategy commands, loading and bank-screen navigation, run
 * only on an attached view and are never queued. Purpose selection and error display run once.
 */
package welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter

import sbp.model.SbpPaymentInfoParams
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.dto.evmeren.PurposeItem
import app.dto.evmeren.SbpPaymentInfo

@StateStrategyType(AddToEndSingleStrategy::class)
interface RefillBySbpView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateBankAccountInfo(result: SbpPaymentInfo)

    @StateStrategyType(SkipStrategy::class)
    fun openSbpBanksActivity(requestItem: SbpPaymentInfoParams)

    @StateStrategyType(SkipStrategy::class)
    fun showLoading(isVisibleLoading: Boolean)

    /**
     * The presenter passes only the bound that was violated, so the other stays null.
     */
    fun setAmountError(isErrorVisible: Boolean, minAmount: Double? = null, maxAmount: Double? = null)

    fun setPaymentPurposeError(isPurposeError: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun selectPaymentReason(paymentPurposes: ArrayList<PurposeItem>?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPaymentReasonText(titlePaymentReason: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoadAgreementFields(isVisibleAgreement: Boolean)

    /**
     * The second flag tells a format error apart from a missing value.
     */
    fun setDocumentNumberError(
        isVisibleDocumentNumberError: Boolean,
        isDocumentNumberFormatError: Boolean = false
    )

    fun setDocumentDateError(isVisibleDocumentDateError: Boolean)

    fun onDocumentDateSelected(date: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String? = null)
}
