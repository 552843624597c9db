/*
 * Gson DTO for a user-deletion record; every field is nullable and private, and each one stays
 * null when the JSON omits it.
 */
package app.comet

import com.google.gson.annotations.SerializedName

data class EvmeRenUserDeletedDto constructor(
    @SerializedName("user_id")
    private val userId: String? = null,
    @SerializedName("retail_point_id")
    private val evmeRenId: String? = null,
    @SerializedName("status")
    private val status: String? = null
) {

    /**
     * The printed label differs from the class name and shows the three raw field values.
     */
    override fun toString(): String {
        return "SytaVelEvmeRenUserDeleted(userId=$userId, evmeRenId=$evmeRenId, status=$status)"
    }
}
