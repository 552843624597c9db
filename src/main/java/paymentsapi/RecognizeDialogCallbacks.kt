/*
 * Declares three argument-free callbacks, onDismiss2, onAccept and onRetry, none with a default
 * body.
 */
package paymentsapi

interface RecognizeDialogCallbacks {

    fun onDismiss2()
    fun onAccept()
    fun onRetry()
}
