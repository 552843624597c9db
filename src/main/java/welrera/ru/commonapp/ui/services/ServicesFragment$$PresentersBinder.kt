/*
 * Lets Moxy fill ServicesFragment.presenter, in the same way as the list view's binder.
 * providePresenter asks the fragment for a new ServicesPresenter, and bind casts and stores it,
 * throwing ClassCastException for any other presenter type. The returned list is mutable but holds
 * one entry.
 */
package welrera.ru.commonapp.ui.services

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ServicesFragment$$PresentersBinder` : PresenterBinder<ServicesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ServicesFragment>> =
        mutableListOf(ServicesFragmentPresenterFieldBinding())

    inner class ServicesFragmentPresenterFieldBinding :
        PresenterField<ServicesFragment>(
            "presenter",
            null,
            ServicesPresenter::class.java
        ) {

        override fun bind(target: ServicesFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ServicesPresenter
        }

        override fun providePresenter(delegateObject: ServicesFragment): MvpPresenter<*> {
            return delegateObject.providePresenter()
        }
    }
}
