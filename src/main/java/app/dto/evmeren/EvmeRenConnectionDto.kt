/*
 * Gson-mapped connection entry holding nullable type and status strings.
 */
package app.dto.evmeren

import com.google.gson.annotations.SerializedName

data class EvmeRenConnectionDto(
	@SerializedName("Type")
	var type: String? = null,
	@SerializedName("Status")
	var status: String? = null
)
