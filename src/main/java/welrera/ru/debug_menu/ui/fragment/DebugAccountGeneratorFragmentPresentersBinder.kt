/*
 * Moxy presenter binder for DebugAccountGeneratorFragment: it reports a single presenter field
 * called "presenter". Moxy gets that field's instance from the fragment's providePresenter and
 * assigns it back into the fragment's presenter property.
 */
package welrera.ru.debug_menu.ui.fragment

import welrera.ru.debug_menu.presentation.presenter.DebugAccountGeneratorPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DebugAccountGeneratorFragment$$PresentersBinder`() :
        PresenterBinder<DebugAccountGeneratorFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in DebugAccountGeneratorFragment>> {
        // The capacity of 1 matches the one presenter field this binder reports.
        val arrayList = ArrayList<PresenterField<in DebugAccountGeneratorFragment>>(1)
        arrayList.add(PresenterBinding())
        return arrayList
    }

    inner class PresenterBinding() : PresenterField<DebugAccountGeneratorFragment>("presenter", null, DebugAccountGeneratorPresenter::class.java) {
        override fun bind(presentersContainer: DebugAccountGeneratorFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with DebugAccountGeneratorPresenter as
            // its presenter class.
            presentersContainer.presenter = presenter as DebugAccountGeneratorPresenter
        }

        override fun providePresenter(delegate: DebugAccountGeneratorFragment): MvpPresenter<*> {
            return delegate.providePresenter()
        }
    }
}
