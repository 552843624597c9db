/*
 * For each presenter field, Moxy first calls providePresenter, which asks the view for an
 * instance, then bind, which stores it in the matching lateinit property. The two fields cover
 * TotalBalancePresenter and CompanyBlockPresenter, so both are ready only after this binder has
 * run.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder that provides the presenters of [TotalBalanceView] and
 * assigns them to its presenter fields.
 */
class `TotalBalanceView$$PresentersBinder` :
        PresenterBinder<TotalBalanceView>() {

    /**
     * Initial capacity 2 fits exactly the two fields added below.
     */
    override fun getPresenterFields() = ArrayList<PresenterField<in TotalBalanceView>>(2).also {
        it.add(TotalBalancePresenterField())
        it.add(CompanyBlockPresenterField())
    }

    inner class TotalBalancePresenterField :
            PresenterField<TotalBalanceView>(
                    "presenter",
                    null,
                    TotalBalancePresenter::class.java
            ) {

        override fun bind(view: TotalBalanceView, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another class arrives; it
            // relies on the class given to the field constructor.
            view.presenter = presenter as TotalBalancePresenter
        }

        /**
         * Delegates to the view's injected Provider, so the view's init injection must have run
         * before Moxy asks.
         */
        override fun providePresenter(view: TotalBalanceView) =
                view.provideTotalBalancePresenter()
    }

    inner class CompanyBlockPresenterField :
            PresenterField<TotalBalanceView>(
                    "companyBlockPresenter",
                    null,
                    CompanyBlockPresenter::class.java
            ) {

        override fun bind(view: TotalBalanceView, presenter: MvpPresenter<*>) {
            // Fills the view's companyBlockPresenter, which showTotalBalance reads and would
            // otherwise find uninitialized.
            view.companyBlockPresenter = presenter as CompanyBlockPresenter
        }

        override fun providePresenter(view: TotalBalanceView) =
            view.provideCompanyBlockPresenter()
    }

}
