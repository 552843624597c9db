/*
 * Pushes the current company to its view: first the company CompanyManager holds now, skipped when
 * null, then each later emission of observeCurrentCompany, moved to the main thread before it
 * reaches viewState.
 */
package welrera.ru.commonapp.ui.main.changecompany.shared

import app.company.CompanyManager
import welrera.ru.baseComponent.BaseMvpPresenter
import moxy.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class ChangeCompanyListenerPresenter(private val changeCompanyService: CompanyManager) :
    BaseMvpPresenter<ChangeCompanyListenerView>() {

    override fun onFirstViewAttach() {
        changeCompanyService.getCurrentCompany()?.let(viewState::setCurrentCompany)
        changeCompanyService.observeCurrentCompany()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewState.setCurrentCompany(it) }
            .addDestroyableAlt()
    }
}
