/*
 * Registration screen state holding a status, the point data and the focused field, with defaults
 * for a fresh screen.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen

import app.evmeren.registration.RegistrationInfoState
import welrera.ru.baseComponent.mvvm.ViewState
import welrera.ru.commonapp.ui.sytavel.firststep.PointField
import welrera.ru.commonapp.ui.sytavel.firststep.PointRegistrationData

data class SytaVelEvmeRenRegistrationViewState(
    val status: RegistrationInfoState = RegistrationInfoState.Initial,
    val data: PointRegistrationData = PointRegistrationData(),
    val fieldFocus: PointField? = null,
) : ViewState
