/*
 * Contract for payloads that expose an operation label and whether that operation is enabled.
 */
package app.comet

interface OperationLabel {
    val label: String
    val isEnabled: Boolean
}
