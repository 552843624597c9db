/*
 * Comet payload for finished task searches; its getters read the lateinit "Data" and throw if the
 * message lacked it.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import search.dto.SearchResultDto
import search.dto.SearchResultFirstDataDto

class TaskSearchCompleted protected constructor() : BasePayload() {
	@SerializedName("Data")
	private lateinit var data: SearchResultFirstDataDto
	fun getItems(): List<SearchResultDto> {
		return data.foundItems.orEmpty()
	}

	/**
	 * Returns nextPageId, or an empty string when that value is null.
	 */
	fun getText(): String {
		return data.nextPageId.orEmpty()
	}

	/**
	 * The count of the first found type, or 0 when foundTypes is null or empty.
	 */
	val firstItemValue: Int
		get() = data.foundTypes?.firstOrNull()?.count ?: 0

	fun isOperation(operationId: String): Boolean {
		return data.operationId == operationId
	}
}
