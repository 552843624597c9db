/*
 * Gives Moxy the single presenter field of AddProductFragment. The presenter is built here without
 * help from the fragment, and bind writes it into addProductPresenter.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AddProductFragment$$PresentersBinder` : PresenterBinder<AddProductFragment>() {

    class AddProductPresenterHolder :
        PresenterField<AddProductFragment>("addProductPresenter", null, AddProductPresenter::class.java) {

        override fun bind(target: AddProductFragment, presenter: MvpPresenter<*>) {
            target.addProductPresenter = presenter as AddProductPresenter
        }

        override fun providePresenter(delegateTag: AddProductFragment): MvpPresenter<*> {
            // The presenter comes from the no-argument constructor, so nothing from the fragment
            // or its arguments reaches it at creation.
            return AddProductPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in AddProductFragment>> {
        return listOf(AddProductPresenterHolder())
    }
}
