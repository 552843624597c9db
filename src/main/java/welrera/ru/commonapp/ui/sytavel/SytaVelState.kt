/*
 * Holds the two navigation outcomes that SytaVelViewModel posts and the host maps to step screens.
 */
package welrera.ru.commonapp.ui.sytavel

import welrera.ru.baseComponent.mvvm.ViewState

sealed class SytaVelState : ViewState {
    object FirstStepNavigation : SytaVelState()
    object SecondStepNavigation : SytaVelState()
}
