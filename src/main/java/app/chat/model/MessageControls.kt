/*
 * Immutable value holding one message control: its id, optional text and payload, and its action
 * and view types.
 */
package app.chat.model

data class MessageControls(
    val id: String,
    val text: String?,
    val data: Any?,
    val actionType: LinkType,
    val viewType: ButtonType
)
