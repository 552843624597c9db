/*
 * Gson model for one event, with code, data, date, category, read state and text fields.
 */
package app.events3

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * All parameters have defaults, so Kotlin generates a no-arg constructor and absent fields keep
 * those defaults. Reading accepts either "Id" or "MessageId" for id, but writing always uses "Id".
 */
class EventDto(
    @SerializedName(value = "Id", alternate = ["MessageId"])
    val id: String? = null,
    @SerializedName("EventCode")
    val eventCode: String? = null,
    @SerializedName("EventData")
    val eventData: String? = null,
    @SerializedName("CreateDate")
    val createDate: Date? = null,
    @SerializedName("Category")
    val category: String? = null,
    @SerializedName("WasRead")
    val wasRead: Boolean = false,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Payloads")
    val payloads: String? = null,
    @SerializedName("Advice")
    val advice: String? = null
)
