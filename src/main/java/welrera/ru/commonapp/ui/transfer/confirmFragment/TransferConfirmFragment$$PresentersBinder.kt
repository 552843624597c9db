/*
 * Tells Moxy that TransferConfirmFragment has a single presenter field named "presenter" of type
 * TransferConfirmPresenter. When Moxy needs an instance it calls providePresenter, which delegates
 * to the fragment's createPresenter. It then calls bind to assign the result back to the fragment.
 */
package welrera.ru.commonapp.ui.transfer.confirmFragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TransferConfirmFragment$$PresentersBinder` : PresenterBinder<TransferConfirmFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in TransferConfirmFragment>> {
        val presenterFields = ArrayList<PresenterField<in TransferConfirmFragment>>(1)
        presenterFields.add(TransferConfirmPresenterField())
        return presenterFields
    }

    inner class TransferConfirmPresenterField :
        PresenterField<TransferConfirmFragment>("presenter", null, TransferConfirmPresenter::class.java) {
        override fun bind(target: TransferConfirmFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing the presenter that providePresenter created for this
            // field.
            target.presenter = presenter as TransferConfirmPresenter
        }

        override fun providePresenter(target: TransferConfirmFragment): MvpPresenter<*> {
            return target.createPresenter()
        }
    }
}
