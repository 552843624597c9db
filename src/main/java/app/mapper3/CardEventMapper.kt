package app.mapper3

import app.converter.Converter
import app.events3.EventDto
import app.events4.Event as Event2
import java.util.Date

/**
 * Missing text fields of the server event become empty strings, and a missing date the epoch.
 */
class CardEventMapper: Converter<EventDto, Event2> {

    override fun convert(input: EventDto): Event2 {

        // Substring match: for any advice containing "CardSoonExpired", every "ActivateCard" in
        // payloads becomes "ReissueCard"; null payloads stay null.
        var payloads = if (input.advice.orEmpty().contains("CardSoonExpired")) {
            input.payloads?.replace("ActivateCard", "ReissueCard")
        } else {
            input.payloads
        }

        var uiMessage = input.message.orEmpty()

        // a failed PIN change keeps only the text before the chat hint and offers no action
        if (input.advice == "CardChangePinFail") {
            // If the chat hint is absent, substringBefore returns the whole message unchanged.
            uiMessage = uiMessage.substringBefore("\r\nСпросить в чате")
            // Runs after the expiry replacement, so an empty string overrides any payloads set
            // above.
            payloads = ""
        }

        return Event2(
                id = input.id.orEmpty(),
                eventCode = input.eventCode.orEmpty(),
                eventData = input.eventData.orEmpty(),
                createDate = input.createDate ?: Date(0),
                category = input.category.orEmpty(),
                wasRead = input.wasRead,
                message = uiMessage,
                payloads = payloads,
                advice = input.advice.orEmpty()
        )
    }
}
