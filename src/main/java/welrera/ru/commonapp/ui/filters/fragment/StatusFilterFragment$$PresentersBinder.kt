/*
 * Lets the Moxy delegate create and attach the status filter presenter of StatusFilterFragment.
 * The single holder gets it from createPresenter and assigns it to the presenter property.
 */
package welrera.ru.commonapp.ui.filters.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsStatusFilterPresenter

class `StatusFilterFragment$$PresentersBinder` : PresenterBinder<StatusFilterFragment>() {

    class PresenterHolder :
        PresenterField<StatusFilterFragment>("presenter", null, AbsStatusFilterPresenter::class.java) {

        override fun bind(target: StatusFilterFragment, presenter: MvpPresenter<*>) {
            // The cast is to the abstract AbsStatusFilterPresenter, so any subclass that
            // createPresenter returns is accepted.
            target.presenter = presenter as AbsStatusFilterPresenter
        }

        override fun providePresenter(delegateTag: StatusFilterFragment): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in StatusFilterFragment>> {
        return listOf(PresenterHolder())
    }
}
