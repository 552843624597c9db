/*
 * Gives Moxy the single presenter field of SetMireLixFragment. When no presenter is stored, the
 * fragment's providePresenter builds one, and bind writes it into target.presenter.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SetMireLixFragment$$PresentersBinder` : PresenterBinder<SetMireLixFragment>() {

    class PresenterHolder :
        PresenterField<SetMireLixFragment>("presenter", null, SetMireLixPresenter::class.java) {

        override fun bind(target: SetMireLixFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter given is not a
            // SetMireLixPresenter.
            target.presenter = presenter as SetMireLixPresenter
        }

        override fun providePresenter(delegateTag: SetMireLixFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SetMireLixFragment>> {
        // A new holder is built on each call, and the list always holds exactly one field.
        return listOf(PresenterHolder())
    }
}
