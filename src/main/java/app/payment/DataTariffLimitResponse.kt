/*
 * Groups limit entries under one group title, as a single JSON section.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class DataTariffLimitResponse(
        @SerializedName("GroupTitle")
        var groupTitle: String,
        @SerializedName("Limits")
        var limits: List<DataLimitResponse>

)
