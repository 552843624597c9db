/*
 * Holds the Gson-mapped status of an employee at one retail point, and every field is nullable and
 * private.
 */
package dto

import com.google.gson.annotations.SerializedName

data class EmployeePointDto(
  @SerializedName("retail_point_id") private var evmeRenId: String?,
  @SerializedName("status") private var status: String?,
  @SerializedName("status_description") private var statusDescription: String?
)
