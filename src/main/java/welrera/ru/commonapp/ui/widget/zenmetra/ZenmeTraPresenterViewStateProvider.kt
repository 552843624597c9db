package welrera.ru.commonapp.ui.widget.zenmetra

import app.zenmetra.BannerViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies BannerViewState as the view state Moxy uses for ZenmeTraPresenter.
 */
class `ZenmeTraPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = BannerViewState()
}
