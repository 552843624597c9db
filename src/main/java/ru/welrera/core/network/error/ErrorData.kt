package ru.welrera.core.network.error

import com.google.gson.annotations.SerializedName

/**
 * Structured data the backend puts, as JSON, into the "message" of an error. ApiError parses it
 * lazily; text stays "" when the message carries none.
 */
open class ErrorData {
    @SerializedName("Text")
    val text: String = ""
}
