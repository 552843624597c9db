/*
 * Wraps a Task2 as a chat list row. Its getters derive display values from the task on every read.
 * Each click handler passes a TasksEvent that carries this item to the callback for that action,
 * and isSameItem and itemId give the list its content and identity checks. The class is open, and
 * task and baseUrl are protected, so subclasses can change the name, avatar URL and placeholder
 * avatar.
 */
package chat.tasks.item

import android.graphics.drawable.Drawable
import app.chat.model.AuthorType
import app.chat.model.DialogType
import app.chat.model.MessagePayload
import app.chat.model.TaskTopic
import app.formatting.DateUtils
import app.injection.support.AvatarPlaceholder
import app.task.Task2
import java.util.UUID
import welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.ChatTaskViewType
import welrera.ru.commonapp.ui.chat.tasks.viewModel.MassTransferState
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksEvent

/**
 * Each callback gets only the events that its matching click method below creates. viewType
 * defaults to the plain task row.
 */
open class ChatTaskItem(
    protected val task: Task2,
    protected val baseUrl: String,
    private val assistantTyping: Boolean = false,
    private val viewEventListener: ((TasksEvent) -> Unit),
    private val viewArchiveDialogEventListener: ((TasksEvent) -> Unit),
    private val viewArchiveReturnDialogEventListener: ((TasksEvent) -> Unit),
    private val viewMassTransferArchiveDialogEventListener: ((TasksEvent) -> Unit),
    private val viewSelectedMassTransferArchiveDialogEventListener: ((TasksEvent) -> Unit),
    private val viewDeselectMassTransferArchiveDialogEventListener: ((TasksEvent) -> Unit),
    viewType: ChatTaskViewType = ChatTaskViewType.Task
) : ListItem(viewType) {

    open val userName: String get() = task.performer?.firstName.orEmpty()
    open val resolvedUrl: String get() = task.getPerformerAvatarUrl(baseUrl)
    /**
     * Builds a new placeholder from the performer id and first name on each read, and uses empty
     * strings when the task has no performer.
     */
    open val avatar: Drawable
        get() = AvatarPlaceholder(
            task.performer?.id.orEmpty(),
            task.performer?.firstName.orEmpty()
        ).avatarDrawable
    val isFavorite: Boolean get() = task.isClosed
    val formattedTime: String
        get() = DateUtils.formatRelative(task.lastMessage?.time)
    val unreadCount: Int get() = task.unreadMessagesByClientCount
    val messageParts: List<List<MessagePayload>> get() = task.lastMessage?.payloads.orEmpty()
    val messageText: String get() = task.lastMessage?.text.orEmpty()
    val taskId: String get() = task.id
    val isAssistantTyping: Boolean get() = assistantTyping
    /**
     * Falls back to a default TaskTopic when the task has no topic, so callers never get null.
     */
    val amountInfo: TaskTopic get() = task.topic ?: TaskTopic()
    val isClientMessage: Boolean
        get() = task.lastMessage?.messageAuthorType == AuthorType.CLIENT
    val isClosedDialog: Boolean
        get() = task.displayStatusName == DialogType.CLOSED_DIALOG
    val isArchivedDialog: Boolean
        get() = task.displayStatusName == DialogType.ARCHIVED_DIALOG

    /**
     * This state is mutable per item. isSameItem does not compare it, so changing only this state
     * still leaves the row counted as the same.
     */
    var massTransferState: MassTransferState = MassTransferState.NormalMassTransferState

    fun onViewClick() {
        viewEventListener?.invoke(TasksEvent.TaskClicked(this))
    }

    fun onArchiveDialogClick() {
        viewArchiveDialogEventListener?.invoke(TasksEvent.TaskArchiveDialogClicked(this))
    }
    fun onArchiveReturnClick() {
        viewArchiveReturnDialogEventListener?.invoke(TasksEvent.TaskArchiveReturnDialogClicked(this))
    }
    fun onMassTransferArchiveClick() {
        viewMassTransferArchiveDialogEventListener?.invoke(TasksEvent.TaskArchiveMassTransferDialogClicked(this))
    }

    fun onSelectedMassTransferClick() {
        viewSelectedMassTransferArchiveDialogEventListener?.invoke(
            TasksEvent.TaskSelectedArchiveMassTransferDialogClicked(
                this
            )
        )
    }
    fun onMassTransferClick() {
        viewDeselectMassTransferArchiveDialogEventListener?.invoke(TasksEvent.TaskDeselectArchiveMassTransferDialogClicked(this))
    }


    /**
     * Returns false for rows that are not a ChatTaskItem. Otherwise it compares the last message
     * id, text and author name, the topic, the closed flag, userName, the empty-id flag, the
     * unread count, the typing flag and the performer. Any difference means the row content has
     * changed.
     */
    override fun isSameItem(item: ListItem): Boolean {
        val another =
            item as? ChatTaskItem ?: return false
        return task.lastMessage?.id == another.task.lastMessage?.id
                && task.lastMessage?.text == another.task.lastMessage?.text
                && task.lastMessage?.author?.name == another.task.lastMessage?.author?.name
                && task.topic == another.task.topic
                && task.isClosed == another.isFavorite
                && userName == another.userName
                && task.isIdEmpty == another.task.isIdEmpty
                && unreadCount == another.unreadCount
                && assistantTyping == another.assistantTyping
                && task.performer == another.task.performer
    }

    /**
     * Parses task.id as a UUID and keeps its high 64 bits with the sign bit cleared, so the id is
     * never negative. For example, high bits of -1 become 9223372036854775807. Empty ids, and ids
     * that fail to parse, fall back to the base item id.
     */
    override val itemId: Long
        get() = try {
            if (task.id.isNotEmpty()) {
                //Убираем знаковый бит
                UUID.fromString(task.id).mostSignificantBits and Long.MAX_VALUE
            } else {
                super.itemId
            }
        } catch (ex: Throwable) {
            super.itemId
        }

}
