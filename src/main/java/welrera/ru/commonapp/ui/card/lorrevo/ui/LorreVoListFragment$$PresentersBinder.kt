/*
 * Lets Moxy fill LorreVoListFragment's presenter field. The presenter class sits in the
 * presentation package, which is why it is imported here. The fragment's providePresenter creates
 * it, and bind casts the instance to LorreVoListPresenter and assigns it to the fragment's
 * presenter property.
 */
package welrera.ru.commonapp.ui.card.lorrevo.ui

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.card.lorrevo.presentation.presenter.LorreVoListPresenter

class `LorreVoListFragment$$PresentersBinder` : PresenterBinder<LorreVoListFragment>() {

    class PresenterHolder :
        PresenterField<LorreVoListFragment>("presenter", null, LorreVoListPresenter::class.java) {

        override fun bind(target: LorreVoListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LorreVoListPresenter
        }

        override fun providePresenter(delegateTag: LorreVoListFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in LorreVoListFragment>> {
        return listOf(PresenterHolder())
    }
}
