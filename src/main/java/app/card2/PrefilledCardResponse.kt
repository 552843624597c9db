/*
 * Describes a card offer prefilled from a server reply, decoded by Gson from capitalized JSON
 * keys. It covers product details, costs, delivery address, phone and holder names. Because it is
 * Serializable, an instance can be put in an Android Bundle or Intent extra.
 */
package app.card2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Costs and the issue date arrive as strings, not numbers or dates. The JSON key CashbackTitle
 * maps to cashback. The two Boolean fields are non-null primitives, so they read as false when
 * their keys are absent.
 */
data class PrefilledCardResponse(

    @SerializedName("Name")
    val name: String?,

    @SerializedName("PaymentNetwork")
    val paymentNetwork: String?,

    @SerializedName("IsVirtual")
    val isVirtual: Boolean,

    @SerializedName("IssueCost")
    val issueCost: String?,

    @SerializedName("ServiceCost")
    val serviceCost: String?,

    @SerializedName("CashbackTitle")
    val cashback: String?,

    @SerializedName("IssueDate")
    val issueDate: String?,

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

    @SerializedName("IsCodewordSettingNeeded")
    val isCodewordSettingNeeded: Boolean,

    @SerializedName("CardHolder")
    val cardHolder: String?,

    @SerializedName("FIO")
    val FIO: String?,

    @SerializedName("DesignId")
    val designId: String?

) : Serializable
