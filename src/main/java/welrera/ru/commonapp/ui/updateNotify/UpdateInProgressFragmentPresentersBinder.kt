/*
 * Tells Moxy how to fill UpdateInProgressFragment's presenter field through a single
 * PresenterField. The instance comes from the fragment's providePresenter and is cast back to
 * UpdateInProgressPresenter when bound.
 */
package welrera.ru.commonapp.ui.updateNotify

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `UpdateInProgressFragment$$PresentersBinder` : PresenterBinder<UpdateInProgressFragment>() {
    override fun getPresenterFields(): List<PresenterField<UpdateInProgressFragment>> = arrayListOf(UpdatePresenterField())

    inner class UpdatePresenterField : PresenterField<UpdateInProgressFragment>("presenter", null, UpdateInProgressPresenter::class.java) {
        override fun bind(requester: UpdateInProgressFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed.
            requester.presenter = presenter as UpdateInProgressPresenter
        }

        override fun providePresenter(requester: UpdateInProgressFragment): MvpPresenter<*> {
            return requester.providePresenter()
        }
    }
}
