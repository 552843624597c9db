/*
 * Moxy presenter binder for ShowQRCodeFragment, with a single untagged presenter field. The
 * fragment's providePresenter method creates the ShowQRCodePresenter, and bind casts and stores
 * the presenter Moxy delivers.
 */
package welrera.ru.commonapp.ui.sbp.qr

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ShowQRCodeFragment$$PresentersBinder` : PresenterBinder<ShowQRCodeFragment>() {

    class PresenterHolder :
        PresenterField<ShowQRCodeFragment>("presenter", null, ShowQRCodePresenter::class.java) {

        override fun bind(target: ShowQRCodeFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ShowQRCodePresenter
        }

        override fun providePresenter(delegateTag: ShowQRCodeFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ShowQRCodeFragment>> {
        return listOf(PresenterHolder())
    }
}
