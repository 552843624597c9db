package app.evmeren.registration

/**
 * An error of binding or unbinding a point: the first only shows its message, the second also
 * closes the sheet.
 */
sealed class BindErrorEvent {

    data class Message(val message: String) : BindErrorEvent()

    data class MessageAndDismiss(val message: String) : BindErrorEvent()
}
