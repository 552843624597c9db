/*
 * Gson wrapper exposing the "Data" field; data throws if it is read before deserialization assigns
 * it.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import app.notice.BankAccountCountItem

class ContactResponse protected constructor() : BasePayload() {
    @SerializedName("Data")
    lateinit var data: BankAccountCountItem
        private set

    companion object
}
