/*
 * Registration request whose constructor arguments are copied into private fields that Gson writes
 * under snake_case keys.
 */
package dto

import com.google.gson.annotations.SerializedName

class UserRegistrationRequest(
    isSendAuthCodeEmail: Boolean,
    fullName: String,
    phone: String,
    email: String
) {
    /**
     * The isSendAuthCodeEmail argument goes out under the send_auth_code_email key.
     */
    @SerializedName("send_auth_code_email")
    private val sendAuthCodeEmail: Boolean = isSendAuthCodeEmail

    @SerializedName("full_name")
    private val fullName: String = fullName

    @SerializedName("phone")
    private val phone: String = phone

    @SerializedName("email")
    private val email: String = email
}
