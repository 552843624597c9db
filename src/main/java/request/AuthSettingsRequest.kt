package request

import com.google.gson.annotations.SerializedName

/**
 * Body of the call that selects how web-portal logins are confirmed; [authType] is an AuthType
 * name, under the key the settings response (ItemDto) uses for it.
 */
data class AuthSettingsRequest(
    @SerializedName("AuthType")
    val authType: String
)
