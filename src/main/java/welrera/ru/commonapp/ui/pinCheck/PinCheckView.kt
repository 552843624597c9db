/*
 * Lists the commands the presenter sends to the PIN screen, with Moxy state strategies deciding
 * which are replayed when a view reattaches. Unannotated methods such as updatePinFragment use
 * AddToEndSingleStrategy and keep only the last call; navigation, dialogs, loaders and the
 * biometric prompt run once; SkipStrategy calls are dropped while no view is attached; and
 * returnAuthResult uses SingleStateStrategy, which clears earlier queued commands.
 */
package welrera.ru.commonapp.ui.pinCheck

import javax.crypto.Cipher

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PinCheckView: MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoader()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBlockingProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideLoader()

    fun updatePinFragment(isAllowedBiometric: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun clearPinInput()

    @StateStrategyType(SkipStrategy::class)
    fun showPinInput()

    @StateStrategyType(SkipStrategy::class)
    fun showError(throwable: Throwable)

    @StateStrategyType(SingleStateStrategy::class)
    fun returnAuthResult()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRegistration(token: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openMainScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFingerprintDisabledDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBiometricPrompt(cipher: Cipher)
}
