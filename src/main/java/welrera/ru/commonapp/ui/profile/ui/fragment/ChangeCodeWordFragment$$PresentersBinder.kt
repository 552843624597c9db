/*
 * Connects ChangeCodeWordFragment to its presenter for Moxy. The one PresenterHolder asks the
 * fragment for an instance, and bind stores it in the fragment's presenter field.
 */
package welrera.ru.commonapp.ui.profile.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.profile.presentation.presenter.ChangeCodeWordPresenter

class `ChangeCodeWordFragment$$PresentersBinder` : PresenterBinder<ChangeCodeWordFragment>() {

    class PresenterHolder :
        PresenterField<ChangeCodeWordFragment>("presenter", null, ChangeCodeWordPresenter::class.java) {

        override fun bind(target: ChangeCodeWordFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ChangeCodeWordPresenter
        }

        override fun providePresenter(delegateTag: ChangeCodeWordFragment): MvpPresenter<*> {
            // This fragment's factory method is createPresenter, not providePresenter as in the
            // other binders.
            return delegateTag.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ChangeCodeWordFragment>> {
        return listOf(PresenterHolder())
    }
}
