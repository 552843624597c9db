/*
 * Connects CardsFragment to CardPresenter for Moxy. The one PresenterHolder calls the fragment's
 * providePresenter, which takes the presenter from the injected provider, and bind stores the
 * result in the fragment's presenter field.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CardsFragment$$PresentersBinder` : PresenterBinder<CardsFragment>() {

    class PresenterHolder :
        PresenterField<CardsFragment>("presenter", null, CardPresenter::class.java) {

        override fun bind(target: CardsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CardPresenter
        }

        override fun providePresenter(delegateTag: CardsFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in CardsFragment>> {
        return listOf(PresenterHolder())
    }
}
