/*
 * Lets the Moxy delegate create and attach the filter presenter of ObdatorFilterFragment. The
 * single field holder gets it from createFilterPresenter and assigns it to filterPresenter.
 */
package welrera.ru.commonapp.ui.filters.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsObdatorFilterPresenter

class `ObdatorFilterFragment$$PresentersBinder` : PresenterBinder<ObdatorFilterFragment>() {

    class FilterPresenterHolder :
        PresenterField<ObdatorFilterFragment>("filterPresenter", null, AbsObdatorFilterPresenter::class.java) {

        override fun bind(target: ObdatorFilterFragment, presenter: MvpPresenter<*>) {
            // The cast is to the abstract AbsObdatorFilterPresenter, so whatever subclass
            // createFilterPresenter returns is accepted.
            target.filterPresenter = presenter as AbsObdatorFilterPresenter
        }

        override fun providePresenter(delegateTag: ObdatorFilterFragment): MvpPresenter<*> {
            return delegateTag.createFilterPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ObdatorFilterFragment>> {
        return listOf(FilterPresenterHolder())
    }
}
