/*
 * Gson-mapped record of an SBP subscription: its id and date, the linked bank account id and
 * number, a limit, the QR code id, the merchant's legal and brand names, OGRN, INN and agent id,
 * bank info, purpose and service. Merchant, purpose and service fields use the same JSON names as
 * in SbpSubscriptionInfo. All fields are nullable, and the date is parsed by Gson into
 * java.util.Date.
 */
package payment.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class SbpSubscriptionsInfoResponse(
    @SerializedName("SubscriptionId")
    var subscriptionId: String?,
    @SerializedName("Date")
    var date: Date?,
    @SerializedName("BankAccountId")
    var bankAccountId: String?,
    @SerializedName("BankAccountNumber")
    var bankAccountNumber: String?,
    @SerializedName("Limit")
    var limit: Double?,
    @SerializedName("QRCodeId")
    var qRCodeId: String?,
    @SerializedName("LegalName")
    var legalName: String?,
    @SerializedName("BrandName")
    var brandName: String?,
    @SerializedName("SbpBankInfo")
    var sbpBankInfo: SbpBankInfo?,
    @SerializedName("Ogrn")
    var ogrn: String?,
    @SerializedName("Inn")
    var inn: String?,
    @SerializedName("AgentId")
    var agentId: String?,
    @SerializedName("SubscriptionPurpose")
    var subscriptionPurpose: String?,
    @SerializedName("SubscriptionServiceId")
    var subscriptionServiceId: String?,
    @SerializedName("SubscriptionServiceName")
    var subscriptionServiceName: String?
)
