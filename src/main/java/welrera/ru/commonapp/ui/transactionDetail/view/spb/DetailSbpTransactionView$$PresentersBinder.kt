/*
 * Lets Moxy create and inject the presenter of DetailSbpTransactionView, which is an
 * SbpDetailTransactionPresenter. The single holder, tagged presenter, takes the instance from the
 * view's providePresenter, and bind casts it and stores it on the view.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DetailSbpTransactionView$$PresentersBinder` : PresenterBinder<DetailSbpTransactionView>() {

    class PresenterHolder :
        PresenterField<DetailSbpTransactionView>("presenter", null, SbpDetailTransactionPresenter::class.java) {

        override fun bind(target: DetailSbpTransactionView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SbpDetailTransactionPresenter
        }

        override fun providePresenter(delegateTag: DetailSbpTransactionView): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in DetailSbpTransactionView>> {
        return listOf(PresenterHolder())
    }
}
