/*
 * Lets the Moxy delegate create and attach the period filter presenter of
 * StatementPeriodFilterFragment. The only holder gets it from the fragment's createPresenter and
 * stores it in periodFilterPresenter.
 */
package welrera.ru.commonapp.ui.filters.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsPeriodFilterPresenter

class `StatementPeriodFilterFragment$$PresentersBinder` : PresenterBinder<StatementPeriodFilterFragment>() {

    class PeriodFilterPresenterHolder :
        PresenterField<StatementPeriodFilterFragment>("periodFilterPresenter", null, AbsPeriodFilterPresenter::class.java) {

        override fun bind(target: StatementPeriodFilterFragment, presenter: MvpPresenter<*>) {
            // Any AbsPeriodFilterPresenter subclass passes this cast. Another type throws
            // ClassCastException.
            target.periodFilterPresenter = presenter as AbsPeriodFilterPresenter
        }

        override fun providePresenter(delegateTag: StatementPeriodFilterFragment): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in StatementPeriodFilterFragment>> {
        return listOf(PeriodFilterPresenterHolder())
    }
}
