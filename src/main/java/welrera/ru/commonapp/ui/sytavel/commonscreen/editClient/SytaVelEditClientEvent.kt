/*
 * One-shot signals the view model sends to the edit-client fragment: close the screen, show an
 * error message, or show and hide the loading overlays.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.editClient

import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class SytaVelEditClientEvent: ViewEvent {
    object CloseScreen: SytaVelEditClientEvent()
    data class ErrorEvent(val errorMessage: String): SytaVelEditClientEvent()
    object ShowSaveChangesLoading : SytaVelEditClientEvent()
    object ShowLoading : SytaVelEditClientEvent()
    object HideLoading : SytaVelEditClientEvent()
}
