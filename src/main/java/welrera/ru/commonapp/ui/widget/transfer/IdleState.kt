/*
 * Resting state in which the default views are faded in and the mini views are faded out.
 */
package welrera.ru.commonapp.ui.widget.transfer

object IdleState : TransferState()
