/*
 * Exposes only the task id of a deserialized DocumentDto through TaskKeyed, and the DTO itself
 * stays private.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import app.chat.dto.DocumentDto

class DocumentItem protected constructor() : BasePayload(), TaskKeyed {
    @SerializedName("Data")
    private lateinit var data: DocumentDto

    override val taskId: String
        get() = data.taskId

    companion object
}
