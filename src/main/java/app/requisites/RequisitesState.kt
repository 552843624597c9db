/*
 * Screen state for requisites: Loading and Error carry nothing, while Content holds the company
 * details together with a list of bank accounts.
 */
package app.requisites

import company2.CompanyRequisites
import welrera.ru.baseComponent.mvvm.ViewState
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2

sealed interface RequisitesState : ViewState {
    data class Content(
        val company: CompanyRequisites,
        val bankAccounts: List<BankAccount2>
    ) : RequisitesState

    data object Loading : RequisitesState
    data object Error : RequisitesState
}
