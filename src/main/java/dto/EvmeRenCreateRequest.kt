/*
 * Builds a retail point create request: the constructor arguments are copied into private fields,
 * which Gson writes under snake_case keys, and id may be null.
 */
package dto

import com.google.gson.annotations.SerializedName

class EvmeRenCreateRequest(
    id: String? = null,
    name: String,
    address: String,
    turnoverMin: Double,
    turnoverMax: Double,
    categoryCode: String
) {
    @SerializedName("id")
    private val id: String? = id

    @SerializedName("name")
    private val name: String = name

    @SerializedName("address")
    private val address: String = address

    /**
     * turnoverMin and turnoverMax go out as monthly_turnover_from and monthly_turnover_to; the
     * constructor does not compare them.
     */
    @SerializedName("monthly_turnover_from")
    private val turnoverMin: Double = turnoverMin

    @SerializedName("monthly_turnover_to")
    private val turnoverMax: Double = turnoverMax

    /**
     * categoryCode is sent under the mcc key.
     */
    @SerializedName("mcc")
    private val categoryCode: String = categoryCode
}
