/*
 * Maps message payloads to text decorators and actions. Formatting types become bold, italic,
 * underline or replacement styles. Any other type becomes a link style that carries the action
 * from the first injected action factory that supports the type. Each payload group contributes at
 * most one decorator, taken from the first payload in the group that yields a style.
 */
package welrera.ru.commonapp.utils.payload

import app.chat.model.MessagePayload
import app.chat.model.PayloadType
import logging.errorThrowableMessage
import logging.warn
import app.textstyle.BoldTextStyle
import app.textstyle.ItalicTextStyle
import app.textstyle.LinkTextStyle
import app.textstyle.ReplacementTextStyle
import app.textstyle.UnderlineTextStyle
import app.textstyle.api.SpannableDecorator
import app.textstyle.api.TextStyleParams
import javax.inject.Provider
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction
import welrera.ru.commonapp.utils.payload.action.factory.PayloadActionFactory2

class PayloadStyleFactory(
    private val actionFactories: Provider<Set<PayloadActionFactory2>>
) {

    private fun createStyle(payload: MessagePayload): SpannableDecorator? {
        val params = TextStyleParams(start = payload.start, end = payload.end)
        // The action is built before the type is checked, so the action factories are queried even
        // for plain formatting payloads.
        val action = createAction(payload.type, payload.data)

        return when (payload.type) {
            PayloadType.SEARCH_MATCH,
            PayloadType.BOLD -> BoldTextStyle(params)

            PayloadType.ITALIC -> ItalicTextStyle(params)

            PayloadType.UNDERLINED -> UnderlineTextStyle(params)

            PayloadType.IGNORE -> ReplacementTextStyle(params)

            else -> action?.let { LinkTextStyle(params, it) } ?: also {
                // This branch is reached when no action was produced for the type; the warning is
                // logged and the style is null.
                warn(this, "Unsupported payload type: ${payload.type}")
            }.let { null }
        }
    }

    /**
     * Returns the style of the first payload in the group that can be styled.
     */
    private fun pickStyle(payloadsGroup: List<MessagePayload>): SpannableDecorator? {
        // The sequence is lazy, so payloads after the first styled one are never processed, and a
        // thrown error is logged and counts as no style.
        return payloadsGroup.asSequence()
            .map { payload ->
                try {
                    createStyle(payload)
                } catch (error: Throwable) {
                    errorThrowableMessage(this, error, "Failed to style payload: ${payload.type} Data: ${payload.data}")
                    null
                }
            }
            .firstOrNull { it != null }
    }

    fun createStyles(payloads: List<List<MessagePayload>>): List<SpannableDecorator> {
        val list = mutableListOf<SpannableDecorator>()

        payloads.forEach { payload ->
            val style = pickStyle(payload)

            if (style != null) {
                list += style
            }
        }

        return list
    }

    private fun findActionFactory(payloadType: PayloadType): PayloadActionFactory2? {
        // The provider is asked for the set on every lookup, and the first supporting factory in
        // the set's iteration order wins.
        return actionFactories.get().asSequence()
            .firstOrNull { it.isSupported(payloadType) }
    }

    fun createAction(payloadType: PayloadType, payloadData: Any?): PayloadAction? {
        val actionFactory = findActionFactory(payloadType)
        return actionFactory?.createAction(payloadType, payloadData)
    }
}
