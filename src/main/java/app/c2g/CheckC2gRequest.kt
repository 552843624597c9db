package app.c2g

/**
 * Amount is the only required argument, and every other field defaults to null. The third-person
 * fields mirror those in C2gChargeInfo.
 */
data class CheckC2gRequest(
    @F1.c("Oid") val oid: String? = null,
    @F1.c("BankAccountId") val bankAccountId: String? = null,
    @F1.c("Uin") val uin: String? = null,
    @F1.c("PaymentPurpose") val paymentPurpose: String? = null,
    @F1.c("Amount") val amount: Double,
    @F1.c("IsThirdPersonPayment") val isThirdPersonPayment: Boolean? = null,
    @F1.c("ThirdPersonInn") val thirdPersonInn: String? = null,
    @F1.c("ThirdPersonPam") val thirdPersonPam: String? = null,
    @F1.c("ThirdPersonKpp") val thirdPersonKpp: String? = null
)
