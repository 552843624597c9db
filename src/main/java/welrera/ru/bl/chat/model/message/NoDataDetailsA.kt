/*
 * Stateless TaskDetails singleton that carries no data and defines no methods.
 */
package welrera.ru.bl.chat.model.message

object TaskCancelledDetails : TaskDetails()
