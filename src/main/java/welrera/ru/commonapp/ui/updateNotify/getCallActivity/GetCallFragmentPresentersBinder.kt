/*
 * Tells Moxy how to fill GetCallFragment's presenter field through one PresenterField. The
 * instance comes from the fragment's providePresenter and is cast to GetCallPresenter on bind.
 */
package welrera.ru.commonapp.ui.updateNotify.getCallActivity

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `GetCallFragment$$PresentersBinder` : PresenterBinder<GetCallFragment>() {
    override fun getPresenterFields(): List<PresenterField<GetCallFragment>> = arrayListOf(GetCallPresenterField())

    inner class GetCallPresenterField : PresenterField<GetCallFragment>("presenter", null, GetCallPresenter::class.java) {
        override fun bind(requester: GetCallFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any other presenter type.
            requester.presenter = presenter as GetCallPresenter
        }

        override fun providePresenter(requester: GetCallFragment): MvpPresenter<*> {
            return requester.providePresenter()
        }
    }
}
