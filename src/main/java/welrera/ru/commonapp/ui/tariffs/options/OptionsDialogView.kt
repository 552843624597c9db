/*
 * Declares the Moxy view contract for the option dialogs: messages, errors, confirmation prompts,
 * and an SMS-code signer sheet that can be shown, cleared, dismissed or switched to its resend
 * state.
 */
package welrera.ru.commonapp.ui.tariffs.options

import app.options.flow.ConfirmListener
import app.options.flow.SmsCodeFlow
import moxy.MvpView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * SingleStateStrategy clears the saved command queue on each command, so only the latest one is
 * replayed to a reattached view.
 */
@StateStrategyType(SingleStateStrategy::class)
interface OptionsDialogView : MvpView {

  /**
   * SkipStrategy commands are not saved, so they run only while a view is attached.
   */
  @StateStrategyType(SkipStrategy::class)
  fun showInfo(title: String, description: String)

  fun showError(reason: String)

  @StateStrategyType(SkipStrategy::class)
  fun showSuccess(successTitle: String, successMsg: String)

  fun showFailure(title: String, reason: String)

  fun showException(throwable: Throwable)

  fun continueSigner()

  @StateStrategyType(SkipStrategy::class)
  fun showSmsCode(
    requestSmsId: String,
    enterSmsCodeCallback: SmsCodeFlow.SmsCodeEnteredCallbacks,
    phone: String
  )

  fun hideDialog()

  fun dismissSigner()

  fun stopSigner()

  fun showConfirm(
    title: String,
    mainText: String,
    confirmCallback: ConfirmListener
  )
}
