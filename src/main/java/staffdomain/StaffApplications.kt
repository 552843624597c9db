package staffdomain

import com.google.gson.annotations.SerializedName

/**
 * A signer's application for an electronic signature, with the documents uploaded for it. The
 * document fields may be missing in the server's answer.
 */
data class StaffApplications(
    @SerializedName("Id") val id: String = "",
    @SerializedName("SignerId") val signerId: String = "",
    @SerializedName("Documents") val documents: List<Document> = emptyList()
) {
    data class Document(
        @SerializedName("Id") val id: String? = null,
        @SerializedName("Type") val type: String? = null,
        @SerializedName("Name") val name: String? = null,
        @SerializedName("OwnerId") val ownerId: String? = null,
        @SerializedName("Extension") val extension: String? = null
    )
}
