/*
 * Three nullable strings (type, title and text) read from JSON to describe a display state.
 */
package b2b

import com.google.gson.annotations.SerializedName

data class DisplayStateB2b(
        @SerializedName("Type")
        val type: String? = null,
        @SerializedName("Title")
        val title: String? = null,
        @SerializedName("Text")
        val text: String? = null
)
