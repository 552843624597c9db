/*
 * Describes one company employee, including retail points and auth details. Every field is
 * nullable and defaults to null, so a key absent from the JSON stays null. Only id, full name and
 * phone can be read outside the class.
 */
package dto

import com.google.gson.annotations.SerializedName

data class CompanyEmployeesDto(
    @SerializedName("retail_points")
    private val points: List<EmployeePointDto>? = null,
    @SerializedName("auth")
    private val auth: EmployeeAuthPoint? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("active")
    private val active: Boolean? = null,
    @SerializedName("full_name")
    val fullName: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("email")
    private val email: String? = null
)
