/*
 * Describes one document type awaiting signature, mapped from Gson keys. It holds the type, agent
 * and expiry flags, a signing status, an optional signing date and a list of uploaded document
 * items, with the type and each item in nested classes.
 */
package app.signing

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DocumentsForSignDto(
    @field:SerializedName("DocumentType") var documentType: TypeDto,
    @field:SerializedName("DocumentsAttachedByAgent") var documentsAttachedByAgent: Boolean,
    @field:SerializedName("Expired") var expired: Boolean,
    @field:SerializedName("SigningStatus") var signingStatus: String,
    @field:SerializedName("DateSign") var dateSigned: Date? = null,
    @field:SerializedName("Documents") var documents: List<DocumentItemDto>
) {
    /**
     * Identifies the document type by id, system name and display name.
     */
    data class TypeDto(
        @field:SerializedName("Id") var id: String,
        @field:SerializedName("SystemName") var systemName: String,
        @field:SerializedName("Name") var name: String
    )

    /**
     * One uploaded file, whose size is kept as a string rather than a number.
     */
    data class DocumentItemDto(
        @field:SerializedName("Id") var id: String,
        @field:SerializedName("Name") var name: String,
        @field:SerializedName("DateUpload") var dateUpload: Date,
        @field:SerializedName("Size") var size: String,
        @field:SerializedName("Extension") var extension: String
    )
}
