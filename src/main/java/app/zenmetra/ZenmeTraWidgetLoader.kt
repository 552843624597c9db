/*
 * Loads the debt widget for the selected account. It reads the account's debts info, or falls back
 * to a default DTO, and emits a builder that wraps the mapped view model.
 */
package app.zenmetra

import app.business.DebtsInfoDto
import io.reactivex.Single
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.widget.WidgetBuilder
import welrera.ru.commonapp.ui.widget.WidgetLoader

class ZenmeTraWidgetLoader(private val accountContext: AccountState): WidgetLoader {

    override fun load(): Single<WidgetBuilder> {
        val companiesInfo = accountContext.getSelectedAccountInfo()
        // A missing account or missing debts info falls back to a default-constructed DTO, so load
        // does not fail here.
        val debtsInfo = companiesInfo?.debtsInfo ?: DebtsInfoDto()
        // The account lookup runs as soon as load is called, not on subscription. Only the mapping
        // to a builder waits until subscription.
        return Single.just(debtsInfo).map {
            mapToWidget(it)
        }
    }

    private fun mapToWidget(debtsInfo: DebtsInfoDto): WidgetBuilder {
        return ZenmeTraWidgetBuilder(ZenmeTraViewModel(debtsInfo))
    }
}
