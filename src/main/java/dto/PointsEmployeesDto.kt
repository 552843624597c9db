/*
 * Wraps a list of PointEmployeeDto links under the users key.
 */
package dto

import com.google.gson.annotations.SerializedName

data class PointsEmployeesDto(
    @SerializedName("users")
    private val listPointsEmployees: List<PointEmployeeDto>
)
