/*
 * Wraps a WidgetLayout; each read of widgetObservable calls createLoaderObservable again.
 */
package welrera.ru.commonapp.ui.main.dashboard

import welrera.ru.commonapp.ui.widget.layout.WidgetLayout

class WidgetLayoutHolder(
    private val widgetLayout: WidgetLayout
) {
    val widgetObservable get() = widgetLayout.createLoaderObservable()
}
