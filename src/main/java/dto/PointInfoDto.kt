/*
 * Serializable retail point state: a public mutable id, a private status and an optional
 * description that defaults to null.
 */
package dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PointInfoDto(
    @SerializedName("retail_point_id")
    var id: String,
    @SerializedName("status")
    private var status: String,
    @SerializedName("status_description")
    private var statusDescription: String? = null
) : Serializable
