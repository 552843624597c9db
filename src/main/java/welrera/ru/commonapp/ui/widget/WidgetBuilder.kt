/*
 * The contract for one widget kind: its name, placeholder, availability, and how to build its
 * view.
 */
package welrera.ru.commonapp.ui.widget

import android.content.Context

interface WidgetBuilder {
    fun name(): String
    fun getPlaceholder(): Any?
    fun build(context: Context): BaseWidgetView
    fun isAvailable(): Boolean
}
