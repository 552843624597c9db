/*
 * Moxy presenter binder for SbpTransferWithoutConfirmationFragment, with one untagged field named
 * presenter. The holder gets the presenter from the fragment's providePresenter method. Bind casts
 * the presenter Moxy passes in to SbpTransferWithoutConfirmationPresenter and stores it in the
 * fragment's presenter property.
 */
package welrera.ru.commonapp.ui.sbp.confirmation

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SbpTransferWithoutConfirmationFragment$$PresentersBinder` : PresenterBinder<SbpTransferWithoutConfirmationFragment>() {

    class PresenterHolder :
        PresenterField<SbpTransferWithoutConfirmationFragment>("presenter", null, SbpTransferWithoutConfirmationPresenter::class.java) {

        override fun bind(target: SbpTransferWithoutConfirmationFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SbpTransferWithoutConfirmationPresenter
        }

        override fun providePresenter(delegateTag: SbpTransferWithoutConfirmationFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SbpTransferWithoutConfirmationFragment>> {
        return listOf(PresenterHolder())
    }
}
