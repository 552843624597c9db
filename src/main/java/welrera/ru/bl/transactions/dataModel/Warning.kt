/*
 * Warning model holding a notice level, text, an optional title and an optional follow-up action,
 * Serializable as a whole.
 */
package welrera.ru.bl.transactions.dataModel

import app.payments2.NoticeLevel
import java.io.Serializable

data class Warning(
    val kind: NoticeLevel,
    val text: String,
    val title: String?,
    val action: Action?,
) : Serializable
