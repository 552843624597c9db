/*
 * Holds the option details carried in a status check's Data field. When their keys are absent,
 * optionName and price stay empty strings and the other two stay null.
 */
package app.option.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

data class OptionActionDataDto(
    @SerializedName("OptionName")
    var optionName: String = "",

    @SerializedName("Price")
    var price: String = "",

    @SerializedName("CurrentPrice")
    var currentPrice: String? = null,

    @SerializedName("PayDate")
    var payDate: Date? = null
)
