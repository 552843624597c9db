/*
 * An Action subtype holding company identifiers and a short name, which Gson reads from the
 * capitalised SerializedName keys.
 */
package welrera.ru.bl.transactions.dataModel

import com.google.gson.annotations.SerializedName

class CompanyDetails(
    @SerializedName("Inn")
    private val inn: String? = null,
    @SerializedName("Ogrn")
    private val ogrn: String? = null,
    @SerializedName("ShortCompanyName")
    private val shortCompanyName: String? = null,
) : Action() {
    companion object
}
