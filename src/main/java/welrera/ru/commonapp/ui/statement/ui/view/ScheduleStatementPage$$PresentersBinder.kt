/*
 * Connects ScheduleStatementPage to its presenter for Moxy: getPresenterFields lists one holder,
 * providePresenter asks the page's createPresenter for the instance, and bind assigns it to the
 * page's presenter field.
 */
package welrera.ru.commonapp.ui.statement.ui.view

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.statement.presentation.presenter.ScheduleStatementPagePresenter

class `ScheduleStatementPage$$PresentersBinder` : PresenterBinder<ScheduleStatementPage>() {

    class PresenterHolder :
        PresenterField<ScheduleStatementPage>("presenter", null, ScheduleStatementPagePresenter::class.java) {

        override fun bind(target: ScheduleStatementPage, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ScheduleStatementPagePresenter
        }

        /**
         * The page builds its presenter through createPresenter, not through a method named
         * providePresenter.
         */
        override fun providePresenter(delegateTag: ScheduleStatementPage): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ScheduleStatementPage>> {
        return listOf(PresenterHolder())
    }
}
