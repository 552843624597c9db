/*
 * Handles only CREATE_VISA_PREMIUM and answers with a navigation to the create_visa_premium
 * destination with no arguments.
 */
package welrera.ru.commonapp.utils.payload.action.factory

import app.chat.model.PayloadType
import app.resources.ResourceIds
import welrera.ru.commonapp.utils.payload.action.NavigateAction

class CreateVisaPremiumActionFactory : PayloadActionFactory2 {

    override fun isSupported(payloadType: PayloadType): Boolean {
        return payloadType == PayloadType.CREATE_VISA_PREMIUM
    }

    /**
     * Both parameters are ignored, and the return type is narrowed to a non-null NavigateAction.
     */
    override fun createAction(
        payloadType: PayloadType,
        payloadData: Any?,
    ): NavigateAction {

        return NavigateAction(
            destinationId = ResourceIds.create_visa_premium
        )
    }
}
