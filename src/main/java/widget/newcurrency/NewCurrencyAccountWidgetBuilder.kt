/*
 * Produces the new-currency-account widget. Availability is fixed at construction, there is no
 * placeholder, and build makes a fresh NewCurrencyAccountWidget for the given context.
 * NewCurrencyAccountWidgetLoader computes the availability flag.
 */
package widget.newcurrency

import android.content.Context
import welrera.ru.commonapp.ui.widget.BaseWidgetView
import welrera.ru.commonapp.ui.widget.WidgetBuilder
import welrera.ru.commonapp.ui.widget.newCurrencyAccount.NewCurrencyAccountWidget

class NewCurrencyAccountWidgetBuilder(isAvailable: Boolean) : WidgetBuilder {

    private var available: Boolean = isAvailable

    override fun isAvailable(): Boolean = available

    override fun getPlaceholder(): Void? = null

    /**
     * Fixed identifier string returned as the builder's name.
     */
    override fun name(): String = "NewCurrencyAccountWidgetBuilder"

    override fun build(context: Context): BaseWidgetView {
        return NewCurrencyAccountWidget(context)
    }
}
