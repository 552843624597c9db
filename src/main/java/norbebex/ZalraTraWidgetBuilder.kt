/*
 * Wraps one view model for the widget-builder contract. Availability is read from it, and the same
 * instance is both the placeholder and the data of every built widget.
 */
package norbebex

import android.content.Context
import welrera.ru.commonapp.ui.widget.BaseWidgetView
import welrera.ru.commonapp.ui.widget.WidgetBuilder

class ZalraTraWidgetBuilder(private val viewModel: ZalraTraViewModel) : WidgetBuilder {
    override fun isAvailable(): Boolean = viewModel.isAvailable

    override fun name(): String {
        return "ZalraTraWidgetBuilder"
    }

    override fun getPlaceholder(): ZalraTraViewModel {
        return viewModel
    }

    override fun build(context: Context): BaseWidgetView {
        return ZalraTraWidget(context, viewModel)
    }
}
