package welrera.ru.bl.comet

import app.comet.BasePayload
import com.google.gson.annotations.SerializedName

/**
 * Comet message "CalcComissionResult": the commissions computed for the calculation request with
 * id [Data.calcId], one value per requested payment. Null data when the message has no "Data".
 */
class CalcCommissionResultEvent protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: Data? = null

    class Data(
        @SerializedName("CalcId")
        val calcId: String? = null,
        @SerializedName("Values")
        val values: List<Value>? = null
    )

    class Value(
        @SerializedName("Value")
        val value: Double? = null
    )
}
