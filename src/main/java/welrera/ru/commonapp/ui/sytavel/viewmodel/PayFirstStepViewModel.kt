/*
 * Contract for the first registration step: screen and validation state as LiveData, loading and
 * step-state setters, submit and back navigation, and two receiver-style helpers that delegate to
 * the observe methods.
 */
package welrera.ru.commonapp.ui.sytavel.viewmodel

import androidx.lifecycle.LiveData

import welrera.ru.commonapp.ui.sytavel.commonscreen.SytaVelEvmeRenRegistrationViewState
import welrera.ru.commonapp.ui.sytavel.firststep.PointRegistrationData
import welrera.ru.commonapp.ui.sytavel.firststep.FirstStepValidationState

interface PayFirstStepViewModel {

    val screenState: LiveData<SytaVelEvmeRenRegistrationViewState>
    /**
     * Nullable, so observers must handle the absence of a state.
     */
    val firstStepState: LiveData<FirstStepValidationState?>

    fun setLoading(loading: Boolean)
    /**
     * Takes a state-to-state function, which lets the receiver-style reducer below be passed
     * straight through.
     */
    fun observeScreenState(listener: (SytaVelEvmeRenRegistrationViewState) -> SytaVelEvmeRenRegistrationViewState)
    fun observeEvents(listener: (PointRegistrationData) -> Unit)

    /** observeScreenState for reducers written against the state as receiver. */
    fun setNewRegistrationServiceState(reducer: SytaVelEvmeRenRegistrationViewState.() -> SytaVelEvmeRenRegistrationViewState) = observeScreenState(reducer)

    /** observeEvents for updates written against the point data as receiver. */
    fun updateRegistrationServicePointDataState(update: PointRegistrationData.() -> Unit) = observeEvents(update)
    fun setFirstStepState(state: FirstStepValidationState)
    fun submit()
    fun back()
}
