/*
 * Gson result for one recognition: the attachment id, the recognized transaction, per-field
 * recognition flags and an error type. Setters are private, so only Gson's reflection fills these
 * values, and equals, hashCode and toString all cover the four properties.
 */
package bank.recognition

import com.google.gson.annotations.SerializedName

class RecognizedTransactionDto {
    @SerializedName("AttachmentId")
    lateinit var attachmentId: String
        /**
         * Left unset by Gson, this makes equals, hashCode and toString throw.
         */
        private set

    @SerializedName("Transaction")
    var transaction: RecognizedTransaction? = null
        private set

    @SerializedName("Fields")
    private var fields: List<RecognizedField>? = null

    @SerializedName("ErrorType")
    var errorType: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecognizedTransactionDto) return false

        if (attachmentId != other.attachmentId) return false
        if (transaction != other.transaction) return false
        if (fields != other.fields) return false
        if (errorType != other.errorType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = attachmentId.hashCode()
        // Null values contribute 0 to the hash, while the others are mixed in with the usual
        // multiply by 31.
        result = 31 * result + (transaction?.hashCode() ?: 0)
        result = 31 * result + (fields?.hashCode() ?: 0)
        result = 31 * result + (errorType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecognizedTransactionDto(attachmentId=$attachmentId" +
                ", transaction=$transaction" +
                ", fields=$fields" +
                ", errorType=$errorType)"
    }
}
