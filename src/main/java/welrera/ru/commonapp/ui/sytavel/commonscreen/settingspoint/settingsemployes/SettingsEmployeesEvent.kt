/*
 * Events a settings-employees screen reacts to once: a successful employee removal carrying the
 * updated list, or a removal error.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingsemployes

import welrera.ru.baseComponent.mvvm.ViewEvent
import app.sytavel.settings.SytaVelSettingsPresentation

sealed class SettingsEmployeesEvent : ViewEvent {
    /**
     * Carries the position passed with the removal and the list to show after it.
     */
    data class EmployeeSuccessfullyRemoved(
        val position: Int,
        val currentListEmployees: List<SytaVelSettingsPresentation>
    ) : SettingsEmployeesEvent()

    object ErrorEvent : SettingsEmployeesEvent()
}
