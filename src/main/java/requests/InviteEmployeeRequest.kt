package requests

import com.google.gson.annotations.SerializedName as c

/**
 * Only middleName and jobTitle may be null; birthDate stays a plain string.
 */
data class InviteEmployeeRequest(
    @c("FirstName") val firstName: String,
    @c("LastName") val lastName: String,
    @c("MiddleName") val middleName: String?,
    @c("JobTitle") val jobTitle: String?,
    @c("Phone") val phone: String,
    @c("Email") val email: String,
    @c("BirthDate") val birthDate: String,
    @c("BirthPlace") val birthPlace: String
)
