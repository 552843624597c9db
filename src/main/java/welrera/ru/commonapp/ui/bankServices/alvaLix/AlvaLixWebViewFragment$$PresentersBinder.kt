/*
 * Connects AlvaLixWebViewFragment to its presenter for Moxy. getPresenterFields returns a single
 * PresenterHolder for the field named "presenter". Moxy gets the instance from providePresenter,
 * which defers to the fragment's own providePresenter. bind then casts it and writes it into the
 * fragment's presenter field.
 */
package welrera.ru.commonapp.ui.bankServices.alvaLix

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AlvaLixWebViewFragment$$PresentersBinder` : PresenterBinder<AlvaLixWebViewFragment>() {

    class PresenterHolder :
        PresenterField<AlvaLixWebViewFragment>("presenter", null, AlvaLixWebViewPresenter::class.java) {

        override fun bind(target: AlvaLixWebViewFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AlvaLixWebViewPresenter
        }

        override fun providePresenter(delegateTag: AlvaLixWebViewFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in AlvaLixWebViewFragment>> {
        return listOf(PresenterHolder())
    }
}
