/*
 * Envelope with a list of EmployeeInformationDto under data, plus a status.
 */
package dto

import com.google.gson.annotations.SerializedName

data class PointClientsInfoDto(
    @SerializedName("data")
    val data: List<EmployeeInformationDto>,
    @SerializedName("status")
    private val status: String
)
