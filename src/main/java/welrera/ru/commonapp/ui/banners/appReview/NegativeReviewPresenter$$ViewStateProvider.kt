/*
 * Gives Moxy a new ReviewedViewState whenever it needs the view state of the negative review
 * presenter.
 */
package welrera.ru.commonapp.ui.banners.appReview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NegativeReviewPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ReviewedViewState()
}
