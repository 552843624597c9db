/*
 * Gives Moxy a new ReviewAppViewState whenever it needs the view state of the app review request
 * presenter.
 */
package welrera.ru.commonapp.ui.banners.appReview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AppReviewRequestPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ReviewAppViewState()
}
