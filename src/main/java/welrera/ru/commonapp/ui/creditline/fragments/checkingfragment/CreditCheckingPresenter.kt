/*
 * Clears the credit-line session once, when a view first attaches, but only if the requestCredit
 * flag is true.
 */
package welrera.ru.commonapp.ui.creditline.fragments.checkingfragment

import creditline.CreditLineApi
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applyCompletableSchedulers
import moxy.InjectViewState

@InjectViewState
class CreditCheckingPresenter(private val requestCredit: Boolean, private val creditLineInteractor: CreditLineApi) : BaseMvpPresenter<CreditCheckingView> (){

    override fun onFirstViewAttach() {
        if(requestCredit) {
                // showLoading runs on subscribe, before the clearing finishes. Success leads to
                // dismiss and failure to showError. When the flag is false, none of these is
                // called.
                creditLineInteractor.clearSession()
                    .applyCompletableSchedulers()
                    .doOnSubscribe { viewState.showLoading() }
                    .subscribe({ viewState.dismiss() }, { viewState.showError() })
                    .addDetachable()
        }
    }
}
