/*
 * Lets the Moxy delegate create and attach the period filter presenter of
 * PeriodTransactionFilterFragment.
 */
package welrera.ru.commonapp.ui.filters.fragment

import java.util.ArrayList
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsPeriodFilterPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder with one presenter field. The presenter comes from providePeriodFilterPresenter and
 * is assigned to periodFilterPresenter.
 */
class `PeriodTransactionFilterFragment$$PresentersBinder` : PresenterBinder<PeriodTransactionFilterFragment>() {
    /**
     * This is an inner class, so each field object holds a reference to the binder that made it.
     */
    inner class PeriodFilterPresenterField : PresenterField<PeriodTransactionFilterFragment>(
        "periodFilterPresenter", null, AbsPeriodFilterPresenter::class.java
    ) {
        override fun bind(target: PeriodTransactionFilterFragment, presenter: MvpPresenter<*>) {
            // This cast holds because the field is declared with
            // AbsPeriodFilterPresenter::class.java.
            target.periodFilterPresenter = presenter as AbsPeriodFilterPresenter
        }

        /**
         * The field holds the abstract AbsPeriodFilterPresenter type, so the fragment's method
         * decides which concrete subclass is built. Any subclass passes the cast in bind.
         */
        override fun providePresenter(target: PeriodTransactionFilterFragment): MvpPresenter<*> {
            return target.providePeriodFilterPresenter()
        }

    }

    /**
     * Each call builds a new list and a new field object. A capacity of 1 matches the single
     * field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in PeriodTransactionFilterFragment>> {
        val result: MutableList<PresenterField<in PeriodTransactionFilterFragment>> = ArrayList(1)
        result.add(PeriodFilterPresenterField())
        return result
    }
}
