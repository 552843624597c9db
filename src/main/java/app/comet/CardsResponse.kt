/*
 * Wraps a ReportStatementDto parsed from the payload's "Data" field.
 */
package app.comet

import com.google.gson.annotations.SerializedName

class CardsResponse : BasePayload() {
    @SerializedName("Data")
    lateinit var data: ReportStatementDto
        private set

    companion object
}
