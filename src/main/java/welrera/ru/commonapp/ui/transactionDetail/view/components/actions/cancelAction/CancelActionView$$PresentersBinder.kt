/*
 * Lets Moxy fill CancelActionView.presenter. Its single field is keyed by the tag
 * "CancelActionPresenter", which matches the view's @InjectPresenter and @ProvidePresenter tags.
 * New presenters come from the view's providePresenter.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CancelActionView$$PresentersBinder` : PresenterBinder<CancelActionView>() {

    override fun getPresenterFields(): List<PresenterField<in CancelActionView>> {
        val result = ArrayList<PresenterField<in CancelActionView>>(1)
        result.add(CancelActionPresenterField())
        return result
    }

    inner class CancelActionPresenterField : PresenterField<CancelActionView>(
            "CancelActionPresenter", null, CancelActionPresenter::class.java) {

        override fun bind(target: CancelActionView, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared for CancelActionPresenter::class.
            target.presenter = presenter as CancelActionPresenter
        }

        override fun providePresenter(delegateView: CancelActionView): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }

}
