/*
 * Response id that Gson fills in; other code can read it but not set it.
 */
package dto

import com.google.gson.annotations.SerializedName

class IdResponse {
    @SerializedName("id")
    var id: String? = null
        private set
}
