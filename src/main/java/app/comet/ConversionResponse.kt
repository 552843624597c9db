/*
 * Exposes a NamedIdDto parsed from "Data", which only deserialization can set.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import bank.forms.dto.NamedIdDto

class ConversionResponse protected constructor() : BasePayload() {
    @SerializedName("Data")
    lateinit var data: NamedIdDto
        private set

    companion object
}
