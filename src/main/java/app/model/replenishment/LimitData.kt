package app.model.replenishment

/**
 * Wraps IncomeLimit, which defaults to null when no value is given.
 */
data class LimitData(
    @F1.c("Income") val incomeLimit: IncomeLimit? = null
)
