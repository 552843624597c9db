/*
 * Lets Moxy create and inject the ShareActionPresenter of ShareActionView. The single holder,
 * tagged presenter, gets the instance from the view's createPresenter. bind then casts it and
 * writes it to the view's presenter property.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ShareActionView$$PresentersBinder` : PresenterBinder<ShareActionView>() {

    class PresenterHolder :
        PresenterField<ShareActionView>("presenter", null, ShareActionPresenter::class.java) {

        override fun bind(target: ShareActionView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ShareActionPresenter
        }

        override fun providePresenter(delegateTag: ShareActionView): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ShareActionView>> {
        return listOf(PresenterHolder())
    }
}
