/*
 * Gson target for a response with Id and Success fields; Success stays false when the key is
 * absent.
 */
package response

import com.google.gson.annotations.SerializedName

class ActionResponse {
    @SerializedName("Id")
    private var id: String? = null

    @SerializedName("Success")
    private var success: Boolean = false
}
