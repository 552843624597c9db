/*
 * Holds a company address and contact phone in mutable fields that Gson maps to capitalised JSON
 * keys.
 */
package app.card2

import com.google.gson.annotations.SerializedName

class CompanyAddressForm {
    @SerializedName("Postcode")
    var postcode: String? = ""
        get() = field ?: ""

    @SerializedName("City")
    var city: String? = ""
        get() = field ?: ""

    @SerializedName("Street")
    var street: String? = ""
        get() = field ?: ""

    @SerializedName("HouseNumber")
    var houseNumber: String? = ""
        get() = field ?: ""

    @SerializedName("OfficeNumber")
    var officeNumber: String? = ""
        get() = field ?: ""

    @SerializedName("ContactPhone")
    var contactPhone: String? = ""
        get() = field ?: ""
}
