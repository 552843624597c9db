/*
 * Wraps the user-deletion DTO parsed from the "Data" field.
 */
package app.comet

import com.google.gson.annotations.SerializedName

class UserResponse : BasePayload() {
    @SerializedName("Data")
    lateinit var data: EvmeRenUserDeletedDto
        private set

    companion object
}
