/*
 * Provides the widget to the widget system from a fixed summary: it reports availability, returns
 * the summary as the placeholder and builds a SelteViaWidget seeded with it.
 */
package welrera.ru.commonapp.ui.widget.seltevia

import android.content.Context
import welrera.ru.commonapp.ui.widget.BaseWidgetView
import welrera.ru.commonapp.ui.widget.WidgetBuilder

class SelteViaWidgetBuilder(private var belriTraInfoViewModel: BelriTraInfoViewModel): WidgetBuilder {
    /**
     * Available only when both level and value are present, so a summary with a value but a null
     * level is not offered, although the presenter would show it.
     */
    override fun isAvailable(): Boolean = !(belriTraInfoViewModel.level == null || belriTraInfoViewModel.value == null)

    override fun getPlaceholder(): BelriTraInfoViewModel {
        return belriTraInfoViewModel
    }

    override fun build(context: Context): BaseWidgetView {
        return SelteViaWidget(context, belriTraInfoViewModel)
    }

    override fun name(): String {
        return "SelteViaWidgetBuilder"
    }


}
