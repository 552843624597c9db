/*
 * Describes one document by id, name and type, as carried in Invoice.documents, with value
 * equality over all three fields and java.io.Serializable support.
 */
package welrera.ru.bl.transactions.dataModel

import java.io.Serializable

class DocumentAct(
    private val documentIdAct: String?,
    val nameAct: String?,
    private val docTypeAct: String?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentAct) return false

        if (documentIdAct != other.documentIdAct) return false
        if (nameAct != other.nameAct) return false
        if (docTypeAct != other.docTypeAct) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver yields 0 for null, so any of these fields may
        // be null here without a check.
        var result = documentIdAct.hashCode()
        result = 31 * result + nameAct.hashCode()
        result = 31 * result + docTypeAct.hashCode()
        return result
    }

    override fun toString(): String {
        return "DocumentAct(documentIdAct=$documentIdAct, nameAct=$nameAct, docTypeAct=$docTypeAct)"
    }
}
