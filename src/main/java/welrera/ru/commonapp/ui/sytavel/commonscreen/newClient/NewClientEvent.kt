/*
 * Events the new-client screen's view model emits for one-off UI actions: loading overlays,
 * closing the screen and showing an error message.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.newClient

import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class NewClientEvent : ViewEvent {
    object LoadingEvent : NewClientEvent()
    object LoadingHiddenEvent : NewClientEvent()
    object CloseScreenEvent : NewClientEvent()
    data class ErrorNewEmployeeEvent(val errorMessage: String) : NewClientEvent()
    object SaveChangesLoadingEvent : NewClientEvent()
}
