package welrera.ru.commonapp.ui.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Поставщик состояния представления для [MainActivityPresenter].
 */
class `MainActivityPresenter$$ViewStateProvider` : ViewStateProvider(){

    /**
     * Each call returns a new MainViewState2 instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = MainViewState2()
}
