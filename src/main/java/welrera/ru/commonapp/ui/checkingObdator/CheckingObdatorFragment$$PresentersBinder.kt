/*
 * Tells the Moxy delegate how to create and attach the presenter of CheckingObdatorFragment.
 * getPresenterFields returns one field holder. Its providePresenter asks the fragment for a new
 * presenter, and bind stores it in the presenter property.
 */
package welrera.ru.commonapp.ui.checkingObdator

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CheckingObdatorFragment$$PresentersBinder` : PresenterBinder<CheckingObdatorFragment>() {

    class PresenterHolder :
        PresenterField<CheckingObdatorFragment>("presenter", null, CheckingObdatorPresenter::class.java) {

        override fun bind(target: CheckingObdatorFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the delegate passes any other presenter type.
            target.presenter = presenter as CheckingObdatorPresenter
        }

        override fun providePresenter(delegateTag: CheckingObdatorFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in CheckingObdatorFragment>> {
        return listOf(PresenterHolder())
    }
}
