/*
 * Wraps one name string from the JSON key Name, defaulting to empty.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class NameDto(
    @SerializedName("Name")
    val names: String = ""
)
