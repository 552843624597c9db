/*
 * Closed set of two user choices, confirm or cancel, passed to RallaRoView.showStatus.
 */
package welrera.ru.payments.telephone_payments.ui.main

sealed class RallaRoEvent {
    object ConfirmAction : RallaRoEvent()
    object CancelAction : RallaRoEvent()
}
