/*
 * Declares the Moxy view contract for replenishment point search results, company info, loading
 * and errors. Each method keeps its latest call for replay when a view reattaches.
 */
package app.location.view

import app.locations.UserLocation
import app.model.replenishment.LimitData
import app.model.replenishment.Limit
import app.model.replenishment.ReplenishmentPoint
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface TasksListView : MvpView {

    /**
     * The per-limit list may be null, but the overall limit is required here.
     */
    fun showSearchResults(points: List<ReplenishmentPoint>, limitData: List<Limit>?, limit: LimitData)
    fun showCompanyInfo(companyInfo: UserLocation)

    fun hideLoading()

    fun showError(error: Throwable)
}
