/*
 * Sends a list of named extra services as JSON under ExtraServices.
 */
package app.commission2

import com.google.gson.annotations.SerializedName

data class TransactionCommissionRequestDto(@SerializedName("ExtraServices") val extraServices: List<ExtraServiceDto>) {

    /**
     * Value is a string that defaults to "true" rather than a boolean.
     */
    data class ExtraServiceDto(
        @SerializedName("name") val name: String,
        @SerializedName("value") val value: String = "true"
    ) {
        companion object
    }
}
