/*
 * Tells Moxy how to create and attach AddressCreditFragment's presenter. getPresenterFields
 * returns a single PresenterField for the field named presenter. That field gets its instance from
 * the fragment's providePresenter, and bind stores it after casting to AddressCreditPresenter.
 */
package welrera.ru.commonapp.ui.creditline.fragments.addressfragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AddressCreditFragment$$PresentersBinder` : PresenterBinder<AddressCreditFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AddressCreditFragment>> {
        val list = ArrayList<PresenterField<in AddressCreditFragment>>(1)
        list.add(Binding())
        return list
    }

    inner class Binding : PresenterField<AddressCreditFragment>("presenter", null, AddressCreditPresenter::class.java) {

        override fun bind(target: AddressCreditFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AddressCreditPresenter
        }

        override fun providePresenter(target: AddressCreditFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
