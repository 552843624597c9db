/*
 * Moxy binder for StaffDetailFragment, which holds two presenters. It returns two field holders,
 * one for connectOptionPresenter and one for staffDetailPresenter, each with a null tag. Each
 * holder creates its presenter through the matching fragment method and assigns it to the matching
 * property. Each field name must match the property its bind assigns.
 */
package welrera.ru.commonapp.ui.staff.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.staff.presentation.presenter.StaffDetailPresenter
import welrera.ru.commonapp.ui.tariffs.options.ConnectOptionPresenter

class `StaffDetailFragment$$PresentersBinder` : PresenterBinder<StaffDetailFragment>() {

    class ConnectOptionPresenterHolder :
        PresenterField<StaffDetailFragment>("connectOptionPresenter", null, ConnectOptionPresenter::class.java) {

        override fun bind(target: StaffDetailFragment, presenter: MvpPresenter<*>) {
            // The cast fails with ClassCastException if the presenter delivered is not a
            // ConnectOptionPresenter.
            target.connectOptionPresenter = presenter as ConnectOptionPresenter
        }

        override fun providePresenter(delegateTag: StaffDetailFragment): MvpPresenter<*> {
            return delegateTag.provideConnectOptionPresenter()
        }
    }

    class StaffDetailPresenterHolder :
        PresenterField<StaffDetailFragment>("staffDetailPresenter", null, StaffDetailPresenter::class.java) {

        override fun bind(target: StaffDetailFragment, presenter: MvpPresenter<*>) {
            target.staffDetailPresenter = presenter as StaffDetailPresenter
        }

        override fun providePresenter(delegateTag: StaffDetailFragment): MvpPresenter<*> {
            return delegateTag.provideStaffDetailPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in StaffDetailFragment>> {
        // Both holders are built anew on each call.
        return listOf(ConnectOptionPresenterHolder(), StaffDetailPresenterHolder())
    }
}
