/*
 * Tells Moxy how to get a presenter for CardActionFragment and how to put it into the fragment.
 * getPresenterFields returns a single field binding. That binding asks the fragment to create the
 * presenter, and then bind assigns it to the fragment's presenter property.
 */
package welrera.ru.commonapp.ui.card.cardactions

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CardActionFragment$$PresentersBinder` : PresenterBinder<CardActionFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CardActionFragment>> {
        val fields =
            ArrayList<PresenterField<in CardActionFragment>>(1)
        fields.add(
            PresenterFieldBinding()
        )
        return fields
    }

    inner class PresenterFieldBinding :
        PresenterField<CardActionFragment>(
            "presenter",
            null,
            CardActionPresenter::class.java
        ) {
        override fun bind(
            clazz: CardActionFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy passes in any presenter that is not a
            // CardActionPresenter.
            clazz.presenter = presenter as CardActionPresenter
        }

        override fun providePresenter(clazz: CardActionFragment): MvpPresenter<*> {
            return clazz.providePresenter()
        }
    }
}
