/*
 * Lets Moxy create and inject the presenter of AllTransactionsView. One holder, tagged
 * AllTransactionsPresenter, takes the instance from the view's providePresenter. bind then casts
 * it and writes it to the view's presenter property.
 */
package welrera.ru.commonapp.ui.transactionspager.alltransactions

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AllTransactionsView$$PresentersBinder` : PresenterBinder<AllTransactionsView>() {

    class PresenterHolder :
        PresenterField<AllTransactionsView>("AllTransactionsPresenter", null, AllTransactionsPresenter::class.java) {

        override fun bind(target: AllTransactionsView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AllTransactionsPresenter
        }

        override fun providePresenter(delegateTag: AllTransactionsView): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in AllTransactionsView>> {
        return listOf(PresenterHolder())
    }
}
