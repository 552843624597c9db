/*
 * Models a reply that Gson reads from snake_case JSON: a status string and a list of user entries.
 * Each user entry holds an auth code, identity and contact fields, and an optional list of retail
 * points, each with an id, a status and an optional description.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class EvmeRenResponse(
    @SerializedName("data")
    var data: List<UserDataRetailResponse>? = null,
    @SerializedName("status")
    var status: String? = null
) {
    data class UserDataRetailResponse(
        @SerializedName("retail_points")
        var retailPoints: List<RetailPoints>? = null,
        @SerializedName("auth")
        var auth: EvmeRenAuth,
        @SerializedName("id")
        var userId: String,
        @SerializedName("active")
        var active: Boolean = false,
        @SerializedName("full_name")
        var fullName: String,
        @SerializedName("phone")
        var phone: String? = null,
        @SerializedName("email")
        var email: String? = null
    )

    data class RetailPoints(
        @SerializedName("retail_point_id")
        var evmeRenId: String,
        @SerializedName("status")
        var evmeRenStatus: String,
        @SerializedName("status_description")
        var statusDescription: String? = null
    )

    /**
     * Gson maps in_progress, enabled and failed through the annotations; UNKNOWN has none, so only
     * the exact text UNKNOWN reads to it.
     */
    enum class EvmeRenState {
        @SerializedName("in_progress")
        IN_PROGRESS,

        @SerializedName("enabled")
        ENABLED,

        @SerializedName("failed")
        FAILED,

        UNKNOWN;

        /**
         * The empty companion lets extensions be declared on EvmeRenState itself.
         */
        companion object
    }

    data class EvmeRenAuth(
        @SerializedName("code")
        var code: String? = null,
        @SerializedName("one_use_code")
        var oneUseCode: Boolean = false
    )
}
