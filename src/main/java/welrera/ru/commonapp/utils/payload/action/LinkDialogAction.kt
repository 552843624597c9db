/*
 * Handles a payload action by logging a click and, if the context is an AppCompatActivity, showing
 * a modal dialog with two buttons. The go-to-web button logs GO_TO_WEB, opens the URL stored at
 * ResourceIds.modalWebUrl through an ACTION_VIEW intent, then dismisses the dialog. The close
 * button logs CLOSE and dismisses it. Any other context type only writes an error log, so no
 * dialog appears.
 */
package welrera.ru.commonapp.utils.payload.action

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

import app.analytics5.ModalToWebEvent
import app.dialogs.ModalDialog
import logging.error
import resources.DrawableRes
import resources.ResourceIds

import welrera.ru.commonapp.utils.payload.action.common.LinkClickLogger
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction

class LinkDialogAction(
    private val clickLogger: LinkClickLogger,
) : PayloadAction {

    override fun execute(text: String, context: Context, controller: NavController?) {
        // The first click is logged before the context check, so it is recorded even when no
        // dialog can be shown.
        clickLogger.onLinkClicked("", "")

        // The smart cast lets the builder and both listener lambdas use the activity; the lambdas
        // capture it to start the browser intent.
        if (context is AppCompatActivity) {
            val onWebClickListener =
                DialogInterface.OnClickListener { dialog: DialogInterface, _ ->
                    clickLogger.onLinkClicked("",
                        ModalToWebEvent.ModalResult.GO_TO_WEB.toString())
                    // The address comes from string resources, not from the payload text.
                    context.startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse(context.resources.getString(ResourceIds.modalWebUrl))))
                    dialog.dismiss()
                }

            val onCloseClickListener =
                DialogInterface.OnClickListener { dialog: DialogInterface, _ ->
                    clickLogger.onLinkClicked("",
                        ModalToWebEvent.ModalResult.CLOSE.toString())
                    dialog.dismiss()
                }

            // The listeners must exist before this chain, since the button setters take them as
            // arguments.
            ModalDialog.Builder(context)
                .setImage(DrawableRes.modalImage)
                .setHeaderRes(ResourceIds.modalHeader)
                .setMainTextRes(ResourceIds.modalMainText)
                .setSecondaryButtonRes(ResourceIds.goToWebButton, onWebClickListener)
                .setPrimaryButtonRes(ResourceIds.closeButton, onCloseClickListener)
                .setCancelable2(false)
                .build()
                .show()
        } else {
            error(this, "Cannot execute the action: the context is not an Activity")
        }
    }
}
