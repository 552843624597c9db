/*
 * Models a code-check response whose properties Gson fills from the capitalized JSON names. Only
 * qrCodeCheckOperationId lacks a default, so it must be passed when constructing in code, while
 * the other seventeen fields default to null. As a data class, equals, hashCode, copy and
 * componentN come from the constructor properties, and toString is overridden by hand.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import payment.model.SbpBankInfo

/**
 * Every property is a var, so changing one after the object is used as a hash key or set element
 * changes its hashCode, and later lookups no longer find it.
 */
data class WelleNixCodeCheckResponse(

        @SerializedName("QrCodeCheckOperationId")
        var qrCodeCheckOperationId: String?,

        @SerializedName("TakeTax")
        var takeTax: Boolean? = null,

        @SerializedName("TotalTaxAmount")
        var totalTaxAmount: Double? = null,

        @SerializedName("QrcId")
        var qrcId: String? = null,

        @SerializedName("QrcType")
        var qrcType: String? = null,

        @SerializedName("LegalId")
        var legalId: String? = null,

        @SerializedName("LegalName")
        var legalName: String? = null,

        @SerializedName("Inn")
        var inn: String? = null,

        @SerializedName("Address")
        var address: String? = null,

        @SerializedName("Mcc")
        var mcc: String? = null,

        @SerializedName("BrandName")
        var brandName: String? = null,

        @SerializedName("MerchantId")
        var merchantId: String? = null,

        @SerializedName("AgentId")
        var agentId: String? = null,

        @SerializedName("SbpBankInfo")
        var sbpBankInfo: SbpBankInfo? = null,

        @SerializedName("Amount")
        var amount: Double? = null,

        @SerializedName("Uip")
        var uip: String? = null,

        @SerializedName("PaymentPurpose")
        var paymentPurpose: String? = null,

        @SerializedName("RedirectUrl")
        var redirectUrl: String? = null
) {

        /**
         * Lists all eighteen fields in constructor order, and sbpBankInfo is rendered through its
         * own toString.
         */
        override fun toString() =
                "WelleNixCodeCheckResponse(qrCodeCheckOperationId=$qrCodeCheckOperationId, takeTax=$takeTax, totalTaxAmount=$totalTaxAmount" +
                        ", qrcId=$qrcId, qrcType=$qrcType, legalId=$legalId, legalName=$legalName, inn=$inn" +
                        ", address=$address, mcc=$mcc, brandName=$brandName, merchantId=$merchantId, agentId=$agentId" +
                        ", sbpBankInfo=$sbpBankInfo, amount=$amount, uip=$uip, paymentPurpose=$paymentPurpose, redirectUrl=$redirectUrl" +
                        ")"

}
