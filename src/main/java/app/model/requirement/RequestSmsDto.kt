/*
 * Gson body with one nullable requestSmsId, serialized under the same name.
 */
package app.model.requirement

import com.google.gson.annotations.SerializedName

class RequestSmsDto {
    @SerializedName("requestSmsId")
    var requestSmsId: String? = null
}
