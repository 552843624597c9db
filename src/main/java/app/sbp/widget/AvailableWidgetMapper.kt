/*
 * Turns an availability flag into an SbpB2cPaymentWidgetBuilder that carries it, so it can be
 * passed straight to map.
 */
package app.sbp.widget

import welrera.ru.commonapp.ui.widget.WidgetBuilder

object AvailableWidgetMapper : (Boolean) -> WidgetBuilder {

    override fun invoke(isAvailable: Boolean): WidgetBuilder {
        return SbpB2cPaymentWidgetBuilder(isAvailable)
    }
}
