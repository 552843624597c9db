/*
 * The view contract for ChangeCompanyPresenter. AddToEndSingle keeps only the latest
 * allowChangeCompany call to replay on reattach.
 */
package welrera.ru.commonapp.ui.main.changecompany

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ChangeCompanyMvpView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun allowChangeCompany(arrowVisible: Boolean)
}
