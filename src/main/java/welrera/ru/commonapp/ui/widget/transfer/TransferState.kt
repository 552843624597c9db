/*
 * Sealed root of the resting and in-flight states, which keeps the when in findAnchorView
 * exhaustive.
 */
package welrera.ru.commonapp.ui.widget.transfer

sealed class TransferState
