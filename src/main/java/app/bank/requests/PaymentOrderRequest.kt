/*
 * Gson request body for a payment order with an amount and optional purpose, number and date.
 */
package app.bank.requests

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * documentDate is a java.util.Date, so its JSON form depends on the date settings of the Gson
 * instance in use.
 */
class PaymentOrderRequest(
    @SerializedName("Amount")
    private val amount: Double,
    @SerializedName("Purpose")
    private val paymentPurpose: String?,
    @SerializedName("DocumentNumber")
    private val documentNumber: String?,
    @SerializedName("DocumentDate")
    private val documentDate: Date?
)
