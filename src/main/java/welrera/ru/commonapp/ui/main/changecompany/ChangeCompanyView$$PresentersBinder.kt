/*
 * Lists the presenters that ChangeCompanyView holds. For each tag it gives the presenter class, a
 * factory call on the view, and a bind step that assigns the presenter to the view's field. These
 * tags must match the tags in ChangeCompanyView's @InjectPresenter and @ProvidePresenter
 * annotations.
 */
package welrera.ru.commonapp.ui.main.changecompany

import welrera.ru.commonapp.ui.main.changecompany.shared.ChangeCompanyListenerPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `ChangeCompanyView$$PresentersBinder` : PresenterBinder<ChangeCompanyView>() {

    override fun getPresenterFields(): List<PresenterField<in ChangeCompanyView>> {

        return mutableListOf<PresenterField<in ChangeCompanyView>>()
            .apply {
                add(ListenerPresenterField())
                add(ChangeCompanyPresenterField())
            }
    }

    inner class ListenerPresenterField : PresenterField<ChangeCompanyView>(
        "ChangeCompanyListenerPresenter",
        null,
        ChangeCompanyListenerPresenter::class.java
    ) {
        override fun bind(view: ChangeCompanyView, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type arrives under this
            // tag.
            view.changeCompanyListenerPresenter = presenter as ChangeCompanyListenerPresenter
        }

        /**
         * This calls the view's injected Provider, so the view must be bound by then or the
         * lateinit access throws.
         */
        override fun providePresenter(view: ChangeCompanyView) = view.createListenerPresenter()
    }

    inner class ChangeCompanyPresenterField : PresenterField<ChangeCompanyView>(
        "ChangeCompanyPresenter",
        null,
        ChangeCompanyPresenter::class.java
    ) {
        override fun bind(view: ChangeCompanyView, presenter: MvpPresenter<*>) {
            view.changeCompanyPresenterPresenter = presenter as ChangeCompanyPresenter
        }

        override fun providePresenter(view: ChangeCompanyView) = view.createChangeCompanyPresenter()
    }


}
