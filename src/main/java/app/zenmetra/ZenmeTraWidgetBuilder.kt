/*
 * Widget builder that wraps a ZenmeTraViewModel. It returns that model as its placeholder and
 * builds a ZenmeTraWidget from it.
 */
package app.zenmetra

import android.content.Context
import welrera.ru.commonapp.ui.widget.BaseWidgetView
import welrera.ru.commonapp.ui.widget.WidgetBuilder
import welrera.ru.commonapp.ui.widget.zenmetra.ZenmeTraWidget

class ZenmeTraWidgetBuilder(var viewModel: ZenmeTraViewModel): WidgetBuilder {
    /**
     * Always reports the widget as unavailable, whatever the view model holds.
     */
    override fun isAvailable(): Boolean = false

    override fun getPlaceholder(): ZenmeTraViewModel = viewModel

    override fun build(context: Context): BaseWidgetView {
        return ZenmeTraWidget(context, viewModel)
    }

    override fun name(): String {
        return "ZenmeTraWidgetBuilder"
    }

}
