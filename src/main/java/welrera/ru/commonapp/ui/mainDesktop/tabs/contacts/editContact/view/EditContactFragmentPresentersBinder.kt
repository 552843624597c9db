/*
 * Lets Moxy create and attach the presenter for EditContactFragment. getPresenterFields reports a
 * single field. Its providePresenter builds a new EditContactPresenter with no arguments, and bind
 * stores the presenter in the fragment's mEditContactPresenter.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.view

import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.presenter.EditContactPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `EditContactFragment$$PresentersBinder` :
    PresenterBinder<EditContactFragment>() {

    override fun getPresenterFields(): List<PresenterField<in EditContactFragment>> {
        val presenterBindings =
            ArrayList<PresenterField<in EditContactFragment>>(1)
        presenterBindings.add(EditContactPresenterField())
        return presenterBindings
    }

    inner class EditContactPresenterField :
        PresenterField<EditContactFragment>(
            "mEditContactPresenter",
            null,
            EditContactPresenter::class.java
        ) {

        override fun bind(target: EditContactFragment, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of another type is passed in.
            target.mEditContactPresenter = presenter as EditContactPresenter
        }

        override fun providePresenter(delegateProvider: EditContactFragment): MvpPresenter<*> {
            return EditContactPresenter()
        }
    }
}
