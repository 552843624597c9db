/*
 * Connects MoneyBoxWidget to a MoneyBoxWidgetPresenter under the tag "presenter". providePresenter
 * delegates to the widget's own providePresenter. bind stores the result in the widget's presenter
 * property and throws ClassCastException if the presenter is of another type.
 */
package welrera.ru.commonapp.ui.widget.moneybox

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MoneyBoxWidget$$PresentersBinder` : PresenterBinder<MoneyBoxWidget>() {

    class PresenterHolder :
        PresenterField<MoneyBoxWidget>("presenter", null, MoneyBoxWidgetPresenter::class.java) {

        override fun bind(target: MoneyBoxWidget, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MoneyBoxWidgetPresenter
        }

        override fun providePresenter(delegateTag: MoneyBoxWidget): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in MoneyBoxWidget>> {
        return listOf(PresenterHolder())
    }
}
