/*
 * Gson model grouping an openNow flag, a list of WorkingHours entries and a separate
 * crmWorkingHours string.
 */
package app.model.replenishment

import com.google.gson.annotations.SerializedName

data class WorkingSchedule(
    @SerializedName("openNow") val openNow: Boolean? = null,
    @SerializedName("workingHours") val workingHours: List<WorkingHours>? = null,
    @SerializedName("crmWorkingHours") val crmWorkingHours: String? = null
)
