/*
 * Registration payload tying a RequestId to a RegisteredEvmeRenDto under the JSON key EvmeRen,
 * together with an EvmeRenStatusDto. All three fields are non-nullable.
 */
package app.dto

import app.dto.evmeren.EvmeRenStatusDto
import app.dto.evmeren.RegisteredEvmeRenDto
import com.google.gson.annotations.SerializedName

data class RegisterEvmeRenCometDto(
    @SerializedName("RequestId")
    var requestId: String,
    @SerializedName("EvmeRen")
    var point: RegisteredEvmeRenDto,
    @SerializedName("Status")
    var status: EvmeRenStatusDto
)
