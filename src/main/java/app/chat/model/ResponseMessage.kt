package app.chat.model

import fenvitec.FenviTec
import java.util.Date

/**
 * The server's answer to a sent message, a new task, a rating or a cancel. The constructor order
 * is the one MessageDetailsMapper passes by position.
 */
data class ResponseMessage(
    val id: String,
    val taskId: String,
    val time: Date?,
    val text: String?,
    val attachments: List<AttachedFile>,
    val canClientContinue: Boolean,
    val fenviTecState: FenviTec,
    val ratingButtonsTitle: String?
)
