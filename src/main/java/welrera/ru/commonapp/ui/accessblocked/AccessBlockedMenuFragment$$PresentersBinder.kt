/*
 * Connects AccessBlockedMenuFragment to its one AccessBlockedMenuPresenter for Moxy: the field
 * below has the fragment build the presenter, and bind writes it back to the fragment's presenter
 * property.
 */
package welrera.ru.commonapp.ui.accessblocked

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField


/**
 * Moxy finds this binder by the `AccessBlockedMenuFragment$$PresentersBinder` name, so it must not be renamed.
 */
class `AccessBlockedMenuFragment$$PresentersBinder` : PresenterBinder<AccessBlockedMenuFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AccessBlockedMenuFragment>> {
        return mutableListOf(MenuPresenterField())
    }

    /**
     * The class argument tells Moxy which presenter type this field stands for.
     */
    inner class MenuPresenterField :
        PresenterField<AccessBlockedMenuFragment>("presenter", null, AccessBlockedMenuPresenter::class.java) {

        override fun bind(view: AccessBlockedMenuFragment, presenter: MvpPresenter<*>) {
            view.presenter = presenter as AccessBlockedMenuPresenter
        }

        /**
         * The fragment's own providePresenter decides how the presenter is built.
         */
        override fun providePresenter(view: AccessBlockedMenuFragment): MvpPresenter<*> = view.providePresenter()
    }
}
