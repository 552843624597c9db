/*
 * Exposes SigningData parsed from "Data"; the lateinit field throws if it is read before Gson
 * fills it.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import signing.SigningData

class StatementResponse protected constructor() : BasePayload() {
    @SerializedName("Data")
    lateinit var data: SigningData
        private set

    companion object
}
