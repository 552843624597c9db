/*
 * Callbacks a shown confirmation reports to: one to accept, one to cancel.
 */
package app.options.flow

interface ConfirmListener {
    fun onConfirm()
    fun onCanceled()
}
