/*
 * Moxy binder that tells the library the fragment has one presenter field, how to create that
 * presenter and how to assign it back to the fragment.
 */
package welrera.ru.commonapp.ui.simChangedWarning

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// generated
class `SimChangedWarningDialogFragment$$PresentersBinder` : PresenterBinder<SimChangedWarningDialogFragment>() {

    inner class PresenterFieldBinder : PresenterField<SimChangedWarningDialogFragment>
        (
        "presenter", null, SimChangedWarningPresenter::class.java
    ) {

        override fun bind(
            fragment: SimChangedWarningDialogFragment,
            presenter: MvpPresenter<*>
        ) {

            // The cast relies on Moxy passing back the presenter that providePresenter created.
            fragment.presenter = presenter as SimChangedWarningPresenter
        }

        override fun providePresenter(fragment: SimChangedWarningDialogFragment): MvpPresenter<*> {

            // Creates a new presenter with no arguments each time Moxy asks for one.
            return SimChangedWarningPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SimChangedWarningDialogFragment>>  {

        return mutableListOf(
            PresenterFieldBinder()
        )
    }

}
