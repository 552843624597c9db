/*
 * Turns two card payload types into deferred actions that first load card data and then choose
 * between navigating and showing a dialog. createAction wraps the payload in a PayloadParser and
 * reads cardId from it. The card service method is called while the action is being built, and its
 * result is handed to RequestAction. The onDataReady lambda runs later with a Context and the
 * loaded data. The two private helpers build and show the modal dialogs used when navigation is
 * not possible.
 */
package welrera.ru.commonapp.utils.payload.action.factory

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics5.ModalToWebEvent
import app.card2.CardForActivationDto
import app.chat.model.PayloadType
import app.dialogs.ModalDialog
import app.resources.DrawableRes2
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.tortezo.ReissueCardRequest
import com.google.gson.Gson
import welrera.ru.bl.card.ICardService
import welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment.ActivateCardFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardsFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.CardsParams
import welrera.ru.commonapp.utils.payload.action.NavigateAction
import welrera.ru.commonapp.utils.payload.action.RequestAction
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction
import welrera.ru.commonapp.utils.payload.action.common.PayloadParser
import navigation.NavigationManager

class CardActionFactory(
    private val gson: Gson,
    private val cardService: ICardService,
    private val navigationManager: NavigationManager
) : PayloadActionFactory2 {

    /**
     * Only these two types are handled; createAction throws IllegalArgumentException for any other
     * type, so a dispatcher should check this first.
     */
    override fun isSupported(payloadType: PayloadType) = payloadType in listOf(
        PayloadType.REISSUE_CARD,
        PayloadType.ACTIVATE_CARD
    )

    override fun createAction(
        payloadType: PayloadType, payloadData: Any?
    ): PayloadAction {
        return with(PayloadParser(gson, payloadData)) {
            when (payloadType) {
                PayloadType.REISSUE_CARD -> {
                    // The id is read from the parser once, and the reissue status for that card is
                    // requested here, before any UI exists; the lambda below only interprets the
                    // result.
                    val cardId = this.cardId
                    RequestAction(
                        request = cardService.getFreshCardStatusInfoReissue(cardId),
                        onDataReady = { context, preloadData: Any ->
                            if (preloadData is ReissueCardRequest && !preloadData.isExists) {
                                // Navigation happens only when the loaded data is a
                                // ReissueCardRequest with isExists false. Any other data type, or
                                // isExists true, falls through to the generic error dialog. In
                                // this branch the lambda's value is a NavigateAction to the cards
                                // screen for the same card.
                                NavigateAction(
                                    args = CardsFragment.args(
                                        CardsParams(this.cardId)
                                    ),
                                    destinationId = ResourceIds.cards
                                )
                            } else {
                                // The message is a fixed string resource and does not use any text
                                // from the response.
                                showErrorMessage(context, context.getString(ResourceIds2.smth_gone_wrong))
                            }
                        }
                    )
                }
                PayloadType.ACTIVATE_CARD -> {
                    val cardId = this.cardId
                    // Fetches the whole list of cards waiting for activation rather than a single
                    // card, then searches it for the payload's card in the callback.
                    RequestAction(
                        request = cardService.getCardListWaitingForActivation(),
                        onDataReady = { context, preloadData: Any ->

                            val cardForActivationDto = (preloadData as? List<CardForActivationDto>)
                                ?.find { it.cardId == cardId }

                            if (cardForActivationDto?.cardId == cardId) {
                                // The as? cast gives null for data that is not a List, and find
                                // gives null when no entry carries this cardId. For example, with
                                // waiting ids A and B, a payload for B opens the activation screen
                                // for B with CHAT as the open source, while a payload for C shows
                                // the prompt.
                                NavigateAction(
                                    args = ActivateCardFragment.bundleForCard(
                                        this.cardId,
                                        ModalToWebEvent.ModalOpenSource.CHAT.value
                                    ),
                                    destinationId = ResourceIds.activate_card
                                )
                            } else {
                                showCardActivationPrompt(context)
                            }
                        }
                    )
                }
                else -> throw IllegalArgumentException("Unsupported payload type: $payloadType")
            }
        }
    }

    /**
     * Shows a text-only modal whose single button just dismisses it. The dialog is built and shown
     * immediately on the given context, so that context must be able to host a dialog.
     */
    private fun showErrorMessage(context: Context, message: String) {
        ModalDialog.Builder(context)
            .setMainText(message)
            .setSecondaryButton(context.getString(ResourceIds2.okay))
            { dialog, _ -> dialog.dismiss() }
            .setCancelable2(true)
            .build()
            .show()
    }

    /**
     * Fallback for a card that is not in the waiting list. It shows an image, a header and an
     * explanation, plus a link button and a close button. Unlike the error dialog, it passes false
     * to setCancelable2.
     */
    private fun showCardActivationPrompt(context: Context) {
        ModalDialog.Builder(context)
            .setImage(DrawableRes2.card_activation_image)
            .setCenterAlign(true)
            .setHeaderRes(ResourceIds2.card_activation_title)
            .setMainTextRes(ResourceIds2.card_activation_message)
            .setSecondaryButtonRes(ResourceIds2.card_activation_link_button) { dialog, _ ->
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(context.resources.getString(ResourceIds2.card_activation_url))
                    )
                )
                // dismiss runs after startActivity, so the dialog closes only once the ACTION_VIEW
                // intent for the URL taken from resources has been sent.
                dialog.dismiss()
            }
            .setPrimaryButtonRes(ResourceIds2.close)
            { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable2(false)
            .build()
            .show()
    }
}
