/*
 * Gson-mapped SBP participant: id, English and Russian names, and the JSON field "Bic" stored in
 * bikNumber.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class SbpParticipantResponse(
    @SerializedName("Id")
    var id: String,
    @SerializedName("NameEn")
    var nameEn: String,
    @SerializedName("NameRu")
    var nameRu: String,
    @SerializedName("Bic")
    var bikNumber: String
)
