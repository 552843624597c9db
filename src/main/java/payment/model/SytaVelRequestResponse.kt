package payment.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this from the lowercase "data" and "status" keys of the response.
 */
data class SytaVelRequestResponse(
    @SerializedName("data")
    var data: RegisteredPoint,
    @SerializedName("status")
    var status: String
)

/**
 * The plug and report calls of EvmeRenApi answer with the same shape as SytaVelRequestResponse.
 */
typealias PaymentRequestResponse = SytaVelRequestResponse
