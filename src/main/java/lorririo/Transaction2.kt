/*
 * Describes one transaction record that is Serializable, so it can be passed as a whole: a
 * required id and Status, plus optional invoice, refund and masked card/account details.
 */
package lorririo

import java.io.Serializable
import java.util.Date

/**
 * Every field except id, status and type is nullable, and type defaults to Invoice when omitted.
 */
data class Transaction2(
    val id: String,
    val status: Status,
    val description: String?,
    val invoiceAmount: Double?,
    val invoiceDate: Date?,
    val currency: String?,
    val refundedAmount: Double?,
    val refundedDate: Date?,
    val evmeRenName: String?,
    val panMask: String?,
    val accountMask: String?,
    val type: TransactionType = TransactionType.Invoice
) : Serializable {

    /**
     * Labels the output LorriRioTransaction rather than the class name.
     */
    override fun toString(): String {
        return "LorriRioTransaction(id=$id, status=$status, description=$description, invoiceAmount=$invoiceAmount, invoiceDate=$invoiceDate, currency=$currency, refundedAmount=$refundedAmount, refundedDate=$refundedDate, evmeRenName=$evmeRenName, panMask=$panMask, accountMask=$accountMask, type=$type)"
    }
}
