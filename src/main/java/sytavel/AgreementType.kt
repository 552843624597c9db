/*
 * Enum of agreement types that Gson reads and writes as snake_case JSON strings.
 */
package sytavel

import com.google.gson.annotations.SerializedName

enum class AgreementType {
    @SerializedName("trade_acquiring_statement")
    TradeAcquiringStatement,

    @SerializedName("trade_acquiring_retail_points_add")
    TradeAcquiringEvmeRenAdd
}
