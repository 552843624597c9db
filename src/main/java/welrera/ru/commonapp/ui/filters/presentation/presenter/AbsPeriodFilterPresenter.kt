/*
 * Shows the subclass's period on the view at first attach and on every later showPeriod call;
 * subclasses store updates.
 */
package welrera.ru.commonapp.ui.filters.presentation.presenter

import app.accounts.views.InfoView
import welrera.ru.utils.DateRange
import moxy.MvpPresenter

abstract class AbsPeriodFilterPresenter : MvpPresenter<InfoView>(){

    override fun onFirstViewAttach() {
        showPeriod()
    }

    abstract fun getPeriod(): DateRange

    abstract fun updatePeriod(period: DateRange)


    fun showPeriod() {
        viewState.showInfo(getPeriod())
    }




}
