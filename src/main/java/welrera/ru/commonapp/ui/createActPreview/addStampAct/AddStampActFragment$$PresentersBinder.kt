/*
 * Lets the Moxy delegate create and attach the presenter of AddStampActFragment.
 * getPresenterFields returns a single holder, which asks the fragment's providePresenter for the
 * instance and then sets the fragment's presenter property.
 */
package welrera.ru.commonapp.ui.createActPreview.addStampAct

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AddStampActFragment$$PresentersBinder` : PresenterBinder<AddStampActFragment>() {

    class PresenterHolder :
        PresenterField<AddStampActFragment>("presenter", null, AddStampActPresenter::class.java) {

        override fun bind(target: AddStampActFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the delegate passes another presenter type.
            target.presenter = presenter as AddStampActPresenter
        }

        override fun providePresenter(delegateTag: AddStampActFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in AddStampActFragment>> {
        return listOf(PresenterHolder())
    }
}
