/*
 * Connects SelteViaWidget to a SelteViaPresenter under the tag "SelteViaPresenter".
 * providePresenter delegates to the widget's own providePresenter. bind casts the result and
 * stores it in the widget's presenter property, throwing ClassCastException on any other type.
 */
package welrera.ru.commonapp.ui.widget.seltevia

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SelteViaWidget$$PresentersBinder` : PresenterBinder<SelteViaWidget>() {

    class PresenterHolder :
        PresenterField<SelteViaWidget>("SelteViaPresenter", null, SelteViaPresenter::class.java) {

        override fun bind(target: SelteViaWidget, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SelteViaPresenter
        }

        override fun providePresenter(delegateTag: SelteViaWidget): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SelteViaWidget>> {
        return listOf(PresenterHolder())
    }
}
