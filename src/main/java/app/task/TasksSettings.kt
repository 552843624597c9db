/*
 * Holds the default and chat-bot performers and compares settings by both, with equality going
 * through Performer.equals.
 */
package app.task

import app.chat.model.Performer

class TasksSettings(
    val defaultPerformer: Performer? = null,
    private val chatBotPerformer: Performer? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TasksSettings) return false
        if (defaultPerformer != other.defaultPerformer) return false
        if (chatBotPerformer != other.chatBotPerformer) return false
        return true
    }

    override fun hashCode(): Int {
        // A null performer adds 0, so settings with both performers null hash to 0.
        var result = defaultPerformer?.hashCode() ?: 0
        result = 31 * result + (chatBotPerformer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TasksSettings(defaultPerformer=$defaultPerformer, chatBotPerformer=$chatBotPerformer)"
    }
}
