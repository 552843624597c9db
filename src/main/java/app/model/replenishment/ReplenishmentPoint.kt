package app.model.replenishment

data class ReplenishmentPoint(
    @F1.c("id") val id: Int? = null,
    @F1.c("shortName") val shortName: String? = null,
    @F1.c("name") val name: String? = null,
    @F1.c("address") val address: String? = null,
    @F1.c("phone") val phone: String? = null,
    @F1.c("workingSchedule") val workingSchedule: WorkingSchedule? = null,
    @F1.c("location") val locationPoint: PointCoordinates? = null,
    @F1.c("partner") val partner: String? = null,
    var distance: Double? = null,
    @F1.c("isLimitedMobility") val isLimitedMobility: Boolean? = null
)
