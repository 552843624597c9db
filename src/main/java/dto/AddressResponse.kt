/*
 * Wraps a list of Address entries together with a private status string.
 */
package dto

import com.google.gson.annotations.SerializedName

data class AddressResponse(
    @SerializedName("data")
    val data: List<Address>,
    @SerializedName("status")
    private val status: String
)
