/*
 * JSON request body built through its constructor and serialized by Gson under the annotated keys.
 * Every field is private and has no getter, so values are only read back through serialization. Id
 * and AccountId may be null, and Gson by default leaves null fields out of the output.
 */
package app.dto.evmeren

import com.google.gson.annotations.SerializedName

class EvmeRenRequestDto(
	@SerializedName("Id")
	private val id: String?,
	@SerializedName("Name")
	private val name: String,
	@SerializedName("Address")
	private val address: String,
	@SerializedName("MCC")
	private val categoryCode: String,
	@SerializedName("Type")
	private val type: String,
	@SerializedName("MonthlyTurnover")
	private val monthlyTurnover: Double,
	@SerializedName("AccountId")
	private val accountId: String?
)
