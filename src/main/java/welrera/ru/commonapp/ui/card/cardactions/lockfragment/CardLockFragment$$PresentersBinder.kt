/*
 * Lets Moxy fill CardLockFragment's presenter field. The instance comes from the fragment's
 * providePresenter, so the fragment decides how the presenter is built. bind casts it to
 * CardLockPresenter and stores it in the fragment's presenter property.
 */
package welrera.ru.commonapp.ui.card.cardactions.lockfragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CardLockFragment$$PresentersBinder` : PresenterBinder<CardLockFragment>() {

    class PresenterHolder :
        PresenterField<CardLockFragment>("presenter", null, CardLockPresenter::class.java) {

        override fun bind(target: CardLockFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CardLockPresenter
        }

        override fun providePresenter(delegateTag: CardLockFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in CardLockFragment>> {
        return listOf(PresenterHolder())
    }
}
