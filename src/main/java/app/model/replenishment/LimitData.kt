/*
 * Gson wrapper whose Income key holds the per-partner IncomeLimit set.
 */
package app.model.replenishment

import com.google.gson.annotations.SerializedName

data class LimitData(
    @SerializedName("Income") val income: IncomeLimit? = null
)
