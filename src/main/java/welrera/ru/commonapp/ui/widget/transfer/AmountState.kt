/*
 * Singleton resting state that shows the amount views, including the mini views, and hides both
 * account selectors.
 */
package welrera.ru.commonapp.ui.widget.transfer

object AmountState : TransferState()
