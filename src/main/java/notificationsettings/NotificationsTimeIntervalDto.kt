/*
 * Time window for notifications, made of an active flag plus start and end times, which
 * TimestampAdapter converts between JSON and Date.
 */
package notificationsettings

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date
import welrera.ru.repository.settings.settingsDataModel.TimestampAdapter

/**
 * The fields are nullable without defaults, so callers must handle a missing start or end time.
 */
data class NotificationsTimeIntervalDto(
        @SerializedName("IsActive")
        val isActive: Boolean?,
        @SerializedName("TimeStart")
        @JsonAdapter(TimestampAdapter::class)
        val timeStart: Date?,
        @SerializedName("TimeEnd")
        @JsonAdapter(TimestampAdapter::class)
        val timeEnd: Date?
)
