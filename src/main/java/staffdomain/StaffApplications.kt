package staffdomain

import com.google.gson.annotations.SerializedName as c

/**
 * A signer's application for an electronic signature, with the documents uploaded for it. The
 * document fields may be missing in the server's answer.
 */
data class StaffApplications(
    @c("Id") val id: String = "",
    @c("SignerId") val signerId: String = "",
    @c("Documents") val documents: List<Document> = emptyList()
) {
    data class Document(
        @c("Id") val id: String? = null,
        @c("Type") val type: String? = null,
        @c("Name") val name: String? = null,
        @c("OwnerId") val ownerId: String? = null,
        @c("Extension") val extension: String? = null
    )
}
