/*
 * Carries the commission amounts for one document as JSON, along with nullable warnings.
 */
package app.commission2

import app.payment.Warnings
import com.google.gson.annotations.SerializedName

/**
 * The annotation strings, such as Comission, are the JSON keys, so editing them changes the wire
 * format, while the Kotlin property names can change freely.
 */
data class ShortTransactionCommissionDto(
    @SerializedName("DocId")
    val docId: String,
    @SerializedName("Comission")
    val commission: Double,
    @SerializedName("NotEnoughMoney")
    val notEnoughMoney: Double,
    @SerializedName("FromOver")
    val fromOver: Double,
    @SerializedName("FromCreditLine")
    val fromCreditLine: Double,
    @SerializedName("ComissionDetails")
    val commissionDetails: String,
    @SerializedName("Warnings")
    val warnings: Warnings?
)
