/*
 * Gives Moxy the single presenter field of ChangePhoneFragment. The presenter comes from the
 * fragment's createPresenter, and bind stores it in target.presenter.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.changephone

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ChangePhoneFragment$$PresentersBinder` : PresenterBinder<ChangePhoneFragment>() {

    class PresenterHolder :
        PresenterField<ChangePhoneFragment>("presenter", null, ChangePhonePresenter::class.java) {

        override fun bind(target: ChangePhoneFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ChangePhonePresenter
        }

        override fun providePresenter(delegateTag: ChangePhoneFragment): MvpPresenter<*> {
            // delegateTag is the fragment instance itself, and whatever createPresenter returns
            // must be a ChangePhonePresenter, or the cast in bind throws.
            return delegateTag.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ChangePhoneFragment>> {
        return listOf(PresenterHolder())
    }
}
