/*
 * Gson model of one replenishment point with contact details, schedule, coordinates and partner;
 * any missing key leaves its field null.
 */
package app.model.replenishment

import com.google.gson.annotations.SerializedName

data class ReplenishmentPoint(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("shortName") val shortName: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("workingSchedule") val workingSchedule: WorkingSchedule? = null,
    @SerializedName("location") val locationPoint: PointCoordinates? = null,
    @SerializedName("partner") val partner: String? = null,
    var distance: Double? = null,
    @SerializedName("isLimitedMobility") val isLimitedMobility: Boolean? = null
)
