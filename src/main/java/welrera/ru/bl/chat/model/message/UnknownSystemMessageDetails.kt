/*
 * Details without data, returned by SystemMessageFactory for unknown event types.
 */
package welrera.ru.bl.chat.model.message

object UnknownSystemMessageDetails : TaskDetails()
