/*
 * Request body that sends one identifier under the retail_point_id key.
 */
package dto

import com.google.gson.annotations.SerializedName

class EvmeRenIdRequest(id: String) {
    @SerializedName("retail_point_id")
    private val evmeRenId: String = id
}
