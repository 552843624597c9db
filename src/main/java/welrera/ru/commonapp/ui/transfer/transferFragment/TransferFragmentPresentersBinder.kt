/*
 * Connects TransferFragment's presenter field to Moxy. getPresenterFields returns a one-entry list
 * whose field, named "presenter", gets its instance from TransferFragment.providePresenter and
 * stores it into TransferFragment.presenter.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

internal class `TransferFragment$$PresentersBinder` : PresenterBinder<TransferFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in TransferFragment>> {
        val presenters = mutableListOf<PresenterField<in TransferFragment>>()
        val presenterField = PresenterBinding()

        presenters.add(presenterField)

        return presenters
    }

    inner class PresenterBinding : PresenterField<TransferFragment>("presenter", null, TransferFragmentPresenter::class.java) {

        override fun bind(target: TransferFragment, presenter: MvpPresenter<*>) {
            // Any presenter that is not a TransferFragmentPresenter fails this cast.
            target.presenter = presenter as TransferFragmentPresenter
        }

        override fun providePresenter(target: TransferFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
