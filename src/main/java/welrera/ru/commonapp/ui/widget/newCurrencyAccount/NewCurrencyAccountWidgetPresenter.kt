/*
 * Presenter whose hideWidget reports a WidgetOpenedEvent of type Other to the analytics listener
 * and then stores true under the preference key "hide_currency_widget".
 */
package welrera.ru.commonapp.ui.widget.newCurrencyAccount

import app.analytics6.CommandListener
import app.formatting.PreferencesStorage

import welrera.ru.baseComponent.BaseMvpPresenter

import moxy.InjectViewState
import moxy.MvpView

import widget.analytics.WidgetOpenedEvent

@InjectViewState
class NewCurrencyAccountWidgetPresenter(
    private val sharedPreferencesUtils: PreferencesStorage,
    private val analyticsTracker: CommandListener
) : BaseMvpPresenter<MvpView>() {

    fun hideWidget() {
        analyticsTracker.onCommand(WidgetOpenedEvent(WidgetOpenedEvent.WidgetType.Other))
        sharedPreferencesUtils.putBoolean("hide_currency_widget", true)
    }
}
