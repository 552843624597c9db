/*
 * Task id and physical flag, Serializable so it can be stored in a Bundle.
 */
package welrera.ru.commonapp.ui.chat.tasks.view

import java.io.Serializable

data class ChatsArgs(
    val taskId: String,
    val isPhysical: Boolean,
) : Serializable
