/*
 * Declares the Moxy view contract for a task detail screen that shows a user location and its
 * replenishment points. The latest call of each method is replayed when a view reattaches.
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
interface TaskDetailView : MvpView {
    fun showTaskDetails(companyInfo: UserLocation)
    fun showTaskList(points: List<ReplenishmentPoint>, limitData: List<Limit>?, limit: LimitData?)

}
