/*
 * Lets Moxy fill SelectCardFragment's presenter field. The fragment's providePresenter creates the
 * SelectCardPresenter. bind casts the instance it receives from Moxy and assigns it to the
 * fragment's presenter property.
 */
package welrera.ru.commonapp.ui.card.selectcard

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SelectCardFragment$$PresentersBinder` : PresenterBinder<SelectCardFragment>() {

    class PresenterHolder :
        PresenterField<SelectCardFragment>("presenter", null, SelectCardPresenter::class.java) {

        override fun bind(target: SelectCardFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SelectCardPresenter
        }

        override fun providePresenter(delegateTag: SelectCardFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SelectCardFragment>> {
        return listOf(PresenterHolder())
    }
}
