package app.request

import com.google.gson.annotations.SerializedName

/**
 * Same JSON keys and fields as PhoneEnteringIdRequest: CellPhone and EnteringId, both required
 * strings.
 */
class PhoneVerificationRequest(
    @field:SerializedName("CellPhone")
    private val phone: String,

    @field:SerializedName("EnteringId")
    private val enteringId: String
)
