/*
 * Gson-mapped details of an SBP subscription check: the merchant's legal and brand names, the
 * purpose, bank info, a redirect URL, and the subscription service id and name. Every field is
 * nullable except isExist, which defaults to false when the object is built in code.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class SbpSubscriptionInfo(
    // идентификатор проверки подписки
    @SerializedName("SubscriptionCheckId")
    var subscriptionCheckId: String?,
    // Юр.лицо
    @SerializedName("LegalName")
    var legalName: String?,
    // Название шопа
    @SerializedName("BrandName")
    var brandName: String?,
    // назначение платежа
    @SerializedName("SubscriptionPurpose")
    var subscriptionPurpose: String?,
    // информация об участнике
    @SerializedName("SbpBankInfo")
    var sbpBankInfo: SbpBankInfo?,
    // редирект
    @SerializedName("RedirectUrl")
    var redirectUrl: String?,
    // Идентификатоор подписки
    @SerializedName("SubscriptionServiceId")
    var subscriptionServiceId: String?,
    // Наименовнаие подписки
    @SerializedName("SubscriptionServiceName")
    var subscriptionServiceName: String?,
    @SerializedName("IsExist")
    var isExist: Boolean = false
)
