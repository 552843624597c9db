/*
 * Commission, hint and service name for one extra service on a transaction.
 */
package welrera.ru.bl.transactions.dataModel

import java.math.BigDecimal

data class TransactionExtraServiceInfo(
    val commission: BigDecimal,
    val hint: String,
    val name: ExtraServiceName,
)
