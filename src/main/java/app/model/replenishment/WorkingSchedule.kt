package app.model.replenishment

/**
 * openNow and workingHours may both be null, so callers must not assume either.
 */
data class WorkingSchedule(
    @F1.c("openNow") val openNow: Boolean? = null,
    @F1.c("workingHours") val workingHours: List<WorkingHours>? = null,
    @F1.c("crmWorkingHours") val crmWorkingHours: String? = null
)
