package app.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Private fields are still filled from JSON and count in equals and copy. CurrencyExchangeRate is
 * Serializable too, so Java serialization covers the exchange rate.
 */
data class CurrencyTransferInfo(
        @SerializedName("TransitBankAccount")
        val transitBankAccountNumber: String? = null,
        @SerializedName("MainCheckingBankAccount")
        val mainCheckingBankAccountNumber: String? = null,
        @SerializedName("CurrencyBankAccount")
        private val currencyBankAccountNumber: String? = null,
        @SerializedName("ExchangeRate")
        val currencyExchangeRate: CurrencyExchangeRate? = null,
        @SerializedName("PercentToSell")
        private val percentToSell: Double? = null,
        @SerializedName("CurrencyAmountToSell")
        val currencyAmountToSell: Double? = null,
        @SerializedName("CurrencyAmountToTransfer")
        val currencyAmountToTransfer: Double? = null,
        @SerializedName("RubAmountToReceive")
        val rubAmountToReceive: Double? = null,
        @SerializedName("IncomeAmount")
        private val incomeAmount: Double? = null
) : Serializable
