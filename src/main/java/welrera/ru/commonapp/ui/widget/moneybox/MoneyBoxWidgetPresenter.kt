/*
 * Feeds the money box widget its balance and reports widget opens to analytics. On the first view
 * attach it subscribes to the account stream and pushes the first account's effectiveBalance to
 * the view on every non-empty emission. The subscription is handed to addDestroyableAlt.
 */
package welrera.ru.commonapp.ui.widget.moneybox

import widget.analytics.WidgetOpenedEvent
import app.di.component.MoneyBoxDataSource
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applyObservableSchedulers
import app.analytics6.CommandListener

class MoneyBoxWidgetPresenter(
    private val moneyBoxService: MoneyBoxDataSource,
    private val analyticsTracker: CommandListener
) : BaseMvpPresenter<MoneyBoxView>() {

    fun trackOpened() {
        // Reported with the generic Other widget type.
        analyticsTracker.onCommand(WidgetOpenedEvent(WidgetOpenedEvent.WidgetType.Other))
    }

    override fun onFirstViewAttach() {
        // Empty lists are dropped, so first() cannot throw. With no accounts, the view keeps its
        // current amount.
        addDestroyableAlt(moneyBoxService.accounts
            .filter { it.isNotEmpty() }
            .map { it.first().effectiveBalance }
            .applyObservableSchedulers()
            .subscribe { viewState.showAmount(it) }
        )
    }
}
