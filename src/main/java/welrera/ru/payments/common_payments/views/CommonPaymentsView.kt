/*
 * Declares the commands a presenter sends to the common payments screen through Moxy's view state,
 * which queues, replays or drops each call by the method's strategy. OneExecutionStateStrategy
 * runs a call once, on the attached view or at the next attach, and then discards it.
 * AddToEndSingleStrategy keeps only the latest call of a method and replays it after reattach. The
 * interface also takes in PaymentRecognitionView and redeclares two of its methods here to give
 * them a replayed strategy.
 */
package welrera.ru.payments.common_payments.views

import app.account.PaymentCategory
import app.account.PaymentDetails
import androidx.fragment.app.Fragment
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import welrera.ru.payments.common_payments.delegates.paymentRecognition.PaymentRecognitionView
import payment.tax.PaymentDetails as TaxPaymentDetails

interface CommonPaymentsView : MvpView, PaymentRecognitionView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoader()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showContent()

    /**
     * SkipStrategy drops a message sent while no view is attached, so it is never shown later.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showMessage(title: String, message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openScreen(fragment: Fragment)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccess2()

    /**
     * Replayed after reattach, so the button state survives recreation, and each new call replaces
     * the stored one.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setButtonEnabled(enabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFragment(fragment: Fragment)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun replaceFragment(fragment: Fragment)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun showBlockingErrorDialog(enabled: Boolean)


    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearForm()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentDialog(
        dialogInstance: Fragment?,
        category: PaymentCategory,
        transaction: TaxPaymentDetails?
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun addFragment(fragment: Fragment)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentInfo(details: PaymentDetails)

}
