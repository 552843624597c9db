/*
 * Tells Moxy how to create the RepeatTypeFilterFragment presenter and how to store it. The single
 * field binding gets the presenter from provideRepeatTypeFilterPresenter. bind then assigns it to
 * repeatTypeFilterPresenter as an AbsRepeatTypeFilterPresenter.
 */
package welrera.ru.commonapp.ui.filters.fragment

import java.util.ArrayList
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsRepeatTypeFilterPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RepeatTypeFilterFragment$$PresentersBinder` : PresenterBinder<RepeatTypeFilterFragment>() {
    inner class RepeatTypePresenterField : PresenterField<RepeatTypeFilterFragment>(
        "repeatTypeFilterPresenter", null, AbsRepeatTypeFilterPresenter::class.java
    ) {
        override fun bind(target: RepeatTypeFilterFragment, presenter: MvpPresenter<*>) {
            // Any subclass of AbsRepeatTypeFilterPresenter passes this cast; any other presenter
            // type throws ClassCastException.
            target.repeatTypeFilterPresenter = presenter as AbsRepeatTypeFilterPresenter
        }

        override fun providePresenter(target: RepeatTypeFilterFragment): MvpPresenter<*> {
            // Because the declared type is abstract, the fragment decides which concrete presenter
            // the filter uses.
            return target.provideRepeatTypeFilterPresenter()
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<in RepeatTypeFilterFragment>> {
        val result: MutableList<PresenterField<in RepeatTypeFilterFragment>> = ArrayList(1)
        result.add(RepeatTypePresenterField())
        return result
    }
}
