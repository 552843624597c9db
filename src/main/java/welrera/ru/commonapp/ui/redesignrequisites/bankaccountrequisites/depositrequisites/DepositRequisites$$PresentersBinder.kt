/*
 * Gives Moxy the single presenter field of DepositRequisites. The presenter comes from the
 * target's createPresenter, and bind stores it in target.presenter.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.depositrequisites

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DepositRequisites$$PresentersBinder` : PresenterBinder<DepositRequisites>() {

    class PresenterHolder :
        PresenterField<DepositRequisites>("presenter", null, DepositRequisitesPresenter::class.java) {

        override fun bind(target: DepositRequisites, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DepositRequisitesPresenter
        }

        override fun providePresenter(delegateTag: DepositRequisites): MvpPresenter<*> {
            // delegateTag is the DepositRequisites instance itself, and the result must be a
            // DepositRequisitesPresenter or the cast in bind fails.
            return delegateTag.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in DepositRequisites>> {
        return listOf(PresenterHolder())
    }
}
