package app.payment

import com.google.gson.annotations.SerializedName

/**
 * @hide
 */
class RequestSms(

    @SerializedName("requestSmsId")
    var requestSmsId: String? = null

)
