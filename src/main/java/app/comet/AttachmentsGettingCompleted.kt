/*
 * Comet payload that Gson fills from the "Data" documents page, exposing it together with its task
 * and operation ids.
 */
package app.comet

import app.documents2.DocumentsPageDto
import com.google.gson.annotations.SerializedName

class AttachmentsGettingCompleted protected constructor() : BasePayload(), TaskKeyed {

	@SerializedName("Data")
	private lateinit var data: DocumentsPageDto

	/**
	 * Throws if the message had no "Data", because the lateinit field stays unset.
	 */
	fun getData(): DocumentsPageDto {
		return data
	}

	override val taskId: String
		get() = data.taskId.orEmpty()

	fun isOperation(operationId: String): Boolean {
		return data.operationId == operationId
	}
}
