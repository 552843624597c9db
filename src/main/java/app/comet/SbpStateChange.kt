/*
 * Comet payload whose public "Data" field holds the nullable state change.
 */
package app.comet

import app.dto.SbpStateChangeCometDto
import com.google.gson.annotations.SerializedName

class SbpStateChange : BasePayload() {

    @SerializedName("Data")
    val data: SbpStateChangeCometDto? = null
}
