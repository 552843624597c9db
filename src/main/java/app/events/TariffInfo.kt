/*
 * Gson-mapped tariff state: whether the tariff can change, the current and requested tariff, flags
 * for linked products, the limit and rate, and the rate and cost for each tariff option. Several
 * raw fields are private and nullable, and public getters give them defaults.
 */
package app.events

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

class TariffInfo : Serializable {
    @SerializedName("CanChangeTariff")
    val canChangeTariff: Boolean? = null

    @SerializedName("CurrentTariff")
    val currentTariff: String? = null

    @SerializedName("HasCreditCard")
    val hasCreditCard: Boolean = false

    @SerializedName("HasForeverOption")
    val hasForeverOption: Boolean = false

    @SerializedName("HasOfd")
    val hasOfd: Boolean = false

    @SerializedName("HasRetail")
    val hasRetail: Boolean = false

    @SerializedName("IsEnoughMoneyForRetail")
    private var _isEnoughMoneyForRetail: Boolean? = null

    @SerializedName("RequestTariff")
    private var _requestTariff: String? = null

    @SerializedName("Limit")
    val limit: Double = 0.0

    @SerializedName("Optimal")
    val rateOptimalTariff: CreditRate? = null

    @SerializedName("OptimalWithRetail")
    val rateOptimalWithRetailTariff: CreditRate? = null

    @SerializedName("Rate")
    val rate: Double = 0.0

    @SerializedName("Starting")
    val rateStartTariff: CreditRate? = null

    @SerializedName("Unlimit")
    val rateUnlimitTariff: CreditRate? = null

    @SerializedName("TariffPaidTo")
    private var _tariffEndDate: Date? = null

    /**
     * Counts as enough money when the server leaves the field out.
     */
    val isEnoughMoneyForRetail: Boolean
        get() = _isEnoughMoneyForRetail ?: true

    /**
     * Returns an empty string when no tariff request was sent.
     */
    val requestTariff: String
        get() = _requestTariff ?: ""

    /**
     * When TariffPaidTo is missing, each read builds a fresh Date for the current moment, so two
     * reads can give different values.
     */
    val tariffEndDate: Date
        get() = _tariffEndDate ?: Date()

    @SerializedName("OrderStatus")
    private val orderStatus: String? = null
}
