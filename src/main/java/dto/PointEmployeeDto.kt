/*
 * Links one user id to one retail point id; both fields are private.
 */
package dto

import com.google.gson.annotations.SerializedName

data class PointEmployeeDto(
    @SerializedName("user_id")
    private val employeeId: String,
    @SerializedName("retail_point_id")
    private val pointId: String
)
