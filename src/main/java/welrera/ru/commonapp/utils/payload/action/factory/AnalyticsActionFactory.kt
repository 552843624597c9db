/*
 * Turns a fixed set of chat payload types into link-dialog actions that hold the shared analytics
 * tracker. A caller checks isSupported before createAction, because createAction throws for any
 * type outside that set. Six of the seven types get an action with no click handler.
 * CONNECT_CREDIT gets the TrackEventAction handler, which sends CreditLineOpenedLanding to the
 * tracker when invoked.
 */
package welrera.ru.commonapp.utils.payload.action.factory

import app.analytics6.CommandListener
import app.links.ClickableLinkAction
import welrera.ru.commonapp.utils.CreditLineOpenedLanding
import welrera.ru.commonapp.utils.payload.action.LinkDialogAction
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction
import app.chat.model.PayloadType

class AnalyticsActionFactory(
        private val analyticsTracker: CommandListener
) : PayloadActionFactory2 {

    /**
     * This list must match the when branches in createAction, because a type added only here would
     * pass the check and then throw.
     */
    override fun isSupported(payloadType: PayloadType)
            = payloadType in listOf(PayloadType.INFO_DOCUMENT, PayloadType.PAYROLL_LANDING, PayloadType.TRADE_ACQUIRING,
                PayloadType.OPEN_DOCUMENT_SIGN, PayloadType.CLOSEACC, PayloadType.UNSUPPORTED_IN_MOBILE,
            PayloadType.CONNECT_CREDIT)

    override fun createAction(payloadType: PayloadType, payloadData: Any?): PayloadAction {
        return when (payloadType) {
            PayloadType.INFO_DOCUMENT,
            PayloadType.PAYROLL_LANDING,
            PayloadType.TRADE_ACQUIRING,
            PayloadType.OPEN_DOCUMENT_SIGN,
            PayloadType.CLOSEACC,
            PayloadType.UNSUPPORTED_IN_MOBILE -> {
                createTrackingAction()
            }
            PayloadType.CONNECT_CREDIT -> {
                createTrackingAction(TrackEventAction)
            }
            else -> {
                throw IllegalArgumentException("Unsupported payload type: $payloadType")
            }
        }
    }

    /**
     * Wraps the tracker and the optional handler in a ClickableLinkAction inside a
     * LinkDialogAction. The default null passes no handler at all.
     */
    private fun createTrackingAction(onClick: ((analyticsTracker: CommandListener) -> Unit)? = null): PayloadAction {
        return LinkDialogAction(ClickableLinkAction(analyticsTracker, onClick))
    }

    /**
     * This is a singleton function object, so every CONNECT_CREDIT action shares this one handler
     * instance, and invoke just forwards to trackEvent.
     */
    object TrackEventAction : (CommandListener) -> Unit {
        fun trackEvent(analyticsTracker: CommandListener) {
            analyticsTracker.onCommand(CreditLineOpenedLanding)
        }

        override fun invoke(p1: CommandListener) {
            trackEvent(p1)
        }
    }

}
