/*
 * Connects CardRequisitesFragment to its CardRequisitesPresenter for Moxy through a single field
 * tagged "presenter", with no presenter id.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CardRequisitesFragment$$PresentersBinder` : PresenterBinder<CardRequisitesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CardRequisitesFragment>> =
        mutableListOf(PresenterFieldImpl())

    inner class PresenterFieldImpl : PresenterField<CardRequisitesFragment>(
        "presenter",
        null,
        CardRequisitesPresenter::class.java
    ) {

        // Stores the presenter in the fragment; it must be a CardRequisitesPresenter, or the cast
        // throws.
        override fun bind(target: CardRequisitesFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CardRequisitesPresenter
        }

        // The fragment's own providePresenter builds the instance.
        override fun providePresenter(target: CardRequisitesFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
