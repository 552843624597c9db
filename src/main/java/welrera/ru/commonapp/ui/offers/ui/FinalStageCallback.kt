/*
 * Dialog main action that does nothing but dismiss the dialog passed to it.
 */
package welrera.ru.commonapp.ui.offers.ui

import app.messagedialog.MessageDialogView

internal object FinalStageCallback : (MessageDialogView) -> Unit {
    override fun invoke(finalStageView: MessageDialogView) {
        finalStageView.dismiss()
    }

}
