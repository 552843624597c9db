/*
 * Gives Moxy the single presenter field of SelfChangeCardPinFragment. When no presenter is stored,
 * the fragment's providePresenter builds one, and bind writes it into target.presenter.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SelfChangeCardPinFragment$$PresentersBinder` : PresenterBinder<SelfChangeCardPinFragment>() {

    class PresenterHolder :
        PresenterField<SelfChangeCardPinFragment>("presenter", null, SelfChangeCardPinPresenter::class.java) {

        override fun bind(target: SelfChangeCardPinFragment, presenter: MvpPresenter<*>) {
            // bind gets the presenter that providePresenter made or one Moxy kept from before, and
            // any other type throws ClassCastException here.
            target.presenter = presenter as SelfChangeCardPinPresenter
        }

        override fun providePresenter(delegateTag: SelfChangeCardPinFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SelfChangeCardPinFragment>> {
        return listOf(PresenterHolder())
    }
}
