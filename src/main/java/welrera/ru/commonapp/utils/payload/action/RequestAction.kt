/*
 * Runs a one-shot request behind a loading dialog and passes the result to a callback, or shows a
 * non-cancelable error dialog on failure. The loading dialog appears on subscribe. On either
 * outcome, the dialog is dismissed and the subscription cleared. Dismissing the dialog early also
 * disposes the request.
 */
package welrera.ru.commonapp.utils.payload.action

import android.content.Context
import androidx.navigation.NavController
import app.dialogs.MessageDialog
import app.dialogs.ModalDialog
import resources.Strings
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed

class RequestAction(
	private val request: Single<out Any>,
	private val onDataReady: (Context, result: Any) -> Unit
) : PayloadAction {

	private var disposable: Disposable? = null
	private var dialog: MessageDialog? = null

	/**
	 * This is also called from the dialog's dismiss listener, so it may run twice for a single
	 * request.
	 */
	private fun finishRequest() {
		disposable.disposeIfNotDisposed()
		disposable = null
		dialog = null
	}

	private fun dismissDialog() {
		dialog?.dismiss()
	}

	override fun execute(text: String, context: Context, controller: NavController?) {
		// Each call overwrites the stored disposable, so only the latest request is tracked.
		disposable = request
			.applySingleSchedulers()
			.doOnSubscribe { showLoadingDialog(context) }
			.doOnTerminate {
                dismissDialog()
                finishRequest()
            }
			.subscribe({ result: Any ->
				onDataReady(context, result)
			}, {
				showErrorDialog(context)
			})
	}

	private fun showErrorDialog(context: Context) {
		ModalDialog.Builder(context)
			.setHeader(context.getString(Strings.requestErrorTitle))
			.setMainText(context.getString(Strings.requestErrorText))
			.setSecondaryButtonRes(Strings.dismissButton) { dialog, _ ->
				dialog.dismiss()
			}
			.setCancelable2(false)
			.build()
			.show()
	}

	private fun showLoadingDialog(context: Context) {
		dialog = MessageDialog(context).apply {
			setOnDismissListener {
				finishRequest()
			}
		}
		dialog?.showTextOnly(context.getString(Strings.loadingText))
	}
}
