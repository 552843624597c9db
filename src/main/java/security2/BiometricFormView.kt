/*
 * Declares the Moxy view commands for a screen that shows certificate details with progress,
 * error, warning, failure, message and retry states. By default a new call to a command replaces
 * its earlier one in the view state and is replayed when a view attaches. Commands marked
 * one-execution are delivered once and then dropped.
 */
package security2

import app.comet.CertificatePayload
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BiometricFormView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDetails(certificate: CertificatePayload)

    fun showProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError()

    fun showWarning(th: Throwable)

    fun showMessage(title: String, message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFailure(th: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRetry()
}
