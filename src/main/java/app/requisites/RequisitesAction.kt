/*
 * One-off events the requisites screen sends to its view, each carrying only the data it needs: an
 * error-image choice, data to share, message text or an account position.
 */
package app.requisites

import company2.CompanyRequisites
import welrera.ru.baseComponent.mvvm.ViewEvent
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2

sealed interface RequisitesAction : ViewEvent {
    data class SelectImageForErrorState(val isXmasTime: Boolean) : RequisitesAction

    data class ShareRequisites(
        val companiesInfo: CompanyRequisites,
        val currentBankAccount: BankAccount2
    ) :
        RequisitesAction

    data class ShowError(val text: String) : RequisitesAction
    data class MoveToAccountRequisites(val position: Int) : RequisitesAction
}
