/*
 * Request body pairing a password with an email that may be null, under the keys Password and
 * Email.
 */
package app.request

import com.google.gson.annotations.SerializedName

class PasswordEmailRequest(
    @field:SerializedName("Password")
    private val password: String,

    @field:SerializedName("Email")
    private val email: String?
)
