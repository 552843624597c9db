/*
 * Wraps a ModalDialog that shows a company-debts model with two buttons. The Builder fills the
 * dialog from the model during its own construction. Its primary button navigates through the
 * context's NavController and then dismisses, and its secondary button only dismisses. Callers
 * create a Builder, call build, then call show on the result.
 */
package welrera.ru.commonapp.ui.tariffs.popups

import android.content.Context
import android.content.DialogInterface
import app.company.blocking.CompanyDebtsPopupModel
import navigation.NavigationHelper
import app.dialogs.ModalDialog
import app.resources.DrawableRes2
import app.resources.ResourceIds
import app.resources.ResourceIds2

class TariffPopup private constructor(private var dialog: ModalDialog) {

    fun show() {
        dialog.show()
    }

    class Builder constructor(
        context: Context,
        companyDebtsPopupModel: CompanyDebtsPopupModel
    ) {

        private val dialogBuilder = ModalDialog.Builder(context)
        /**
         * Default secondary action, which closes the dialog without any other effect.
         */
        private var negativeListener: (dialog: DialogInterface) -> Unit = { it.dismiss() }
        /**
         * If no NavController is found for the context, navigation is skipped and the dialog is
         * still dismissed.
         */
        private var positiveListener: (dialog: DialogInterface) -> Unit = {
            NavigationHelper.getNavController(context)?.navigate(ResourceIds.rB)
            it.dismiss()
        }

        init {
            setup(companyDebtsPopupModel)
        }

        /**
         * Image, header, main text and primary button label come from the model or fixed
         * resources. The secondary label is a fixed resource.
         */
        private fun setup(companyDebtsPopupModel: CompanyDebtsPopupModel): Builder {
            dialogBuilder.apply {
                setImage(DrawableRes2.Q0)
                setHeader(companyDebtsPopupModel.title)
                setMainText(companyDebtsPopupModel.text)
                setPrimaryButton(
                    companyDebtsPopupModel.buttonText,
                    ::onPositiveClick
                )

                setSecondaryButton(
                    ResourceIds2.n4,
                    ::onNegativeClick
                )
            }
            return this
        }

        /**
         * Turns the dialog's (dialog, which) button callback into the one-argument listener. The
         * button index is not used.
         */
        private fun onPositiveClick(dialog: DialogInterface, which: Int) {
            positiveListener(dialog)
        }

        private fun onNegativeClick(dialog: DialogInterface, which: Int) {
            negativeListener(dialog)
        }

        /**
         * Wraps the dialog from the configured builder. Nothing is shown until show is called on
         * the result.
         */
        fun build(): TariffPopup {
            return TariffPopup(dialogBuilder.build())
        }
    }
}
