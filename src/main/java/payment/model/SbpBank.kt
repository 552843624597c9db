/*
 * Gson model of an SBP bank. The id is read from either "id" or "Id", and missing keys stay null.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class SbpBank (
        @SerializedName(value = "id", alternate = ["Id"])
        val id : String?=null,
        @SerializedName("NameEn")
        val nameEn : String?=null,
        @SerializedName("NameRu")
        val nameRu : String?=null,
        @SerializedName("Bic")
        val bic : String?=null
)
