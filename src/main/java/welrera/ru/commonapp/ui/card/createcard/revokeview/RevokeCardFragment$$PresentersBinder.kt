/*
 * Lets Moxy fill RevokeCardFragment's presenter field. The fragment's providePresenter builds the
 * RevokeCardPresenter. bind casts the instance Moxy passes back and stores it in the presenter
 * property, whose name is the one given to PresenterField.
 */
package welrera.ru.commonapp.ui.card.createcard.revokeview

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RevokeCardFragment$$PresentersBinder` : PresenterBinder<RevokeCardFragment>() {

    class PresenterHolder :
        PresenterField<RevokeCardFragment>("presenter", null, RevokeCardPresenter::class.java) {

        override fun bind(target: RevokeCardFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RevokeCardPresenter
        }

        override fun providePresenter(delegateTag: RevokeCardFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in RevokeCardFragment>> {
        return listOf(PresenterHolder())
    }
}
