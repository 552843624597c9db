/*
 * Supplies Moxy with a new RecommendationViewState on every request, serving as the view state for
 * the purpose recommendation presenter.
 */
package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter

import welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view.RecommendationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PurposeRecommendationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RecommendationViewState()
    }
}
