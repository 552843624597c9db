package app.request

import com.google.gson.annotations.SerializedName

/**
 * Request body with phone, password and entering id under the keys CellPhone, Password and
 * EnteringId, all required strings.
 */
class SignInRequest(
    @field:SerializedName("CellPhone")
    private val phone: String,

    @field:SerializedName("Password")
    private val password: String,

    @field:SerializedName("EnteringId")
    private val enteringId: String
)
