/*
 * Gson payload that holds a StatusDto from the "Data" field in a private property.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import app.business.StatusDto

class LimitResponse protected constructor() : BasePayload() {
    @SerializedName("Data")
    private lateinit var data: StatusDto

    companion object
}
