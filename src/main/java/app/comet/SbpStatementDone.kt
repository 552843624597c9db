/*
 * Comet payload whose public "Data" field holds the nullable statement, which is null if absent.
 */
package app.comet

import app.dto.SbpStatementDto
import com.google.gson.annotations.SerializedName

class SbpStatementDone : BasePayload() {
    @SerializedName("Data")
    val data: SbpStatementDto? = null
}
