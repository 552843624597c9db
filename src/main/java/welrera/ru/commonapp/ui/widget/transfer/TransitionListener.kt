/*
 * Receives progress from 0 to 1 between the two resting states of a transition.
 */
package welrera.ru.commonapp.ui.widget.transfer

interface TransitionListener {
    fun onTransitionProgress(from: TransferState, to: TransferState, progress: Float)
}
