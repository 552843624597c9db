/*
 * Describes one currency as the server lists it: names in several grammatical forms, country,
 * symbol, flag image and limits.
 */
package welrera.ru.repository.bankaccounts.datamodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isoCode and currencySymbol are nullable, and CurrencyRepository passes an entry's symbol to
 * MoneyFormatter only when both are present.
 */
data class CurrencyInfo(

    @SerializedName("IsoCode")
    val isoCode: String?,

    @SerializedName("Name")
    val name: String?,

    @SerializedName("PrepositionalText")
    val prepositionalText: String?,

    @SerializedName("GenitiveText")
    val genitiveText: String?,

    @SerializedName("CountryName")
    val countryName: String?,

    @SerializedName("IsForeign")
    val isForeign: Boolean,

    @SerializedName("IsAvailableForOpeningAccount")
    val isAvailableForOpeningAccount: Boolean,

    @SerializedName("CurrencySymbol")
    val currencySymbol: String?,

    @SerializedName("MaxExchangeAmount")
    val maxExchangeAmount: Int,

    @SerializedName("CountryFlagUrl")
    val countryFlagUrl: String?

) : Serializable
