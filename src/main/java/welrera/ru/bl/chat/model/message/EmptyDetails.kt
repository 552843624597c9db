/*
 * Stateless TaskDetails singleton with no fields or extraction methods.
 */
package welrera.ru.bl.chat.model.message

object EmptyDetails : TaskDetails()
