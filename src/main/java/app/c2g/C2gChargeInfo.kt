package app.c2g

import java.io.Serializable
import java.util.Date

/**
 * Every field type is Serializable, as Java serialization of this class requires. Only
 * amountWithoutDiscount is non-null. The discountPercent field is text, not a number.
 */
data class C2gChargeInfo(
    @F1.c("Uin")
    val uin: String?,
    @F1.c("BillDate")
    val billDate: Date?,
    @F1.c("Amount")
    val amount: Double?,
    @F1.c("AmountWithoutDiscount")
    val amountWithoutDiscount: Double,
    @F1.c("PaymentPurpose")
    val paymentPurpose: String?,
    @F1.c("ReceiverName")
    val receiverName: String?,
    @F1.c("DiscountPercent")
    val discountPercent: String?,
    @F1.c("DiscountDate")
    val discountExpiryDate: Date?,
    @F1.c("Status")
    val status: C2gStatus?,
    @F1.c("ThirdPersonPam")
    val thirdPersonPam: String?,
    @F1.c("ThirdPersonInn")
    val thirdPersonInn: String?,
    @F1.c("ThirdPersonKpp")
    val thirdPersonKpp: String?,
    @F1.c("LegalAct")
    val legalAct: String?,
    @F1.c("PaymentTerm")
    val paymentTerm: Date?
) : Serializable
