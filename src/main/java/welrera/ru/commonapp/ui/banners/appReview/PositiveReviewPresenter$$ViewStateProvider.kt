/*
 * Gives Moxy a new plain BaseViewState on each call rather than a view-specific one.
 */
package welrera.ru.commonapp.ui.banners.appReview

import mvp.BaseViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PositiveReviewPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = BaseViewState()
}
