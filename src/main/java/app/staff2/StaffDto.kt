package app.staff2

import com.google.gson.annotations.SerializedName as c

/**
 * One employee of the company as the staff list endpoint returns it.
 */
data class StaffDto(
    @c("Id") val id: String = "",
    @c("SignerId") val signerId: String? = null,
    @c("Fio") val fio: String? = null,
    @c("Phone") val phone: String? = null,
    @c("JobTitle") val jobTitle: String? = null,
    @c("Email") val email: String? = null,
    @c("FirstName") val firstName: String? = null,
    @c("LastName") val lastName: String? = null,
    @c("Patronymic") val patronymic: String? = null,
    @c("EmployeeStatus") val employeeStatus: String? = null,
    @c("TariffOptionEmployeeSignStatus") val tariffOptionEmployeeSignStatus: String? = null,
    @c("TariffOptionSmsToEmployeeStatus") val tariffOptionSmsToEmployeeStatus: String? = null,
    @c("IsHeadOfCompany") val isHeadOfCompany: Boolean = false,
    @c("AvatarId") val avatarId: String? = null,
    @c("HasAccessToCompany") val hasAccessToCompany: Boolean? = null,
    @c("ApplicationForCertificateStatus") val applicationForCertificateStatus: ApplicationStatus? = null
)
