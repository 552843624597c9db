/*
 * Reports the availability flag it was given, offers no placeholder, and makes a new
 * SbpB2cPaymentWidget on each build. name returns a fixed string.
 */
package app.sbp.widget

import android.content.Context
import welrera.ru.commonapp.ui.widget.BaseWidgetView
import welrera.ru.commonapp.ui.widget.WidgetBuilder

class SbpB2cPaymentWidgetBuilder(
    private var available: Boolean
) : WidgetBuilder {

    override fun isAvailable(): Boolean {
        return available
    }

    /**
     * The Nothing? return type allows only null.
     */
    override fun getPlaceholder(): Nothing? {
        return null
    }

    override fun build(context: Context): BaseWidgetView {
        return SbpB2cPaymentWidget(context)
    }

    override fun name() = "SbpB2cPaymentWidgetBuilder"
}
