/*
 * Tells Moxy how to fill NewCurrencyAccountWidget.presenter. getPresenterFields returns a fresh
 * list holding one field tagged "presenter" with no presenter id; providePresenter builds the
 * presenter through the widget's createPresenter, and bind casts the presenter Moxy passes in and
 * assigns it to the widget.
 */
package welrera.ru.commonapp.ui.widget.newCurrencyAccount

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `NewCurrencyAccountWidget$$PresentersBinder` : PresenterBinder<NewCurrencyAccountWidget>() {

    override fun getPresenterFields(): MutableList<PresenterField<in NewCurrencyAccountWidget>> =
        mutableListOf<PresenterField<in NewCurrencyAccountWidget>>()
            .apply { add(NewCurrencyAccountPresenterField()) }

    inner class NewCurrencyAccountPresenterField : PresenterField<NewCurrencyAccountWidget>(
        "presenter",
        null,
        NewCurrencyAccountWidgetPresenter::class.java
    ) {

        override fun bind(delegated: NewCurrencyAccountWidget, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as NewCurrencyAccountWidgetPresenter
        }

        override fun providePresenter(delegated: NewCurrencyAccountWidget): MvpPresenter<*> =
            delegated.createPresenter()
    }
}
