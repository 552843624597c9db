/*
 * A widget that does nothing. Every callback from BaseWidgetView and FirstAttachListener is empty,
 * so the view shows only the card radius, elevation and click wiring the base class applies.
 */
package welrera.ru.commonapp.ui.widget

import android.content.Context
import moxy.MvpDelegate
import welrera.ru.commonapp.ui.widget.BaseWidgetView.WidgetSize

class EmptyWidgetView(context: Context) : BaseWidgetView(context) {
    override fun onWidgetClick() {
        // do nothing
    }

    override fun attachDelegate(parentDelegate: MvpDelegate<*>) {
        // do nothing
    }

    override fun onSizeChanged(oldState: WidgetSize, newState: WidgetSize) {
        // do nothing
    }

    override fun onFirstAttach() {
        // do nothing
    }

    override fun updateView(model: Any?, size: WidgetSize?) {
        // do nothing
    }
}
