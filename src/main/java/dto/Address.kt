/*
 * One address entry from a response; only the full address is readable outside the class, while
 * postal code, city, settlement and kladr stay private.
 */
package dto

import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("full_address")
    val full_address: String,
    @SerializedName("postal_code")
    private val postal_code: String,
    @SerializedName("city")
    private val city: String,
    @SerializedName("settlement")
    private val settlement: String,
    @SerializedName("kladr")
    private val kladr: String
)
