/*
 * Declares to Moxy the single presenter field of HistoryFragment, tagged "presenter" with a null
 * presenter ID, and how that presenter is created and assigned.
 */
package welrera.ru.commonapp.ui.history

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `HistoryFragment$$PresentersBinder` : PresenterBinder<HistoryFragment>() {

    class PresenterHolder :
        PresenterField<HistoryFragment>("presenter", null, HistoryFragmentPresenter::class.java) {

        override fun bind(target: HistoryFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter is not a
            // HistoryFragmentPresenter.
            target.presenter = presenter as HistoryFragmentPresenter
        }

        override fun providePresenter(delegateTag: HistoryFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in HistoryFragment>> {
        return listOf(PresenterHolder())
    }
}
