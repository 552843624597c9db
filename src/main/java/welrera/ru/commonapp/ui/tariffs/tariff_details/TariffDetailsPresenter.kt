/*
 * Shows its preset elements once, when the first view attaches.
 */
package welrera.ru.commonapp.ui.tariffs.tariff_details

import app.icon.IconInfoDto
import app.icon.IconInfoView
import welrera.ru.baseComponent.BaseMvpPresenter
import moxy.InjectViewState

@InjectViewState
class TariffDetailsPresenter : BaseMvpPresenter<IconInfoView>() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var elements: List<IconInfoDto>

    override fun onFirstViewAttach() {
        viewState.showIcons(elements)
    }
}
