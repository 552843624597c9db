/*
 * Builds an EmptyWidgetView, and always reports itself unavailable with no placeholder.
 */
package welrera.ru.commonapp.ui.widget

import android.content.Context

class EmptyWidgetBuilder : WidgetBuilder {
    override fun name() = "EmptyWidgetBuilder"
    override fun build(context: Context) = EmptyWidgetView(context)
    override fun isAvailable(): Boolean = false
    override fun getPlaceholder() = null
}
