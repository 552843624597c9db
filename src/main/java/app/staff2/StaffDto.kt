package app.staff2

import com.google.gson.annotations.SerializedName

/**
 * One employee of the company as the staff list endpoint returns it.
 */
data class StaffDto(
    @SerializedName("Id") val id: String = "",
    @SerializedName("SignerId") val signerId: String? = null,
    @SerializedName("Fio") val fio: String? = null,
    @SerializedName("Phone") val phone: String? = null,
    @SerializedName("JobTitle") val jobTitle: String? = null,
    @SerializedName("Email") val email: String? = null,
    @SerializedName("FirstName") val firstName: String? = null,
    @SerializedName("LastName") val lastName: String? = null,
    @SerializedName("Patronymic") val patronymic: String? = null,
    @SerializedName("EmployeeStatus") val employeeStatus: String? = null,
    @SerializedName("TariffOptionEmployeeSignStatus") val tariffOptionEmployeeSignStatus: String? = null,
    @SerializedName("TariffOptionSmsToEmployeeStatus") val tariffOptionSmsToEmployeeStatus: String? = null,
    @SerializedName("IsHeadOfCompany") val isHeadOfCompany: Boolean = false,
    @SerializedName("AvatarId") val avatarId: String? = null,
    @SerializedName("HasAccessToCompany") val hasAccessToCompany: Boolean? = null,
    @SerializedName("ApplicationForCertificateStatus") val applicationForCertificateStatus: ApplicationStatus? = null
)
