/*
 * Wraps a loaded MoneyBoxViewModel for the widget layer. Availability comes straight from its
 * isAvailable flag, and the same model goes to the built widget and back as the placeholder.
 */
package welrera.ru.commonapp.ui.widget.moneybox

import android.content.Context
import welrera.ru.commonapp.ui.widget.BaseWidgetView
import welrera.ru.commonapp.ui.widget.WidgetBuilder

class MoneyBoxWidgetBuilder(
    private val viewModel: MoneyBoxViewModel,
) : WidgetBuilder {

    override fun isAvailable(): Boolean = viewModel.isAvailable

    override fun build(context: Context): BaseWidgetView = MoneyBoxWidget(context, viewModel)

    override fun getPlaceholder() = viewModel

    override fun name() = "MoneyBoxWidgetBuilder"
}
