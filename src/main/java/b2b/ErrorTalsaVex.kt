/*
 * Error body read from JSON, with a message, an exception type and a default text, each nullable
 * and null when absent.
 */
package b2b

import com.google.gson.annotations.SerializedName

data class ErrorTalsaVex(
        @SerializedName("Message")
        val message: String? = null,
        @SerializedName("ExceptionType")
        val exceptionType: String? = null,
        @SerializedName("DefaultText")
        val defaultText: String? = null
)
