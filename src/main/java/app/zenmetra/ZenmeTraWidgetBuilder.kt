package app.zenmetra

import android.content.Context
import welrera.ru.commonapp.ui.widget.BaseWidgetView
import welrera.ru.commonapp.ui.widget.WidgetBuilder
import welrera.ru.commonapp.ui.widget.zenmetra.ZenmeTraWidget

class ZenmeTraWidgetBuilder(override var viewModel: ZenmeTraViewModel): WidgetBuilder {
    /**
     * Always false whatever the view model holds; the name below is a fixed string, not derived
     * from the class.
     */
    override val isAvailable: Boolean
        get() = false

    override fun build(context: Context): BaseWidgetView {
        return ZenmeTraWidget(context, viewModel)
    }

    override fun name(): String {
        return "ZenmeTraWidgetBuilder"
    }

}
