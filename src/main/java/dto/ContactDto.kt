/*
 * Carries full name, phone and email for Gson; these private fields have no getters, so only
 * reflection reads them.
 */
package dto

import com.google.gson.annotations.SerializedName

class ContactDto(
    @SerializedName("full_name") private val fullName: String,
    @SerializedName("phone") private val phone: String,
    @SerializedName("email") private val email: String,
)
