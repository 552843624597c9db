package dialogs

import android.content.DialogInterface
import welrera.ru.commonapp.ui.loading.LoadingDialog

/**
 * Turns the shown loading dialog into a cancel confirmation: the title asks the question, the
 * positive button just closes the question, leaving the payment running, and the negative one
 * hands the dialog to onCancel.
 */
fun LoadingDialog.showCancelConfirmation(
    title: String,
    continueText: String,
    cancelText: String,
    onCancel: (DialogInterface) -> Unit,
) {
    setTitle(title)
    setButton(DialogInterface.BUTTON_POSITIVE, continueText, null as DialogInterface.OnClickListener?)
    setButton(DialogInterface.BUTTON_NEGATIVE, cancelText) { dialog, _ -> onCancel(dialog) }
    show()
}
