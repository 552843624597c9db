package payment.models

import com.google.gson.annotations.SerializedName

/**
 * One document type allowed for a payment type in the field settings: its code and its text.
 */
data class DocumentType(
    @SerializedName("TypeId")
    val typeId: String,
    @SerializedName("TypeName")
    val typeName: String?
)
