/*
 * Lets Moxy create and inject the presenter of DetailGeneralTransactionView. One holder, tagged
 * presenter, takes a DetailGeneralTransactionPresenter from the view's createPresenter. Moxy then
 * passes it to bind, which casts it and assigns it to the view's presenter property.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.general

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DetailGeneralTransactionView$$PresentersBinder` : PresenterBinder<DetailGeneralTransactionView>() {

    class PresenterHolder :
        PresenterField<DetailGeneralTransactionView>("presenter", null, DetailGeneralTransactionPresenter::class.java) {

        override fun bind(target: DetailGeneralTransactionView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DetailGeneralTransactionPresenter
        }

        override fun providePresenter(delegateTag: DetailGeneralTransactionView): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in DetailGeneralTransactionView>> {
        return listOf(PresenterHolder())
    }
}
