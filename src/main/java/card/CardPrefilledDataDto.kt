/*
 * Gson data model for prefilled card data: balance, tariff-limit flags, holder name and address
 * parts, phone, a codeword flag, and default and available payment networks. Each property is
 * bound to its JSON key by @SerializedName, so renaming a Kotlin property leaves the wire format
 * unchanged.
 */
package card

import com.google.gson.annotations.SerializedName

/**
 * Virtual-suffixed properties pair with unsuffixed ones but read different keys. For example,
 * overTariffLimitVirtual comes from OverTariffLimitForVirtual, so property names cannot be used to
 * infer JSON keys.
 */
data class CardPrefilledDataDto(
    @SerializedName("OverTariffLimit")
    val overTariffLimit: Boolean,
    @SerializedName("OverTariffLimitForVirtual")
    val overTariffLimitVirtual: Boolean,
    @SerializedName("Balance")
    val balance: Double,
    @SerializedName("CardHolder")
    val cardHolder: String?,
    @SerializedName("LastName")
    val lastName: String?,
    @SerializedName("FirstName")
    val firstName: String?,
    @SerializedName("MiddleName")
    val middleName: String?,
    @SerializedName("Postcode")
    val postcode: String?,
    @SerializedName("City")
    val city: String?,
    @SerializedName("Street")
    val street: String?,
    @SerializedName("HouseNumber")
    val houseNumber: String?,
    @SerializedName("OfficeNumber")
    val officeNumber: String?,
    @SerializedName("Phone")
    val phone: String?,
    @SerializedName("NeedSetCodeword")
    val needSetCodeWord: Boolean,
    @SerializedName("DefaultPaymentNetwork")
    val defaultPaymentNetwork: String,
    @SerializedName("DefaultVirtualPaymentNetwork")
    val defaultPaymentNetworkVirtual: String,
    @SerializedName("AvailablePaymentNetworks")
    val availableNetworks: List<String>?,
    @SerializedName("AvailableVirtualPaymentNetworks")
    val availableNetworksVirtual: List<String>?,
    @SerializedName("PaymentNetwork")
    val paymentNetwork: String,
)
