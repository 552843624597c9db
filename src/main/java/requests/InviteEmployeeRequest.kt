/*
 * Employee invitation body; Gson writes each field under its capitalized key, and middle name and
 * job title may be null.
 */
package requests

import com.google.gson.annotations.SerializedName

data class InviteEmployeeRequest(
    @SerializedName("FirstName") val firstName: String,
    @SerializedName("LastName") val lastName: String,
    @SerializedName("MiddleName") val middleName: String?,
    @SerializedName("JobTitle") val jobTitle: String?,
    @SerializedName("Phone") val phone: String,
    @SerializedName("Email") val email: String,
    @SerializedName("BirthDate") val birthDate: String,
    @SerializedName("BirthPlace") val birthPlace: String
)
