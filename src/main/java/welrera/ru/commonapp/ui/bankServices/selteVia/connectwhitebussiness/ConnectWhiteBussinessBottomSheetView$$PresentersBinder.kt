/*
 * Tells Moxy how to obtain and attach the bottom sheet's single presenter: the one field creates
 * it through the view, then binds the result back into the view's presenter property.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ConnectWhiteBussinessBottomSheetView$$PresentersBinder` :
        PresenterBinder<ConnectWhiteBussinessBottomSheetView>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ConnectWhiteBussinessBottomSheetView>> {
        // A new list holding one field is returned on each call.
        return mutableListOf(ConnectWhiteBussinessPresenterField())
    }

    inner class ConnectWhiteBussinessPresenterField : PresenterField<ConnectWhiteBussinessBottomSheetView>(
            "ConnectWhiteBussinessPresenter", null,
            ConnectWhiteBussinessPresenter::class.java
    ) {

        public override fun providePresenter(view: ConnectWhiteBussinessBottomSheetView): MvpPresenter<*> {
            return view.createPresenter()
        }

        public override fun bind(view: ConnectWhiteBussinessBottomSheetView, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter is of another type.
            view.presenter = presenter as ConnectWhiteBussinessPresenter
        }

    }

}
