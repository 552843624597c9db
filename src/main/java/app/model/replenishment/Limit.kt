package app.model.replenishment

/**
 * Every field defaults to null, so callers must handle each being unset.
 */
data class Limit(
    @F1.c("PerOne") val perOne: Int? = null,
    @F1.c("PerDay") val perDay: Int? = null,
    @F1.c("PerMonth") val perMonth: Int? = null,
    @F1.c("DefaultText") val defaultText: String? = null,
    @F1.c("Partner") val partner: String? = null
)
