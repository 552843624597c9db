/*
 * Gives TransferRequisitesFragment its presenter through Moxy. The one field, tagged "presenter",
 * builds a TransferRequisitesPresenter with the fragment's createPresenter. bind then writes that
 * presenter into the fragment's presenter property.
 */
package welrera.ru.commonapp.ui.transfer.requisiteFragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TransferRequisitesFragment$$PresentersBinder` : PresenterBinder<TransferRequisitesFragment>() {

    class PresenterHolder :
        PresenterField<TransferRequisitesFragment>("presenter", null, TransferRequisitesPresenter::class.java) {

        override fun bind(target: TransferRequisitesFragment, presenter: MvpPresenter<*>) {
            // If the presenter held under this tag is another type, the cast throws
            // ClassCastException.
            target.presenter = presenter as TransferRequisitesPresenter
        }

        override fun providePresenter(delegateTag: TransferRequisitesFragment): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in TransferRequisitesFragment>> {
        return listOf(PresenterHolder())
    }
}
