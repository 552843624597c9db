/*
 * Gson model of the limit amounts and texts for one partner; every field is nullable and stays
 * null when its key is missing.
 */
package app.model.replenishment

import com.google.gson.annotations.SerializedName

data class Limit(
    @SerializedName("PerOne") val perOne: Int? = null,
    @SerializedName("PerDay") val perDay: Int? = null,
    @SerializedName("PerMonth") val perMonth: Int? = null,
    @SerializedName("DefaultText") val defaultText: String? = null,
    @SerializedName("Partner") val partner: String? = null
)
