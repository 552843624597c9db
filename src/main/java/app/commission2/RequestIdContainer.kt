/*
 * Serializable holder for an optional request id under the RequestId key.
 */
package app.commission2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RequestIdContainer(
    @SerializedName("RequestId")
    val requestId: String? = null
) : Serializable
