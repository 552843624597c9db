package ru.welrera.core.network.error

import com.google.gson.annotations.SerializedName

/**
 * An error text wrapped as JSON by the remote banking system. ApiError unwraps it; a text that is
 * not such JSON is shown as it is.
 */
class DboErrorMessage {
    @SerializedName("Text")
    val text: String = ""
}
