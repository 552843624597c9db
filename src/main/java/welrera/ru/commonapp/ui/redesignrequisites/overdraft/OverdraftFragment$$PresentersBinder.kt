/*
 * Gives Moxy the single presenter field of OverdraftFragment. The fragment's providePresenter
 * builds the presenter, and bind stores it in target.presenter.
 */
package welrera.ru.commonapp.ui.redesignrequisites.overdraft

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OverdraftFragment$$PresentersBinder` : PresenterBinder<OverdraftFragment>() {

    class PresenterHolder :
        PresenterField<OverdraftFragment>("OverdraftPresenter", null, OverdraftPresenter::class.java) {

        override fun bind(target: OverdraftFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OverdraftPresenter
        }

        override fun providePresenter(delegateTag: OverdraftFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in OverdraftFragment>> {
        return listOf(PresenterHolder())
    }
}
