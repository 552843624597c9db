package auth.dto

import com.google.gson.annotations.SerializedName

/**
 * "Data" of the WebAuthChangeNotification comet event. authType holds the raw value that
 * AuthType.fromValue reads; state is "connected" when the connection succeeded.
 */
data class AuthDetails(
    @SerializedName("AuthType")
    val authType: String?,
    @SerializedName("Message")
    val message: String,
    @SerializedName("State")
    val state: String?
)
