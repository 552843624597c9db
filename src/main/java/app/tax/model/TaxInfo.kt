package app.tax.model

import com.google.gson.annotations.Expose as Annotated
import com.google.gson.annotations.SerializedName

class TaxInfo : BaseModel() {
    /**
     * Serialized names are capitalized, as in "Id" and "Nds"; both fields start as null.
     */
    @SerializedName("Id")
    @Annotated
    var id: String? = null

    @SerializedName("Nds")
    @Annotated
    var nds: String? = null
}
