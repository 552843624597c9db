/*
 * Combines the first credit line view state with the credit state list into an
 * AlvaLixWidgetBuilder. zip emits only once both sources succeed. If either fails, or
 * observeStates completes without an item (firstOrError), the returned Single errors and no
 * builder is made.
 */
package welrera.ru.commonapp.ui.widget.alvalix

import credit.line.ui.CreditLinePresenter
import credit.line.ui.CreditLineViewState
import app.events.CreditStateListResponse
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import welrera.ru.commonapp.ui.widget.WidgetBuilder
import welrera.ru.commonapp.ui.widget.WidgetLoader

class AlvaLixWidgetLoader(
    private val alvaLixService: CreditLinePresenter
) : WidgetLoader {
    override fun load(): Single<WidgetBuilder> =
        Single.zip(
            alvaLixService.observeStates().firstOrError(),
            alvaLixService.getCreditStateList(),
            BiFunction { a: CreditLineViewState, b: CreditStateListResponse -> a to b }
        ).map { AlvaLixWidgetBuilder(it.first, it.second) }
}
