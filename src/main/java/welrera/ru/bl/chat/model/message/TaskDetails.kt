package welrera.ru.bl.chat.model.message

import com.google.gson.JsonParseException
import logging.errorThrowableMessage

/**
 * Typed details of a message, extracted from its JSON event data.
 * Parsing failures are logged and replaced by a default value.
 */
sealed class TaskDetails {

    fun extractBoolean(
        booleanExtractor: (Any) -> Boolean?,
        data: String,
    ): Boolean {
        // Only JsonParseException is caught; any other exception from the extractor reaches the
        // caller.
        val result = try {
            booleanExtractor(data)
        } catch (e: JsonParseException) {
            errorThrowableMessage(e, "Could not extract data from: $data")
            null
        }

        // Null from a missing field or a failed parse counts as false.
        return result == true
    }

    fun extractString(
        stringExtractor: (Any) -> String?,
        data: String,
    ): String {
        val result = try {
            stringExtractor(data)
        } catch (e: JsonParseException) {
            errorThrowableMessage(e, "Could not extract data from: $data")
            null
        }

        return result ?: ""
    }
}
