/*
 * Builds a NewCurrencyAccountWidgetPresenter from the preferences storage and analytics listener
 * passed in; the factory holds no state, and each call returns a new presenter.
 */
package widget.newcurrency

import app.analytics6.CommandListener
import app.formatting.PreferencesStorage
import welrera.ru.commonapp.ui.widget.newCurrencyAccount.NewCurrencyAccountWidgetPresenter

class NewCurrencyAccountWidgetPresenterFactory {

    fun createPresenter(
            sharedPreferencesUtils: PreferencesStorage,
            analyticsTracker: CommandListener
    ): NewCurrencyAccountWidgetPresenter {

        return NewCurrencyAccountWidgetPresenter(
                sharedPreferencesUtils,
                analyticsTracker
        )
    }
}
