/*
 * Binds RepeatActionPresenter into RepeatActionView for Moxy. getPresenterFields returns a single
 * field. That field asks the view's createPresenter method for the presenter and assigns it to the
 * view's presenter property.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RepeatActionView$$PresentersBinder` : PresenterBinder<RepeatActionView>() {

    override fun getPresenterFields(): List<PresenterField<in RepeatActionView>> {
        val presenterField = RepeatActionPresenterField()
        return arrayListOf(presenterField)
    }

    inner class RepeatActionPresenterField : PresenterField<RepeatActionView>(
        "RepeatActionPresenter",
        null,
        RepeatActionPresenter::class.java
    ) {
        override fun bind(
            targetView: RepeatActionView,
            presenter: MvpPresenter<*>
        ) {
            targetView.presenter = presenter as RepeatActionPresenter
        }

        override fun providePresenter(delegateView: RepeatActionView): MvpPresenter<*> {
            return delegateView.createPresenter()
        }
    }
}
