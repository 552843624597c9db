/*
 * Carries one clarification's nullable date, name, inn, account and payment purpose.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.general

import java.util.Date

data class ClarifyViewModel(
    val date: Date?,
    val name: String?,
    val inn: String?,
    val account: String?,
    val paymentPurpose: String?
)
