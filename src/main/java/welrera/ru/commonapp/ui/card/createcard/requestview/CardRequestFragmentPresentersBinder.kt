/*
 * Links the fragment's presenter field to Moxy: one field binding named "presenter" creates the
 * instance through the fragment's createPresenter and assigns it to the field on bind.
 */
package welrera.ru.commonapp.ui.card.createcard.requestview

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CardRequestFragment$$PresentersBinder` : PresenterBinder<CardRequestFragment>() {
    inner class PresenterFieldBinding : PresenterField<CardRequestFragment>("presenter", null, CardRequestPresenter::class.java) {
        override fun bind(target: CardRequestFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CardRequestPresenter
        }

        override fun providePresenter(target: CardRequestFragment): MvpPresenter<*> {
            return target.createPresenter()
        }
    }
    /**
     * Returns a list with exactly one field, since the fragment holds one presenter.
     */
    override fun getPresenterFields(): List<PresenterField<in CardRequestFragment>> {
        val fields = ArrayList<PresenterField<in CardRequestFragment>>(1)
        fields.add(PresenterFieldBinding())
        return fields
    }
}
