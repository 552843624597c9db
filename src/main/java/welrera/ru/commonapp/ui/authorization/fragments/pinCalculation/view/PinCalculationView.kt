/*
 * Moxy view contract; each strategy decides which commands are kept and replayed when the view
 * attaches again. OneExecution runs once, Skip is never stored, and SingleState clears the queue
 * and keeps only itself. showLoader and hideLoader share the "loader" tag, so only the latest of
 * them is replayed.
 */
package welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.view

import javax.crypto.Cipher
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PinCalculationView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRegistration(token: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideBlockingProgress()

    @StateStrategyType(tag = "biometric_dialog", value = OneExecutionStateStrategy::class)
    fun showBiometricPrompt(cipher: Cipher)

    @StateStrategyType(SingleStateStrategy::class)
    fun navigateToMainScreen()

    @StateStrategyType(SkipStrategy::class)
    fun showMessage(text: String)

    @StateStrategyType(SingleStateStrategy::class)
    fun navigateBack()

    @StateStrategyType(tag = "loader", value = AddToEndSingleTagStrategy::class)
    fun hideLoader()

    /**
     * No tag is given, so Moxy uses the method name and only the latest error is replayed.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(tag = "loader", value = AddToEndSingleTagStrategy::class)
    fun showLoader()

    fun showPinInputState()

    @StateStrategyType(SkipStrategy::class)
    fun resetLoader()

    @StateStrategyType(tag = "biometric_dialog", value = AddToEndSingleTagStrategy::class)
    fun showSkipDialog()
}
