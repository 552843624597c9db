/*
 * Models one support task: its status, read flags, current performer, rating info, message history
 * and pagination ids. Display helpers derive the last message, a label for its author and avatar
 * URLs from these fields, and isClosed combines a manual flag with the status. copy() and
 * copyWith() both build new instances, but only copy() calls copy() on nested objects and drops
 * the loading error. updateLastMessage changes the last message object in place instead of
 * replacing the list.
 */
package app.task

import app.chat.model.DialogType
import app.chat.model.Performer
import app.chat.model.TaskTopic
import welrera.ru.bl.chat.model.message.Message2
import welrera.ru.utils.TaxPeriodUtils
import java.util.Date
import java.util.Locale

/**
 * Equality and hashCode are by id only. The closed flag is not
 * a constructor parameter, so every new instance, including those made by copy() and copyWith(),
 * starts with it false.
 */
class Task2(
    val id: String = "",
    private val time: Date? = null, // Время создания тикета
    private val readByClient: Boolean = false, // Прочитано ли сообщение клиентом
    private val readByPerformer: Boolean = false, // Прочитано ли сообщение специалистом
    var status: TaskStatus = TaskStatus.UNKNOWN, // Статус тикета
    var unreadMessagesByClientCount: Int = 0, // Количество непрочитанных клиентом сообщений от специалиста
    var performer: Performer? = null, // Информация об текущем специалисте
    var canClientContinue: Boolean = false, // Клиент может дописать в закрытый тикет
    var canClientReopen: Boolean = false, // Клиент может продолжить диалог
    val taskRatingInfo: TaskRatingInfo = TaskRatingInfo(), // Информация об оценке качества работы оператора
    private val serviceRequests: List<String> = emptyList(), // Список всех massageId, которые требуют перехода на экран проверки данных
    val messages: List<Message2> = emptyList(), // Полная история сообщений с оператором
    val nextMessagesPageId: String = "", // Для пагинации
    val prevMessagesPageId: String = "", // Для пагинации
    var topic: TaskTopic? = null,
    val displayStatusName: DialogType = DialogType.NONE,
    private val errorLoadingTask: Throwable? = null
) {

    /**
     * Null when the message list is empty, which makes every helper below fall back to empty
     * strings.
     */
    val lastMessage: Message2?
        get() = messages.lastOrNull()

    /**
     * Joins author name, then author firstName, then a lowercased label looked up by author type.
     * For example, name "A", firstName "B" and a type mapped to "X" give "A B, x". With no last
     * message the result is "".
     */
    val lastMessageAuthor: String
        get() {
            var result = StringBuilder()
            var authorFirstName = lastMessage?.author?.name ?: ""
            // The literal "None" is treated like a missing value, so it never reaches the label.
            if (authorFirstName.isNotEmpty() && authorFirstName != "None") {
                result.append(authorFirstName)
            }
            var authorLastName = lastMessage?.author?.firstName ?: ""
            if (authorLastName.isNotEmpty() && authorLastName != "None") {
                if (result.isNotEmpty()) {
                    result.append(" ")
                }
                result.append(authorLastName)
            }
            var messageAuthorType = lastMessage?.author?.type
            if (TaxPeriodUtils.PerformerDataType.containsKey(messageAuthorType)) {
                if (result.isNotEmpty()) {
                    result.append(", ")
                }
                TaxPeriodUtils.PerformerDataType[messageAuthorType]?.let {
                    // Lowercasing uses the device's default locale, so the label can differ
                    // between locales.
                    result.append(it.lowercase(Locale.getDefault()))
                }
            }

            return result.toString()
        }

    /**
     * Manual override set through setClosed; it is not read from or passed to any constructor
     * call.
     */
    private var closed: Boolean = false

    /**
     * WAITING_TASK_CLOSE already counts as closed, while IN_WORK and UNKNOWN count as open only
     * when the manual flag is false.
     */
    val isClosed: Boolean
        get() = closed || status == TaskStatus.CLOSED_BY_PERFORMER
                || status == TaskStatus.CLOSED_BY_CLIENT
                || status == TaskStatus.CLOSED_AUTO
                || status == TaskStatus.WAITING_TASK_CLOSE

    fun setClosed(value: Boolean) {
        closed = value
    }

    /**
     * Matches only the all-zero UUID text, so the default empty id makes this false.
     */
    val isIdEmpty: Boolean
        get() = id == "00000000-0000-0000-0000-000000000000"

    /**
     * Overwrites fields of the existing last Message2 and does nothing when there are no messages.
     * copyWith passes the same list on, so tasks built from this one with the default messages see
     * the change too.
     */
    fun updateLastMessage(message: Message2) {
        lastMessage?.let {
            it.id = message.id
            it.author = message.author
            it.messageAuthorType = message.messageAuthorType
            it.time = message.time
            it.readByPerformer = message.readByPerformer
            it.text = message.text
            it.controls = message.controls
        }
    }

    /**
     * performer, taskRatingInfo, each message and topic go through their own copy(), but the
     * serviceRequests list is passed on as is. The loading error is always reset to null here.
     */
    fun copy(): Task2 = Task2(
        id = id,
        time = time,
        readByClient = readByClient,
        readByPerformer = readByPerformer,
        status = status,
        unreadMessagesByClientCount = unreadMessagesByClientCount,
        performer = performer?.copy(),
        canClientContinue = canClientContinue,
        canClientReopen = canClientReopen,
        taskRatingInfo = taskRatingInfo.copy(),
        serviceRequests = serviceRequests,
        messages = messages.map { it.copy() },
        nextMessagesPageId = nextMessagesPageId,
        prevMessagesPageId = prevMessagesPageId,
        topic = topic?.copy(),
        displayStatusName = displayStatusName,
        errorLoadingTask = null
    )

    /**
     * Every argument is passed through by reference with no copy() calls. Unlike copy(), it keeps
     * errorLoadingTask unless a new value is given.
     */
    fun copyWith(
        id: String = this.id,
        time: Date? = this.time,
        readByClient: Boolean = this.readByClient,
        readByPerformer: Boolean = this.readByPerformer,
        status: TaskStatus = this.status,
        unreadMessagesByClientCount: Int = this.unreadMessagesByClientCount,
        performer: Performer? = this.performer,
        canClientContinue: Boolean = this.canClientContinue,
        canClientReopen: Boolean = this.canClientReopen,
        taskRatingInfo: TaskRatingInfo = this.taskRatingInfo,
        serviceRequests: List<String> = this.serviceRequests,
        messages: List<Message2> = this.messages,
        nextMessagesPageId: String = this.nextMessagesPageId,
        prevMessagesPageId: String = this.prevMessagesPageId,
        topic: TaskTopic? = this.topic,
        displayStatusName: DialogType = this.displayStatusName,
        errorLoadingTask: Throwable? = this.errorLoadingTask
    ): Task2 = Task2(
        id = id,
        time = time,
        readByClient = readByClient,
        readByPerformer = readByPerformer,
        status = status,
        unreadMessagesByClientCount = unreadMessagesByClientCount,
        performer = performer,
        canClientContinue = canClientContinue,
        canClientReopen = canClientReopen,
        taskRatingInfo = taskRatingInfo,
        serviceRequests = serviceRequests,
        messages = messages,
        nextMessagesPageId = nextMessagesPageId,
        prevMessagesPageId = prevMessagesPageId,
        topic = topic,
        displayStatusName = displayStatusName,
        errorLoadingTask = errorLoadingTask
    )

    /**
     * Returns "" unless performer.hasAvatar is exactly true. A null avatarId is then built into
     * the URL as "".
     */
    fun getPerformerAvatarUrl(baseUrl: String): String {
        var avatarId = ""
        if (performer?.hasAvatar == true) {
            avatarId = performer?.avatarId ?: ""
            return Performer.buildAvatarUrl(baseUrl, avatarId)
        }
        return avatarId
    }

    /**
     * Takes the avatar from the last message's author, not from performer, and returns "" when
     * that id is blank.
     */
    fun getLastMessageAvatarUrl(baseUrl: String): String {
        var avatarId = lastMessage?.author?.avatarId ?: ""
        if (avatarId.isNotBlank()) {
            return Performer.buildAvatarUrl(baseUrl, avatarId)
        }
        return ""

    }

    /**
     * The exact class must match, and tasks with empty ids are equal only to themselves. hashCode
     * uses the same id, so equal tasks always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Task2

        // Task ID
        return id.isNotEmpty() && other.id.isNotEmpty() && id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    /**
     * Prints every field, including the full message list, but not the manual closed flag.
     */
    override fun toString(): String {
        return "Task(id=$id, time=$time, readByClient=$readByClient, readByPerformer=$readByPerformer," +
                " status=$status, unreadMessagesByClientCount=$unreadMessagesByClientCount, performer=$performer," +
                " canClientContinue=$canClientContinue, canClientReopen=$canClientReopen," +
                " taskRatingInfo=$taskRatingInfo, serviceRequests=$serviceRequests, messages=$messages," +
                " nextMessagesPageId=$nextMessagesPageId, prevMessagesPageId=$prevMessagesPageId, topic=$topic," +
                " displayStatusName=${displayStatusName}," +
                " errorLoadingTask=$errorLoadingTask)"
    }

}
