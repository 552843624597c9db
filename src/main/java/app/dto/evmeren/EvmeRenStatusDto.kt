/*
 * Read-only status descriptor with nullable type, name and description, nested as
 * RegisteredEvmeRenDto.status.
 */
package app.dto.evmeren

import com.google.gson.annotations.SerializedName

class EvmeRenStatusDto(
	@SerializedName("Type")
	val type: String? = null,
	@SerializedName("Name")
	val name: String? = null,
	@SerializedName("Description")
	val description: String? = null
)
