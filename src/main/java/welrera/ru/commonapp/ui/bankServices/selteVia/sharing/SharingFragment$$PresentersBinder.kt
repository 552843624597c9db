/*
 * Lets Moxy fill SharingFragment's sharingPresenter field. providePresenter constructs a
 * SharingPresenter directly and takes nothing from the fragment. bind casts the instance and
 * assigns it to that field, whose name is also the one handed to PresenterField.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia.sharing

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SharingFragment$$PresentersBinder` : PresenterBinder<SharingFragment>() {

    class SharingPresenterHolder :
        PresenterField<SharingFragment>("sharingPresenter", null, SharingPresenter::class.java) {

        override fun bind(target: SharingFragment, presenter: MvpPresenter<*>) {
            target.sharingPresenter = presenter as SharingPresenter
        }

        override fun providePresenter(delegateTag: SharingFragment): MvpPresenter<*> {
            return SharingPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SharingFragment>> {
        return listOf(SharingPresenterHolder())
    }
}
