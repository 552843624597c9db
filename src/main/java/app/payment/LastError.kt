/*
 * Maps one JSON error record: its UTC event time, its Type string, and the nested LastErrorData
 * under Data.
 */
package app.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LastError(
    @Expose
    @SerializedName("EventTimeUtc")
    val eventTimeUtc: String?,
    @Expose
    @SerializedName("Data")
    val data: LastErrorData?,
    @Expose
    @SerializedName("Type")
    val type: String?
)
