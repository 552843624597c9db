/*
 * Carries a chat Message parsed from "Data" and exposes its task id for TaskKeyed lookups.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import welrera.ru.bl.chat.model.message.Message as ChatMessage

class MessageItem protected constructor() : BasePayload(), TaskKeyed {
    @SerializedName("Data")
    lateinit var data: ChatMessage
        private set

    /**
     * Reading this before Gson sets data throws, because the field is lateinit.
     */
    override val taskId: String
        get() = data.taskId

    companion object
}
