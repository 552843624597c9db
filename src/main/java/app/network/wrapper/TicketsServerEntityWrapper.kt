/*
 * Generic Gson envelope whose data payload and status string may both be null.
 */
package app.network.wrapper

import com.google.gson.annotations.SerializedName

data class TicketsServerEntityWrapper<T>(

        @SerializedName("data")
        val data: T?,

        @SerializedName("status")
        val status: String?
)
