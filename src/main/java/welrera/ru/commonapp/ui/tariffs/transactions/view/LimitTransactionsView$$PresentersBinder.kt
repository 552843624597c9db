/*
 * Tells Moxy how to supply and attach the presenter of LimitTransactionsView. Its one field,
 * tagged "LimitTransactionsPresenter", gets an instance from the view's createPresenter and binds
 * it by assigning the view's presenter property.
 */
package welrera.ru.commonapp.ui.tariffs.transactions.view

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LimitTransactionsView$$PresentersBinder` : PresenterBinder<LimitTransactionsView>() {

    override fun getPresenterFields() =
        arrayListOf<PresenterField<in LimitTransactionsView>>(
            LimitTransactionsPresenterField()
        )

    /**
     * The tag here matches the tag in the view's InjectPresenter and ProvidePresenter annotations,
     * and Moxy uses it to find this presenter.
     */
    inner class LimitTransactionsPresenterField : PresenterField<LimitTransactionsView>(
        "LimitTransactionsPresenter", null, LimitTransactionsPresenter::class.java
    ) {
        override fun bind(
            target: LimitTransactionsView,
            presenterField: MvpPresenter<*>
        ) {
            target.presenter = presenterField as LimitTransactionsPresenter
        }

        override fun providePresenter(delegateView: LimitTransactionsView) =
            delegateView.createPresenter()
    }
}
