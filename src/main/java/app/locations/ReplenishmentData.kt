/*
 * Bundles replenishment points with a limit list and limit data. Either limit field may be null
 * while the point list is always present.
 */
package app.locations

import app.model.replenishment.Limit
import app.model.replenishment.LimitData
import app.model.replenishment.ReplenishmentPoint

class ReplenishmentData(
    val replenishmentPointList: List<ReplenishmentPoint>,
    val limitList: List<Limit>?,
    val limitData: LimitData?
) {
}
