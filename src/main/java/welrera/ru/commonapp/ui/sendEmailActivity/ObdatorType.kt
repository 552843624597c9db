/*
 * Marks which side of a transaction gets notified: the sender or the recipient.
 */
package welrera.ru.commonapp.ui.sendEmailActivity

enum class ObdatorType { Recipient, Sender }
