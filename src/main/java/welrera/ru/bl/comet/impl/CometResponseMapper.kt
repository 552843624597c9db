/*
 * Adapts raw event streams into typed payloads. Active operations come from the listener's general
 * events and archived operations from its company events. Both streams share one step that parses
 * each message's JSON into a BasePayload with Gson.
 */
package welrera.ru.bl.comet.impl

import app.comet.BasePayload
import app.comet.OperationSource as CometService
import app.comet.EnvelopeHolder
import bank.event.EventSource as CometListener
import bank.event.EventMessage as CometMessage
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.Observable

class CometResponseMapper(
    private val commetListener: CometListener,
    private val gson: Gson,
) : CometService {

    override fun getActiveOperations(): Observable<BasePayload> {
        return commetListener.observeEvents().parse()
    }

    override fun getArchivedOperations(): Observable<BasePayload> {
        return commetListener.observeCompanyEvents().parse()
    }

    // Messages that cannot be parsed are wrapped as they are
    private fun Observable<CometMessage>.parse(): Observable<BasePayload> {
        return map {
            try {
                // Gson picks the type from the declared BasePayload class.
                gson.fromJson(it.rawJson, BasePayload::class.java)
            } catch (exception: JsonParseException) {
                // Only JsonParseException is caught; any other exception thrown here ends the
                // stream with an error.
                EnvelopeHolder(it)
            }
        }
    }
}
