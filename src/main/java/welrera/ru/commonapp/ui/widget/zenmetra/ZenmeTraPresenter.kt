/*
 * Keeps the model given at construction and, on the first view attach, sends it to the view state
 * through showDebts.
 */
package welrera.ru.commonapp.ui.widget.zenmetra

import app.zenmetra.ZenmeTraView
import app.zenmetra.ZenmeTraViewModel

import welrera.ru.baseComponent.BaseMvpPresenter

import moxy.InjectViewState

@InjectViewState
class ZenmeTraPresenter(private val data: ZenmeTraViewModel) : BaseMvpPresenter<ZenmeTraView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showDebts(data)
    }
}
