package app.dto

import app.dto.evmeren.EvmeRenStatusDto
import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce these non-null types, so missing keys still leave nulls.
 */
data class RegisterEvmeRenCometDto(
    @SerializedName("RequestId")
    var requestId: String,
    @SerializedName("EvmeRen")
    var point: FilesInteractor,
    @SerializedName("Status")
    var status: EvmeRenStatusDto
)
