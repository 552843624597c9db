/*
 * Gson address model in which every field is a nullable string bound to its capitalised JSON key.
 */
package card

import com.google.gson.annotations.SerializedName

data class ReissueCardAddressDto(
    @SerializedName("Index")
    val index: String?,
    @SerializedName("City")
    val city: String?,
    @SerializedName("Street")
    val street: String?,
    @SerializedName("HouseNumber")
    val houseNumber: String?,
    @SerializedName("OfficeNumber")
    val officeNumber: String?
)
