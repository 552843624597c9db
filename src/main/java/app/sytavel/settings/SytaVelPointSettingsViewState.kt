/*
 * Screen state with a status and optional rows; it defaults to Error with no data.
 */
package app.sytavel.settings

import welrera.ru.baseComponent.mvvm.ViewState

data class SytaVelPointSettingsViewState(
        val status: SytaVelViewStatus = SytaVelViewStatus.Error,
        val data: List<SytaVelSettingsPresentation>? = null
) : ViewState
