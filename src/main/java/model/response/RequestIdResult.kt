/*
 * Gson model holding the RequestId of a result; it is null when the JSON lacks the field.
 */
package model.response

import com.google.gson.annotations.SerializedName

/**
 *    Идентификатор запроса
 *    RequestId
 */
class RequestIdResult {

    @SerializedName("RequestId")
    var requestId: String? = null
        private set
}
