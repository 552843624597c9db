/*
 * Binds the fragment's presenter field for Moxy by declaring one field named presenter of type
 * ActivateCardPresenter. It creates the instance through the fragment's providePresenter and
 * assigns it back with a cast.
 */
package welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `ActivateCardFragment$$PresentersBinder` : PresenterBinder<ActivateCardFragment>() {
    inner class PresenterFieldBinding :
        PresenterField<ActivateCardFragment>(
            "presenter",
            null,
            ActivateCardPresenter::class.java,
        ) {
        override fun bind(target: ActivateCardFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ActivateCardPresenter
        }

        /**
         * Delegates creation, so the presenter comes from the injected Provider.
         */
        override fun providePresenter(target: ActivateCardFragment): MvpPresenter<*> =
            target.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ActivateCardFragment>> {
        return mutableListOf(
            PresenterFieldBinding(),
        )
    }
}
