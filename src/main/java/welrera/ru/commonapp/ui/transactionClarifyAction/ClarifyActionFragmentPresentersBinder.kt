/*
 * Connects the fragment's presenter field to Moxy through a single PresenterField named
 * "presenter". Its providePresenter delegates to the fragment's factory-backed method, and bind
 * casts the resulting instance and stores it in the fragment's lateinit field.
 */
package welrera.ru.commonapp.ui.transactionClarifyAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

@Suppress("UNCHECKED_CAST")
class `ClarifyActionFragment$$PresentersBinder` : PresenterBinder<ClarifyActionFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ClarifyActionFragment>> {
        return arrayListOf(PresenterFieldBinder())
    }

    inner class PresenterFieldBinder : PresenterField<ClarifyActionFragment>("presenter", null, ClarifyActionFragmentPresenter::class.java) {
        override fun bind(target: ClarifyActionFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ClarifyActionFragmentPresenter
        }

        override fun providePresenter(delegateTarget: ClarifyActionFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
