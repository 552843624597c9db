/*
 * Keeps the request flag so the injector can build a CreditCheckingPresenter with its own
 * CreditLineApi.
 */
package welrera.ru.commonapp.ui.creditline.fragments.checkingfragment

import creditline.CreditLineApi

class PresenterFactory(private val requestCredit: Boolean) {

    fun create(creditLineInteractor: CreditLineApi) : CreditCheckingPresenter {
        return CreditCheckingPresenter(requestCredit, creditLineInteractor)
    }
}
