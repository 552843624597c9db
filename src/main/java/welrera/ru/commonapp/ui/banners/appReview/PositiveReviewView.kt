/*
 * View contract to show or hide the review prompt; SingleStateStrategy keeps only the last command
 * for replay.
 */
package welrera.ru.commonapp.ui.banners.appReview

import moxy.MvpView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = SingleStateStrategy::class)
interface PositiveReviewView : MvpView {

    fun hideReviewAppView()
    fun showReviewAppView()
}
