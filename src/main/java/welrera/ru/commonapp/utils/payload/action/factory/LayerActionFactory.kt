/*
 * Maps twelve layer and screen payload types to actions, most of them a plain NavigateAction to a
 * fixed destination with no arguments. A few read fields from the PayloadParser over payloadData:
 * requestId for card activation and document signing, bankAccountId for requisites by email, and
 * layerOrName for the LAYER target. LAYER is resolved by createTordaNorAction, which can also
 * return a link dialog.
 */
package welrera.ru.commonapp.utils.payload.action.factory

import android.os.Bundle
import androidx.navigation.NavOptions
import app.analytics5.ModalToWebEvent
import app.analytics6.CommandListener
import app.chat.model.PayloadType
import app.links.ClickableLinkAction
import app.resources.ResourceIds
import com.google.gson.Gson
import welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment.ActivateCardFragment
import welrera.ru.commonapp.ui.chooseCompany.requisites.fragments.RequisitesFragment
import welrera.ru.commonapp.ui.tordanor.ui.fragment.TordaNorFragment
import welrera.ru.commonapp.utils.payload.action.LinkDialogAction
import welrera.ru.commonapp.utils.payload.action.NavigateAction
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction
import welrera.ru.commonapp.utils.payload.action.common.PayloadParser
import tasks.assignment.SigningLayer

class LayerActionFactory(
    private val gson: Gson,
    private val analyticsTracker: CommandListener
) : PayloadActionFactory2 {

    override fun isSupported(payloadType: PayloadType) = payloadType in listOf(
        PayloadType.LAYER,
        PayloadType.ACTIVATE_NEW_CARD,
        PayloadType.CASHBACK,
        PayloadType.CONTACTS_LAYER,
        PayloadType.PDB_LAYER,
        PayloadType.NOTIFICATIONS_LAYER,
        PayloadType.REQUISITES_LAYER,
        PayloadType.SERVICES_LAYER,
        PayloadType.BANKS_MAP_LAYER,
        PayloadType.SETEMPL,
        PayloadType.SEND_REQUISITE_TO_EMAIL,
        PayloadType.OPEN_IMSI_DEFERRED_AGREEMENT
    )

    override fun createAction(
        payloadType: PayloadType, payloadData: Any?
    ): PayloadAction = with(PayloadParser(gson, payloadData)) {

        when (payloadType) {
            PayloadType.LAYER -> createTordaNorAction(this)

            PayloadType.CONTACTS_LAYER -> NavigateAction(
                destinationId = ResourceIds.contacts
            )
            PayloadType.PDB_LAYER -> NavigateAction(
                destinationId = ResourceIds.pdb
            )
            // Unlike the card factory, this bundle is keyed by the payload's requestId rather than
            // a card id, with CHAT as the open source.
            PayloadType.ACTIVATE_NEW_CARD -> NavigateAction(
                args = ActivateCardFragment.bundleForRequest(
                    requestId,
                    ModalToWebEvent.ModalOpenSource.CHAT.value
                ),
                destinationId = ResourceIds.activate_card
            )
            PayloadType.CASHBACK -> NavigateAction(
                destinationId = ResourceIds.cashback
            )
            PayloadType.NOTIFICATIONS_LAYER -> NavigateAction(
                destinationId = ResourceIds.notifications
            )

            PayloadType.REQUISITES_LAYER -> NavigateAction(
                destinationId = ResourceIds.requisites
            )
            // Single-top stops a second copy of services from being stacked when it is already on
            // top, and restoreState brings back saved state. popUpTo clears the back stack down to
            // services_pop_up_to, keeping that entry because inclusive is false, and does not save
            // the popped state.
            PayloadType.SERVICES_LAYER -> NavigateAction(
                destinationId = ResourceIds.services,
                navOptions = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setRestoreState(true)
                    .setPopUpTo(ResourceIds.services_pop_up_to, false, false)
                    .build()
            )
            PayloadType.BANKS_MAP_LAYER -> NavigateAction(
                args = Bundle(),
                destinationId = ResourceIds.banks_map
            )
            PayloadType.SETEMPL -> NavigateAction(
                destinationId = ResourceIds.setempl
            )
            // Goes to the same requisites destination as REQUISITES_LAYER, but with arguments
            // built from the payload's bankAccountId.
            PayloadType.SEND_REQUISITE_TO_EMAIL -> NavigateAction(
                args = RequisitesFragment.createArguments(bankAccountId),
                destinationId = ResourceIds.requisites
            )
            PayloadType.OPEN_IMSI_DEFERRED_AGREEMENT -> NavigateAction(
                destinationId = ResourceIds.imsi_deferred_agreement
            )
            else -> throw IllegalArgumentException("Unsupported payload type: $payloadType")
        }
    }

    /**
     * Both conditions must hold for signing: layerOrName must resolve to DOCUMENTS_SIGNING, and
     * requestId must contain a non-whitespace character. For example, a signing layer with a blank
     * requestId still gets the link dialog. The dialog action is built without any payload data.
     */
    private fun createTordaNorAction(data: PayloadParser): PayloadAction {
        return if (SigningLayer.fromLayerName(data.layerOrName) == SigningLayer.DOCUMENTS_SIGNING && data.requestId.isNotBlank()) {
            NavigateAction(
                TordaNorFragment.createArguments(data.requestId),
                ResourceIds.sign_documents
            )
        } else {
            LinkDialogAction(ClickableLinkAction(analyticsTracker))
        }
    }
}
