/*
 * Holds the agreement-loading screen state: either still loading, or loaded with the matched
 * agreement's type.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement

import welrera.ru.baseComponent.mvvm.ViewState
import sytavel.AgreementType

sealed class CompanyAgreementsState : ViewState {
    object CompanyAgreementsLoading : CompanyAgreementsState()
    data class CompanyAgreementsLoadingSuccess(val type: AgreementType) : CompanyAgreementsState()
}
