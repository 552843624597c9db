/*
 * Describes a search hit's open or closed status, topic, display status and performer.
 */
package welrera.ru.bl.chat.search

import app.chat.model.Performer
import app.chat.model.TaskTopic

/**
 * Every parameter has a default, so SearchResultDetails() gives a TASK hit with isClosed false and
 * zero counts; only topic is mutable.
 */
data class SearchResultDetails(
    val unreadMessagesByClientCount: Int? = 0,
    val isClosed: Boolean? = false,
    val type: SearchResultKind? = SearchResultKind.TASK,
    var topic: TaskTopic? = null,
    val displayStatus: Int = 0,
    val displayStatusName: String = "",
    val performer: Performer? = null
)
