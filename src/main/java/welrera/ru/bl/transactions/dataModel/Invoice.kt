/*
 * Holds an invoice's ids, date, totals and acts; count and amount are mutable, and with no equals
 * override instances compare by reference.
 */
package welrera.ru.bl.transactions.dataModel

import java.util.Date

class Invoice(
    val invoiceId: String?,
    private val bankAccountId: String?,
    val number: String?,
    val date: Date?,
    private val obdatorId: String?,
    var productsCount: Int,
    var amount: Double,
    val ndsType: String?,
    val documents: List<DocumentAct>?,
)
