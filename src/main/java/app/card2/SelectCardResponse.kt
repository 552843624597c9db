/*
 * Gson model of one card offer a user can choose. It carries the name, costs, cashback, issue
 * date, design and network.
 */
package app.card2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Costs, cashback and issue date stay raw strings, so any parsing is left to callers.
 */
data class SelectCardResponse(
    @SerializedName("Id") val id: String,
    @SerializedName("Code") val code: String?,
    @SerializedName("IsVirtual") val isVirtual: Boolean,
    @SerializedName("Name") val name: String,
    @SerializedName("IssueCost") val issueCost: String,
    @SerializedName("ServiceCost") val serviceCost: String,
    @SerializedName("Cashback") val cashback: String,
    @SerializedName("IssueDate") val issueDate: String,
    @SerializedName("DesignId") val designId: String,
    @SerializedName("PaymentNetwork") val paymentNetwork: String,
): Serializable
