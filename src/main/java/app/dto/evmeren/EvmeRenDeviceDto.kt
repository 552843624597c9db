/*
 * Gson-mapped device record with nullable code and status, used as RegisteredEvmeRenDto.device.
 */
package app.dto.evmeren

import com.google.gson.annotations.SerializedName

data class EvmeRenDeviceDto(
	@SerializedName("Code")
	var code: String? = null,
	@SerializedName("Status")
	var status: String? = null
)
