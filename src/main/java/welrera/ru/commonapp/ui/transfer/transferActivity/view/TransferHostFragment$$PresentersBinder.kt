/*
 * Gives TransferHostFragment a TransferActivityPresenter through Moxy. The single field, tagged
 * "presenter", gets one from the fragment's createPresenter. bind then stores it in the fragment's
 * presenter property. Moxy reuses a presenter it already holds under that tag instead of calling
 * providePresenter again.
 */
package welrera.ru.commonapp.ui.transfer.transferActivity.view

import welrera.ru.commonapp.ui.transfer.transferActivity.presenter.TransferActivityPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TransferHostFragment$$PresentersBinder` : PresenterBinder<TransferHostFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in TransferHostFragment>> {
        val result = arrayListOf<PresenterField<in TransferHostFragment>>()
        // `+=` on a MutableList adds in place, so the returned list holds exactly this one field.
        result += TransferPresenterField()
        return result
    }

    class TransferPresenterField : PresenterField<TransferHostFragment>(
        "presenter",
        null,
        TransferActivityPresenter::class.java
    ) {
        override fun providePresenter(fragment: TransferHostFragment): MvpPresenter<*> {
            return fragment.createPresenter()
        }

        override fun bind(target: TransferHostFragment, presenter: MvpPresenter<*>) {
            // The cast always holds because providePresenter only returns
            // TransferActivityPresenter.
            target.presenter = presenter as TransferActivityPresenter
        }
    }
}
