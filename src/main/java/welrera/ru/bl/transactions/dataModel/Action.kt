/*
 * Sealed base for follow-up actions attached to a warning, kept Serializable so a Warning holding
 * one can be serialized too.
 */
package welrera.ru.bl.transactions.dataModel

import java.io.Serializable

sealed class Action: Serializable
