/*
 * Moxy provider that gives the banner presenter a fresh ModulBuhBannerViewState on each request.
 */
package welrera.ru.commonapp.ui.modulBuhBanner

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.common.progress.ModulBuhBannerViewState

class `ModulBuhBannerPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ModulBuhBannerViewState()
    }
}
