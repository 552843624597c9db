/*
 * Lets Moxy fill BankServicesListView.presenter through one field entry tagged "presenter", with a
 * null id and the BankServicesListPresenter class. Creating the presenter is handed to the view's
 * providePresenter. bind stores the instance by cast, so a presenter of another class throws
 * ClassCastException.
 */
package welrera.ru.commonapp.ui.services

import welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BankServicesListView$$PresentersBinder` : PresenterBinder<BankServicesListView>() {
    override fun getPresenterFields(): List<PresenterField<in BankServicesListView>> =
        listOf(BankServicesPresenterFieldBinding())

    inner class BankServicesPresenterFieldBinding :
        PresenterField<BankServicesListView>(
            "presenter",
            null,
            BankServicesListPresenter::class.java
        ) {

        override fun bind(target: BankServicesListView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BankServicesListPresenter
        }

        override fun providePresenter(delegateObject: BankServicesListView): MvpPresenter<*> {
            return delegateObject.providePresenter()
        }
    }
}
