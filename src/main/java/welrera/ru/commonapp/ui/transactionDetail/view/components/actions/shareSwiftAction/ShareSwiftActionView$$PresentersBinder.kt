/*
 * Lets Moxy create and inject the presenter of ShareSwiftActionView, which is a
 * ShareActionPresenter from the shareaction package rather than a presenter type of its own. One
 * holder, tagged presenter, takes the instance from the view's createPresenter, and bind casts it
 * back and stores it on the view.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareSwiftAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction.ShareActionPresenter

class `ShareSwiftActionView$$PresentersBinder` : PresenterBinder<ShareSwiftActionView>() {

    class PresenterHolder :
        PresenterField<ShareSwiftActionView>("presenter", null, ShareActionPresenter::class.java) {

        override fun bind(target: ShareSwiftActionView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ShareActionPresenter
        }

        override fun providePresenter(delegateTag: ShareSwiftActionView): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ShareSwiftActionView>> {
        return listOf(PresenterHolder())
    }
}
