/*
 * Singleton resting state that shows the receiver selector and hides the other default and mini
 * views.
 */
package welrera.ru.commonapp.ui.widget.transfer

object ToAccountState : TransferState()
