/*
 * Turns chat message text and nested payload groups into styled CharSequences. Payloads come
 * either already mapped or as a JSON string on an event, which Gson parses into DTO groups that
 * the mapper converts. PayloadStyleFactory then picks one decorator per group, and the decorators
 * are applied in order onto a SpannableString. Actions for tappable payloads are resolved through
 * the same factory.
 */
package welrera.ru.commonapp.utils.payload

import android.content.Context
import android.text.SpannableString
import androidx.core.text.HtmlCompat
import app.chat.model.MessagePayload
import app.chat.model.PayloadType
import app.converter.Converter
import app.events4.Event as Event2
import logging.errorThrowableMessage
import app.textstyle.api.SpannableDecorator
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction
import task.dto.MessagePayloadDto

class PayloadProcessor(
    private val gson: Gson,
    private val payloadStyleFactory: PayloadStyleFactory,
    private val messagePayloadMapper: Converter<MessagePayloadDto, MessagePayload>
) {

    private fun applyStyles(text: String, styles: List<SpannableDecorator>, context: Context): CharSequence =
        SpannableString(text).apply {
            styles.forEach { it.decorate(this, context) }
        }

    private fun toStyleGroups(payloadDto: List<List<MessagePayloadDto>>?): List<List<MessagePayload>> = when (payloadDto) {
        null -> emptyList()
        else ->
            payloadDto.indices.map { groupIndex ->
                payloadDto[groupIndex].indices.map { payloadIndex ->
                    messagePayloadMapper.convert(payloadDto[groupIndex][payloadIndex])
                }
            }
    }

    fun resolveAction(payloadType: PayloadType, payloadData: Any? = null): PayloadAction? {
        return payloadStyleFactory.createAction(payloadType, payloadData)
    }

    fun styleText(text: String?, payload: List<List<MessagePayload>>?, context: Context): CharSequence {
        return when {
            // Null or blank text gives an empty string before payloads are looked at, and with no
            // payloads the plain text is returned unstyled.
            text.isNullOrBlank() -> ""
            payload.isNullOrEmpty() -> text
            else -> applyStyles(text, payloadStyleFactory.createStyles(payload), context)
        }
    }

    fun getPayloadStyledText(event: Event2, context: Context): CharSequence {
        val type = object : TypeToken<ArrayList<ArrayList<MessagePayloadDto>>>() {}.type
        val unparsedPayloads: List<List<MessagePayloadDto>>? = try {
            event.payloads?.let { gson.fromJson<List<List<MessagePayloadDto>>>(it, type) }
        } catch (e: JsonSyntaxException) {
            errorThrowableMessage(this, e, "Could not parse payload: ${event.payloads}")
            null
        }

        val styleGroups = toStyleGroups(unparsedPayloads)

        // When there are no parsed payloads and the message is empty, the title is rendered from
        // HTML instead, and a missing title gives empty text.
        return if (styleGroups.isEmpty() && event.message.isEmpty()) {
            HtmlCompat.fromHtml(event.title ?: "", 0)
        } else applyStyles(event.message, payloadStyleFactory.createStyles(styleGroups), context)
    }
}
