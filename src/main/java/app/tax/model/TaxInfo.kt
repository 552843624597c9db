/*
 * Gson model that maps the JSON keys Id and Nds to nullable strings, which stay null when a key is
 * absent.
 */
package app.tax.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TaxInfo : BaseModel() {
    @SerializedName("Id")
    @Expose
    var id: String? = null

    @SerializedName("Nds")
    @Expose
    var nds: String? = null
}
