/*
 * Value returned through finishWithResult; Serializable, so it can go into a Bundle.
 */
package welrera.ru.commonapp.ui.transfer.requisiteFragment

import java.io.Serializable

data class TransferRequisites(
    val contractNumber: String,
    val contractDate: String,
    val amount: Double,
    val withPercentage: Boolean
) : Serializable
