/*
 * Maps three chat payload types to actions: pulling an API URL through the chat interactor,
 * opening the messages screen for an id, and opening a media chooser. The payload is wrapped in a
 * PayloadParser whose url and id fields feed these actions.
 */
package welrera.ru.commonapp.utils.payload.action.factory

import app.chat.di.ChatInteractor
import app.chat.model.PayloadType
import app.resources.ResourceIds
import com.google.gson.Gson
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.commonapp.utils.payload.action.MediaChooserAction
import welrera.ru.commonapp.utils.payload.action.NavigateAction
import welrera.ru.commonapp.utils.payload.action.PullApiAction
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction
import welrera.ru.commonapp.utils.payload.action.common.PayloadParser

class ChatActionFactory(
    private val gson: Gson,
    private val chatInteractor: ChatInteractor,
) : PayloadActionFactory2 {

    override fun isSupported(payloadType: PayloadType) = payloadType in listOf(
        PayloadType.OPEN_API_URL,
        PayloadType.OPEN_NEW_QUESTION,
        PayloadType.OPEN_CURR_FUND_TRANSFER
    )

    override fun createAction(
        payloadType: PayloadType, payloadData: Any?
    ): PayloadAction = with(PayloadParser(gson, payloadData)) {
        when (payloadType) {
            // The url read from the payload is handed to PullApiAction together with the
            // interactor, which that action then uses.
            PayloadType.OPEN_API_URL -> PullApiAction(url, chatInteractor)
            // The parser's id becomes the messages screen arguments through
            // MessagesFragment.buildArgs.
            PayloadType.OPEN_NEW_QUESTION -> NavigateAction(
                args = MessagesFragment.buildArgs(id = id), destinationId = ResourceIds.messages
            )
            // The payload contents are not read; the type alone selects the chooser.
            PayloadType.OPEN_CURR_FUND_TRANSFER -> MediaChooserAction()
            else -> throw IllegalArgumentException("Unsupported payload type: $payloadType")
        }
    }
}
