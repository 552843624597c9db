/*
 * Status-change payload mapping EvmeRenId to pointId and Status to an EvmeRenStatusDto. Neither
 * field is nullable.
 */
package app.dto

import app.dto.evmeren.EvmeRenStatusDto
import com.google.gson.annotations.SerializedName

data class EvmeRenStatusChangedCometDto(
    @SerializedName("EvmeRenId")
    var pointId: String,
    @SerializedName("Status")
    var status: EvmeRenStatusDto
)
