/*
 * Models one chat message in a task: its author, text, payload and control grids, attachments and
 * delivery state. The shown state and the direction are computed from stored fields on each read.
 * Identity comes from equals, which matches by ids, while isSameAs compares visible content.
 * deepCopy yields a copy whose nested lists can be changed separately.
 */
package welrera.ru.bl.chat.model.message

import app.chat.model.AttachedFile
import app.chat.model.AuthorType
import app.chat.model.DialogType
import app.chat.model.MessageAuthor
import app.chat.model.MessageControls
import app.chat.model.MessagePayload
import app.chat.model.RecommendationControl
import welrera.ru.bl.chat.messages.MessageState
import java.util.Date

data class Message(
    var id: String = "",
    var taskId: String = "",
    var time: Date? = null,
    var readByClient: Boolean = false,
    var author: MessageAuthor = MessageAuthor(),
    var messageAuthorType: AuthorType = AuthorType.UNKNOWN,
    var readByPerformer: Boolean = false,
    var text: String? = null,
    var payloads: List<List<MessagePayload>> = emptyList(),
    var controls: List<List<MessageControls>> = emptyList(),
    var recommendations: RecommendationControl? = null,
    var attachments: List<AttachedFile> = mutableListOf(),
    val systemMessageDetails: TaskDetails? = null,
    var localId: String = "",
    var messageState: MessageState = MessageState.UNKNOWN,
    val displayStatusName: DialogType = DialogType.NONE
) {
    companion object {

        /**
         * Builds a message already read by the client, authored by a performer and stamped with
         * the current time; its author id is the one isFromSystem checks, so isFromSystem returns
         * true for it.
         */
        fun createTextMessage(text: String) = Message(
            id = "000000000-000000000-00000000-0000000",
            author = MessageAuthor(id = "000000000-111111-00000000-1111"),
            messageAuthorType = AuthorType.PERFORMER,
            text = text,
            readByClient = true,
            time = Date()
        )
    }

    /**
     * Declared in the class body, so copy and deepCopy do not carry it over; a copy starts with
     * null.
     */
    var subject: String? = null

    // Read by the performer wins; an outgoing message with a failed attachment counts as failed.
    var state: MessageState
        get() {
            if (readByPerformer) {
                return MessageState.READ
            }

            // Only outgoing messages look at attachments, so an incoming message with a failed
            // attachment still reports messageState.
            if (direction == MessageDirection.OUTGOING && attachments.any { it.state == MessageState.ERROR }) {
                return MessageState.ERROR
            }

            return messageState
        }
        set(value) {
            // The setter only stores messageState, so setting ERROR on a message already read by
            // the performer still reads back as READ.
            messageState = value
        }

    val direction: MessageDirection
        get() = when (messageAuthorType) {
            // Unknown and automatic author types count as incoming, the same as performer
            // messages.
            AuthorType.UNKNOWN,
            AuthorType.AUTO_ANSWER,
            AuthorType.AUTO_QUESTION,
            AuthorType.AUTO_PROMPT,
            AuthorType.PERFORMER -> MessageDirection.INCOMING

            AuthorType.CLIENT -> MessageDirection.OUTGOING
            AuthorType.SYSTEM -> MessageDirection.SYSTEM
        }

    fun hasOnlySentAttachments(): Boolean {
        // An empty attachment list returns false rather than the vacuous true of all.
        return attachments.isNotEmpty() && attachments.all { it.state == MessageState.SENT }
    }

    /**
     * Accepts the same payloads split into rows differently: [[a],[b]] and [[a,b]] both flatten to
     * [a,b] and compare equal.
     */
    private fun arePayloadsEqual(otherMessage: Message) = payloads == otherMessage.payloads
            || payloads.flatten() == otherMessage.payloads.flatten()

    fun hasControls(): Boolean {
        return controls.isNotEmpty()
    }

    /**
     * True only for exactly one attachment that is also a forwarded file; one plain attachment
     * gives false.
     */
    fun hasSingleAttachment(): Boolean {
        return attachments.size == 1
                && attachments.first().forwardedFile != null
    }

    fun isFromSystem(): Boolean {
        return author.id == "000000000-111111-00000000-1111"
    }

    // Copies the nested author, payloads, controls, recommendations and attachments as well.
    fun deepCopy(): Message = copy(
        author = author.copy(),
        payloads = payloads.map { row -> row.map { it.copy() }.toMutableList() },
        controls = controls.map { row -> row.map { it.copy() } },
        recommendations = recommendations?.deepCopy(),
        attachments = attachments.map { it.copy() }.toMutableList()
    )

    /**
     * Compares what is shown rather than identity: attachments only by count, controls only by
     * presence, and state through the computed getter, so a read flag or a failed outgoing
     * attachment changes the result; localId and readByClient are not compared.
     */
    fun isSameAs(otherMessage: Message) = id == otherMessage.id
            && taskId == otherMessage.taskId
            && time == otherMessage.time
            && attachments.size == otherMessage.attachments.size
            && state == otherMessage.state
            && systemMessageDetails == otherMessage.systemMessageDetails
            && text == otherMessage.text
            && author.id == otherMessage.author.id
            && author.name == otherMessage.author.name
            && author.avatarUrl == otherMessage.author.avatarUrl
            && author.position == otherMessage.author.position
            && hasControls() == otherMessage.hasControls()
            && arePayloadsEqual(otherMessage)
            && recommendations == otherMessage.recommendations


    // Messages match by local id first, then by server id.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (Message::class.java != other?.javaClass) return false

        other as Message

        // Both localIds must be non-empty; if they differ, the check falls through to the server
        // ids, so messages with localIds "a" and "b" but the same id are still equal.
        if (localId.isNotEmpty() && other.localId.isNotEmpty() && localId == other.localId) return true

        // Two messages whose ids and localIds are all empty are never equal unless they are the
        // same instance.
        return id.isNotEmpty() && other.id.isNotEmpty() && id == other.id
    }

    // equals can match on either localId or id, and both may change, so no field-based hash
    // stays consistent with it.
    override fun hashCode(): Int = 0
}
