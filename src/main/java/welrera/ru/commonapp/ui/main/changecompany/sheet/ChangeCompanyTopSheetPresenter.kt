/*
 * Loads the company list for ChangeCompanyTopSheetView, together with the summed RUR balance, and
 * asks CompanyManager to switch companies. Each switch reports progress to an optional
 * ProgressView. Results are moved to the main thread, and errors are only logged.
 */
package welrera.ru.commonapp.ui.main.changecompany.sheet

import app.company.CompanyData
import app.company.CompanyManager
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.ui.main.ProgressView
import moxy.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class ChangeCompanyTopSheetPresenter(
    private val companyService: CompanyManager
) : BaseMvpPresenter<ChangeCompanyTopSheetView>() {

    var changeCompanyListener: ProgressView? = null

    override fun onFirstViewAttach() {
        loadCompanies(false)
    }

    fun reloadCompanies() {
        loadCompanies(true)
    }

    fun selectCompany(companyData: CompanyData) {
        // Tapping the active company returns early, so no request is made and no progress is
        // shown.
        val activeCompanyId = companyService.getActiveCompanyId()

        // The chosen company is already the active one
        if (companyData.companyId == activeCompanyId) {
            return
        }

        // The emitted value is ignored; only success or failure matters. doFinally hides progress
        // after success, after an error or on disposal.
        companyService.getCompany(companyData.companyId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                changeCompanyListener?.showProgress()
            }
            .doFinally {
                changeCompanyListener?.hideProgress()
            }
            .subscribe({ }, { error ->
                warnThrowable(error)
            })
            .addDestroyableAlt()
    }

    /**
     * isForced is false on the first attach and true from reloadCompanies, and it is passed
     * through to getCompanies.
     */
    private fun loadCompanies(isForced: Boolean) {
        companyService.getCompanies(isForced)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ companies ->
                viewState.setCompanies(companies)
                viewState.showBalance(totalBalance(companies))
            }, { e ->
                warnThrowable(e)
            })
            .addDestroyableAlt()
    }

    private fun totalBalance(companies: List<CompanyData>): Double {
        // Sums only the RUR field. For example, balances of 100.0 and 250.5 give 350.5, and an
        // empty list gives 0.0.
        return companies.sumOf { it.companyCombinedBalance.RUR }
    }
}
