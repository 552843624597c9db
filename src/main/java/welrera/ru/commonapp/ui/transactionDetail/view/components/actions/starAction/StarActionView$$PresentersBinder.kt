/*
 * Tells Moxy which presenter goes into StarActionView and how to get one. The single field binding
 * builds the presenter through the view's provider method and assigns it to the view's presenter
 * property.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.starAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy finds this class by its name
class `StarActionView$$PresentersBinder` : PresenterBinder<StarActionView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in StarActionView>> {
        return mutableListOf(
            PresenterFieldBinding()
        )
    }

    inner class PresenterFieldBinding: PresenterField<StarActionView>(
        "presenter",
        null,
        StarActionPresenter::class.java
    ) {
        override fun bind(view: StarActionView, presenter: MvpPresenter<*>) {
            // The cast holds because the binding declares StarActionPresenter as its class.
            view.presenter = presenter as StarActionPresenter
        }

        override fun providePresenter(view: StarActionView): MvpPresenter<*> {
            return view.providePresenter()
        }
    }
}
