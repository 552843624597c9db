package operation

import com.google.gson.annotations.SerializedName

/**
 * Data of an SMS verification result pushed over comet. The label is the id of the SMS request
 * the result belongs to, which sign flows match against the id they sent.
 */
class OperationInfo(
    @SerializedName("RequestSmsId")
    val label: String = "",
)
