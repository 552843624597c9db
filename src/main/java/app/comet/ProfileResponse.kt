/*
 * Gson payload that holds an ActionResponse from the "Data" field in a private property.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import response.ActionResponse

class ProfileResponse protected constructor() : BasePayload() {
    @SerializedName("Data")
    private lateinit var data: ActionResponse

    companion object
}
