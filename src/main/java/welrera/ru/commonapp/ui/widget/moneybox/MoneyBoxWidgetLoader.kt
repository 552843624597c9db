/*
 * Maps the account summary into a MoneyBoxWidgetBuilder, using amount and hasMoneyBox as the
 * model's amount and isAvailable. Errors from getAccountSummary pass through map unchanged.
 */
package welrera.ru.commonapp.ui.widget.moneybox

import app.di.component.MoneyBoxDataSource
import io.reactivex.Single
import welrera.ru.commonapp.ui.widget.WidgetBuilder
import welrera.ru.commonapp.ui.widget.WidgetLoader

class MoneyBoxWidgetLoader(private val moneyBoxService: MoneyBoxDataSource) : WidgetLoader {
    override fun load(): Single<WidgetBuilder> = moneyBoxService.getAccountSummary()
        .map { MoneyBoxWidgetBuilder(MoneyBoxViewModel(it.amount, it.hasMoneyBox)) }
}
