/*
 * Keeps the "Data" field as a raw Gson JsonObject and turns it back into a JSON string on request.
 */
package app.comet

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class JsonPayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    private lateinit var data: JsonObject

    fun toJsonString(): String {
        return data.toString()
    }

    companion object
}
