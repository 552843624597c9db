/*
 * Implements the options dialog view on an Android root view and context, showing message dialogs,
 * modal error and confirm dialogs, and an SMS-code bottom sheet. One MessageDialog is reused by
 * the info, success and failure calls and forgotten once dismissed. The bottom sheet is shown and
 * looked up under its class name as the fragment tag, so the continue, dismiss and stop calls act
 * only while a sheet from showSmsCode is present. The context must be an AppCompatActivity for the
 * signer and exception paths, since those casts throw otherwise.
 */
package welrera.ru.commonapp.ui.tariffs.options

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.dialogs.MessageDialog
import app.dialogs.ModalDialog
import app.options.flow.ConfirmListener
import app.options.flow.SmsCodeFlow
import messaging.ChainFactory
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import navigation.NavigationHelper
import navigation.NavigationManager
import res.R
import app.timer.view.CodeInputListener

class OptionsViewImpl(
  private val rootView: View,
  private val context: Context,
  private val uiExceptionResolverBuilderFactory: ChainFactory,
  private val navigationManager: NavigationManager
) : OptionsDialogView {

  /**
   * Cached message dialog; null until first needed and set back to null by its dismiss listener.
   */
  private var dialog: MessageDialog? = null

  /**
   * Creates the dialog lazily and registers a dismiss listener that clears the field, so the call
   * after a dismiss builds a fresh dialog.
   */
  private fun ensureDialog(): MessageDialog {
    val currentDialog = dialog
    if (currentDialog == null) {
      return MessageDialog(context)
        .also { it.setOnDismissListener { dialog = null } }
        .also { dialog = it }
    }
    return currentDialog
  }

  /**
   * Builds a deep link from a fixed scheme and authority and navigates to it with the nav
   * controller found from the root view.
   */
  private fun openZenveVex() {
    val uri = Uri.Builder().apply {
      scheme("ExampleApp")
      authority("opentariff")
    }.build()
    val navController = NavigationHelper.findNavController(rootView)
    navigationManager.navigateToDeepLink(navController, uri)
  }

  override fun showInfo(title: String, description: String) {
    ensureDialog().showWithDefaultIcon(title, description)
  }

  /**
   * Clears the signer sheet and the message dialog, then shows a modal whose secondary button goes
   * through openZenveVex and whose primary button only closes it.
   */
  override fun showError(reason: String) {
    dismissSigner()
    // Hiding does not fire the dismiss listener, so the cached dialog is kept and reused by later
    // calls.
    dialog?.hide()
    ModalDialog.Builder(rootView.context)
      .setHeaderRes(R.string.error)
      .setMainText(reason)
      .setSecondaryButtonRes(R.string.go_to_tariff_settings) { dialogInterface, _ ->
        openZenveVex()
        dialogInterface.dismiss()
      }
      .setPrimaryButtonRes(R.string.modal_cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
      .build()
      .show()
  }

  override fun showSuccess(successTitle: String, successMsg: String) {
    dismissSigner()
    ensureDialog().showWithIcon(successTitle, successMsg)
  }

  override fun showFailure(title: String, reason: String) {
    dismissSigner()
    ensureDialog().showWithIcon(title, reason)
  }

  /**
   * Dismissing here also clears the cached field through the dismiss listener, unlike the hide in
   * showError.
   */
  override fun showException(throwable: Throwable) {
    dialog?.dismiss()
    dismissSigner()
    // Builds a resolver chain for this activity and root view and passes the throwable to it for
    // handling.
    uiExceptionResolverBuilderFactory.build(context as FragmentActivity, rootView).build().resolve(throwable)
  }

  /**
   * Uses the same tag as showSmsCode to find the sheet and clears its entered code; does nothing
   * when no sheet is shown.
   */
  override fun continueSigner() {
    ((context as AppCompatActivity).supportFragmentManager
      .findFragmentByTag(SignerBottomSheetFragment::class.java.name) as? SignerBottomSheetFragment)
      ?.clearCode()
  }

  override fun showSmsCode(
    requestSmsId: String,
    enterSmsCodeCallback: SmsCodeFlow.SmsCodeEnteredCallbacks,
    phone: String
  ) {
    // The message dialog is dismissed so it is not left open behind the sheet.
    dialog?.dismiss()
    // Maps sheet events to the SMS flow: a submitted code goes to onSmsCodeEntered with the
    // request id dropped, onCodeEntered closes the sheet and reports onDismiss, a code error
    // closes it and asks to resend, and cancel is passed through.
    val inputCodeListener = object : CodeInputListener {
      override fun onDataSubmitted(smsCode: String, requestId: String) {
        enterSmsCodeCallback.onSmsCodeEntered(smsCode)
      }

      // Phone entry events are ignored here.
      override fun onPhoneEntered(code: String) = Unit
      override fun onCodeEntered(code: String) {
        dismissSigner()
        enterSmsCodeCallback.onDismiss()
      }

      override fun onCodeError(phoneNumber: String) {
        dismissSigner()
        enterSmsCodeCallback.onResend()
      }

      override fun onCanceled() {
        enterSmsCodeCallback.onCanceled()
      }
    }
    val bottomSheet = SignerBottomSheetFragment.newInstance(phone, requestSmsId)
    bottomSheet.setListener(inputCodeListener)
    bottomSheet.show(
      (context as AppCompatActivity).supportFragmentManager,
      SignerBottomSheetFragment::class.java.name
    )
  }

  override fun hideDialog() {
    dialog?.dismiss()
  }

  override fun dismissSigner() {
    ((context as AppCompatActivity).supportFragmentManager
      .findFragmentByTag(SignerBottomSheetFragment::class.java.name) as? SignerBottomSheetFragment)
      ?.dismiss()
  }

  /**
   * Switches an existing sheet to its resend state; no effect when none is found.
   */
  override fun stopSigner() {
    ((context as AppCompatActivity).supportFragmentManager
      .findFragmentByTag(SignerBottomSheetFragment::class.java.name) as? SignerBottomSheetFragment)
      ?.showResendState()
  }

  override fun showConfirm(
    title: String,
    mainText: String,
    confirmCallback: ConfirmListener
  ) {
    // Cancel and confirm each notify the listener before dismissing; cancel sits on the primary
    // button and confirm on the secondary.
    ModalDialog.Builder(context)
      .setHeader(title)
      .setMainText(mainText)
      .setCancelable2(false)
      .setPrimaryButtonRes(R.string.modal_cancel) { dialogInterface, _ ->
        confirmCallback.onCanceled()
        dialogInterface.dismiss()
      }
      .setSecondaryButtonRes(R.string.modal_confirm) { dialogInterface, _ ->
        confirmCallback.onConfirm()
        dialogInterface.dismiss()
      }
      .build()
      .show()
  }
}
