/*
 * Company record parsed by Gson from capitalised JSON keys. Text fields start as "" and the bank
 * list and contact start as null, so a missing key leaves these values.
 */
package company

import com.google.gson.annotations.SerializedName

class Company {
    @SerializedName("Banks") var banks: List<Bank>? = null
    @SerializedName("Contact") var contact: Contact? = null
    @SerializedName("FullName") var fullName: String = ""
    @SerializedName("Name") var name: String = ""
    @SerializedName("Inn") var inn: String = ""
    @SerializedName("Kpp") var kpp: String = ""
    @SerializedName("Ogrn") var ogrn: String = ""
    @SerializedName("Address") var address: String = ""
    @SerializedName("City") var city: String = ""
    @SerializedName("Country") var country: String = ""
    /**
     * Held as text, not as a boolean, so callers compare it as a string.
     */
    @SerializedName("IsForeign") var isForeign: String = ""
    @SerializedName("PatchPropertiesID") var patchPropertiesId: String = ""
}
