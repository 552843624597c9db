package payment.model

import com.google.gson.annotations.SerializedName

/**
 * A retail point as the acquiring service answers after registering or plugging it: its id.
 */
data class RegisteredPoint(
    @SerializedName("id")
    val id: String?
)
