package app.signing

import com.google.gson.annotations.SerializedName as c
import java.util.Date

/**
 * dateSigned is the only property with a default. It stays null when the JSON has no DateSign.
 */
data class DocumentsForSignDto(
    @field:c("DocumentType") var documentType: TypeDto,
    @field:c("DocumentsAttachedByAgent") var documentsAttachedByAgent: Boolean,
    @field:c("Expired") var expired: Boolean,
    @field:c("SigningStatus") var signingStatus: String,
    @field:c("DateSign") var dateSigned: Date? = null,
    @field:c("Documents") var documents: List<DocumentItemDto>
) {
    data class TypeDto(
        @field:c("Id") var id: String,
        @field:c("SystemName") var systemName: String,
        @field:c("Name") var name: String
    )

    /**
     * size is kept as the text received, not as a number.
     */
    data class DocumentItemDto(
        @field:c("Id") var id: String,
        @field:c("Name") var name: String,
        @field:c("DateUpload") var dateUpload: Date,
        @field:c("Size") var size: String,
        @field:c("Extension") var extension: String
    )
}
