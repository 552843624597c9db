package payment.model

import com.google.gson.annotations.SerializedName

/**
 * Answer to registering a new retail point: the id the bank gave it.
 */
data class RegisterPointResponse(
    @SerializedName("Id")
    val id: String
)
