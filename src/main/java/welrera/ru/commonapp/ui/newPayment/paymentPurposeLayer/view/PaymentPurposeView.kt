/*
 * Declares the callbacks that the payment purpose presenter drives on its view.
 */
package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view

import app.dto.payment.PaymentPurposeHint
import welrera.ru.repository.newPayment.PaymentPurpose
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PaymentPurposeView : MvpView {
    fun setPurposeText(purposeText: String?)
    fun setClearButtonVisible(visible: Boolean)

    /**
     * Runs once and is not replayed when the view is recreated, so the result is not published
     * twice.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPurposeResult(purposeInfo: PaymentPurpose, purposeValidationResult: PaymentPurposeHint)

    /**
     * Dropped if no view is attached when the call is made.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showPurposeForEditing(paymentPurpose: PaymentPurpose)

    fun showCharactersLeft(left: Int)
}
