/*
 * Connects SetLimitBottomSheetFragment to its SetLimitBottomSheetPresenter for Moxy: a single
 * field tagged "presenter", created through the sheet's createPresenter.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SetLimitBottomSheetFragment$$PresentersBinder` : PresenterBinder<SetLimitBottomSheetFragment>() {

    inner class PresenterFieldBinding : PresenterField<SetLimitBottomSheetFragment>(
        "presenter",
        null,
        SetLimitBottomSheetPresenter::class.java
    ) {
        /**
         * Stores the presenter in the sheet; a presenter of any other class makes the cast throw.
         */
        override fun bind(target: SetLimitBottomSheetFragment, presenter: MvpPresenter<*>) {
            target.presenter = (presenter as SetLimitBottomSheetPresenter)
        }

        override fun providePresenter(target: SetLimitBottomSheetFragment): MvpPresenter<*> {
            return target.createPresenter()
        }
    }

    /**
     * A new list with this single binding on each call.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in SetLimitBottomSheetFragment>> {
        return mutableListOf(PresenterFieldBinding())
    }
}
