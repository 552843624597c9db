/*
 * Lets Moxy fill SelteViaFragment's mSelteViaPresenter field. The holder passes that same name to
 * PresenterField and builds a SelteViaPresenter with no arguments, without consulting the
 * fragment. bind writes the cast result into mSelteViaPresenter.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SelteViaFragment$$PresentersBinder` : PresenterBinder<SelteViaFragment>() {

    class MSelteViaPresenterHolder :
        PresenterField<SelteViaFragment>("mSelteViaPresenter", null, SelteViaPresenter::class.java) {

        override fun bind(target: SelteViaFragment, presenter: MvpPresenter<*>) {
            target.mSelteViaPresenter = presenter as SelteViaPresenter
        }

        override fun providePresenter(delegateTag: SelteViaFragment): MvpPresenter<*> {
            return SelteViaPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SelteViaFragment>> {
        return listOf(MSelteViaPresenterHolder())
    }
}
