/*
 * Lets Moxy create and inject the one presenter of DetailTransactionFragment. Moxy reads the field
 * from getPresenterFields, gets a presenter from the fragment's providePresenter under the tag
 * DetailTransactionPresenter, and passes it to bind, which stores it in the fragment's presenter
 * property.
 */
package welrera.ru.commonapp.ui.transactionDetail

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DetailTransactionFragment$$PresentersBinder` : PresenterBinder<DetailTransactionFragment>() {

    class PresenterHolder :
        PresenterField<DetailTransactionFragment>("DetailTransactionPresenter", null, DetailTransactionPresenter::class.java) {

        override fun bind(target: DetailTransactionFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DetailTransactionPresenter
        }

        override fun providePresenter(delegateTag: DetailTransactionFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in DetailTransactionFragment>> {
        return listOf(PresenterHolder())
    }
}
