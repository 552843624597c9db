/*
 * Holds one point's employee list as view state and keeps it in step with the server. Loading maps
 * the point's info into presentation rows, marking the state Empty while the request runs, then
 * Content or Error. Removing detaches one user, then drops the row at the given position and emits
 * an event. All state changes go through setNewState.
 */
package welrera.ru.commonapp.ui.sytavel.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.EvmeRenApi
import app.logging.warnThrowableMessage
import app.sytavel.settings.SytaVelPointSettingsViewState
import app.sytavel.settings.SytaVelSettingsPresentation
import app.sytavel.settings.SytaVelViewStatus
import dto.PointEmployeeDto
import dto.PointsEmployeesDto
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingsemployes.SettingsEmployeesEvent
import welrera.ru.utils.applySingleSchedulers

class EmployeesSettingsViewModel(
    private val interactor: EvmeRenApi
) : BaseViewModel<SettingsEmployeesEvent, SytaVelPointSettingsViewState>() {

    fun loadEmployees(evmeRenId: String) {
        // A null mapping result becomes an empty list, so the success path always receives a list.
        attach(interactor.getEvmeRenInfo(evmeRenId)
            .map { SytaVelSettingsPresentation.SytaVelSettingsPresentationMapper.map(it).orEmpty() }
            .applySingleSchedulers()
            .doOnSubscribe { setNewState(getState()) { copy(status = SytaVelViewStatus.Empty) } }
            .subscribe({
                successLoadedEmployees(it)
            }, {
                errorLoadedEmployees(it)
            }))
    }

    fun removeEmployee(evmeRenId: String, userId: String, position: Int) {
        val list = ArrayList<PointEmployeeDto>()
        // The request carries a single user and point pair.
        list.add(PointEmployeeDto(userId, evmeRenId))
        val point = PointsEmployeesDto(list)
        attach(interactor.detachPointsEmployees(point)
            .applySingleSchedulers()
            .subscribe({
                // This works on a copy of the state's rows. With no data, currentList stays null,
                // nothing is removed, and the event carries an empty list.
                val currentList = getState().value?.data?.toMutableList()
                currentList?.removeAt(position)
                setNewState(getState()) { copy(status = SytaVelViewStatus.Content, data = currentList) }
                sendEvent((SettingsEmployeesEvent.EmployeeSuccessfullyRemoved(position, currentList ?: ArrayList())))
            }, {
                // State is left as is, so the row stays shown.
                sendEvent((SettingsEmployeesEvent.ErrorEvent))
            })
        )
    }

    private fun errorLoadedEmployees(e: Throwable) {
        setNewState(getState()) { copy(status = SytaVelViewStatus.Error) }
        warnThrowableMessage(e, "loadingSetting failed")
    }

    private fun successLoadedEmployees(list: List<SytaVelSettingsPresentation>) {
        // Data is replaced only when the fetched list is not equal to the one already held.
        if (getState().value?.data != list)
            setNewState(getState()) { copy(status = SytaVelViewStatus.Content, data = list) }
        else
            setNewState(getState()) { copy(status = SytaVelViewStatus.Loading) }
    }

    // Applies the reducer to the current state, or to a default state if none is set yet.
    private fun setNewState(data: MutableLiveData<SytaVelPointSettingsViewState>, reducer: SytaVelPointSettingsViewState.() -> SytaVelPointSettingsViewState) {
        data.value = reducer.invoke(data.value ?: SytaVelPointSettingsViewState())
    }
}
