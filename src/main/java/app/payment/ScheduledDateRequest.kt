/*
 * Carries one string under the JSON key ScheduledAsString, with no accessors.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class ScheduledDateRequest {
    @SerializedName("ScheduledAsString")
    private val scheduledAsString: String = ""
}
