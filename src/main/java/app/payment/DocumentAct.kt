/*
 * Holds one document reference (id, name and type), read from JSON under DocumentId, Name and
 * DocType and exposed only through the three getters; it implements Serializable.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor, and any field
 * absent from the JSON stays null.
 */
class DocumentAct(
    @SerializedName("DocumentId")
    private val documentIdAct: String? = null,
    @SerializedName("Name")
    private val nameAct: String? = null,
    @SerializedName("DocType")
    private val docTypeAct: String? = null
) : Serializable {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is DocumentAct) return false
        if (documentIdAct != o.documentIdAct) return false
        if (nameAct != o.nameAct) return false
        return if (docTypeAct != o.docTypeAct) false else true
    }

    override fun hashCode(): Int {
        var result: Int
        result = documentIdAct?.hashCode() ?: 0
        result = 31 * result + (nameAct?.hashCode() ?: 0)
        result = 31 * result + (docTypeAct?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DocumentActDto(documentIdAct=$documentIdAct, nameAct=$nameAct, docTypeAct=$docTypeAct)"
    }

    fun getDocumentId(): String? {
        return documentIdAct
    }

    fun getName(): String? {
        return nameAct
    }

    fun getDocType(): String? {
        return docTypeAct
    }
}
