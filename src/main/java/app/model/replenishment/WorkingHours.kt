package app.model.replenishment

/**
 * All four values are nullable strings. No time format is enforced here.
 */
data class WorkingHours(
    @F1.c("weekday") val weekday: String? = null,
    @F1.c("date") val date: String? = null,
    @F1.c("open") val open: String? = null,
    @F1.c("close") val close: String? = null
)
