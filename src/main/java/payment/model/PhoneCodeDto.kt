/*
 * Wraps one phone code string from the JSON key PhoneCode, defaulting to empty.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class PhoneCodeDto(
    @SerializedName("PhoneCode")
    val phoneCodes: String = ""
)
