/*
 * Holds prefilled form data for reissuing a card, decoded by Gson. It covers the old card's last
 * number, delivery address, phone, holder names, a description and an Exists flag.
 */
package app.card2

import com.google.gson.annotations.SerializedName

/**
 * Unlike PrefilledCardResponse, this class does not implement Serializable. Its three Boolean
 * fields are primitives that read as false when their keys are missing.
 */
data class ReissueCardPrefilledResponse(

    @SerializedName("LastNumber")
    val lastNumber: String?,

    @SerializedName("IsVirtual")
    val isVirtual: Boolean,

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

    @SerializedName("Description")
    val description: String?,

    @SerializedName("Exists")
    val exists: Boolean
)
