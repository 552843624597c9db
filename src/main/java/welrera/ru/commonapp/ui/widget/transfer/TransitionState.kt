/*
 * Marks an in-flight transition and carries both of its resting endpoints.
 */
package welrera.ru.commonapp.ui.widget.transfer

class TransitionState(
    val startState: TransferState,
    val endState: TransferState,
) : TransferState() {
}
