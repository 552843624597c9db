/*
 * Wraps a credit line view state and a credit state list so the widget layer can decide whether to
 * show this widget and can build it. isAvailable reads only the state list, while build and
 * getPlaceholder hand out the same view state reference.
 */
package welrera.ru.commonapp.ui.widget.alvalix

import android.content.Context
import credit.line.ui.CreditLineViewState
import app.events.CreditStateListResponse
import app.events.CreditType
import welrera.ru.commonapp.ui.widget.BaseWidgetView
import welrera.ru.commonapp.ui.widget.WidgetBuilder

class AlvaLixWidgetBuilder(
    private var alvaLixViewModel: CreditLineViewState,
    private var stateList: CreditStateListResponse
) : WidgetBuilder {
    private val excludedStates = listOf(
        CreditStateListResponse.CreditStateStatus.NONE,
        CreditStateListResponse.CreditStateStatus.HIDE
    )

    // Available if any KZN or modul credit is in a state other than NONE or HIDE
    override fun isAvailable(): Boolean =
        stateList.credits.any {
            // The type list is built again on every call. An empty credits list gives false.
            it.type in listOf(CreditType.KZN, CreditType.MODUL_CREDIT)
                    && it.state !in excludedStates
        }

    override fun build(context: Context): BaseWidgetView = AlvaLixWidget(context, alvaLixViewModel)

    override fun getPlaceholder(): CreditLineViewState = alvaLixViewModel

    override fun name() = "AlvaLixWidgetBuilder"
}
