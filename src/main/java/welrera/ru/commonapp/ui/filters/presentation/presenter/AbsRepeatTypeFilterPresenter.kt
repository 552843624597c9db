/*
 * Shows the subclass's repeat type on the view at first attach and whenever showRepeatType is
 * called again; subclasses store changes.
 */
package welrera.ru.commonapp.ui.filters.presentation.presenter

import app.accounts.views.StatusView2
import app.statements.StatementFilter
import moxy.MvpPresenter

abstract class AbsRepeatTypeFilterPresenter : MvpPresenter<StatusView2>(){

    override fun onFirstViewAttach() {
        showRepeatType()
    }

    abstract fun getRepeatType(): StatementFilter.RepeatType

    abstract fun updateRepeatType(repeatType: StatementFilter.RepeatType)


    fun showRepeatType() {
        viewState.showStatus(getRepeatType())
    }

}
