/*
 * Holds one charge as Gson reads it from JSON, with each property bound to the capitalised key in
 * its SerializedName annotation; Serializable lets instances pass through Java serialization.
 */
package app.c2g

import java.io.Serializable
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * amountWithoutDiscount is the only non-nullable property; the DiscountDate key fills
 * discountExpiryDate, and discountPercent stays a string rather than a number.
 */
data class C2gChargeInfo(
    @SerializedName("Uin")
    val uin: String?,
    @SerializedName("BillDate")
    val billDate: Date?,
    @SerializedName("Amount")
    val amount: Double?,
    @SerializedName("AmountWithoutDiscount")
    val amountWithoutDiscount: Double,
    @SerializedName("PaymentPurpose")
    val paymentPurpose: String?,
    @SerializedName("ReceiverName")
    val receiverName: String?,
    @SerializedName("DiscountPercent")
    val discountPercent: String?,
    @SerializedName("DiscountDate")
    val discountExpiryDate: Date?,
    @SerializedName("Status")
    val status: C2gStatus?,
    @SerializedName("ThirdPersonPam")
    val thirdPersonPam: String?,
    @SerializedName("ThirdPersonInn")
    val thirdPersonInn: String?,
    @SerializedName("ThirdPersonKpp")
    val thirdPersonKpp: String?,
    @SerializedName("LegalAct")
    val legalAct: String?,
    @SerializedName("PaymentTerm")
    val paymentTerm: Date?
) : Serializable
