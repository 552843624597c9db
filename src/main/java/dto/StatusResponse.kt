/*
 * Response carrying only a status string, which is private.
 */
package dto

import com.google.gson.annotations.SerializedName

data class StatusResponse(
    @SerializedName("status")
    private var status: String
)
