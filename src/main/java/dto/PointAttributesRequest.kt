/*
 * Request body that sends a retail point id together with a string-keyed map of attributes whose
 * values may be null.
 */
package dto

import com.google.gson.annotations.SerializedName

class PointAttributesRequest(id: String, attributes: Map<String, String?>) {
    @SerializedName("retail_point_id")
    private val evmeRenId: String = id

    @SerializedName("attributes")
    private val attributes: Map<String, String?> = attributes
}
