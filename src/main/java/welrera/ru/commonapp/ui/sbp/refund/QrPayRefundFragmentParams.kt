/*
 * Carries the id of the transaction to refund; it is Serializable, so it can be stored in a
 * Bundle.
 */
package welrera.ru.commonapp.ui.sbp.refund

import java.io.Serializable

data class QrPayRefundFragmentParams(
    val transactionId: String
) : Serializable
