package welrera.ru.bl.chat.messages

import app.chat.model.ChatLabels
import app.chat.model.Performer
import app.task.TaskStatus
import fenvitec.FenviTec

/**
 *  @property isClosed - чат закрыт или нет
 *  @property ratingButtonsTitle - тайтл для кнопок оценки
 *  @property chatLabels - лейблы категорий, в которых находится диалог
 *  @property canClientSendMessage - можно ли клиенту отправлять сообщение
 *  @property canClientReopen - можно ли клиенту переоткрыть диалог
 *  @property performer - исполнитель
 */
data class TaskState(
    val taskId: String,
    val isClosed: Boolean,
    val fenviTecState: FenviTec,
    val ratingButtonsTitle: String,
    val chatLabels: ChatLabels,
    val canClientSendMessage: Boolean,
    val performer: Performer,
    val canClientReopen: Boolean,
    val taskStatus: TaskStatus
)
