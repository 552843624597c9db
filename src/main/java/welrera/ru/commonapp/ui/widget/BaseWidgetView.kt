/*
 * Abstract card-shaped widget base. Construction applies the card radius and elevation from
 * resources and routes clicks to onWidgetClick. The class tracks the current size and model and
 * tells the subclass about changes through onSizeChanged and updateView.
 */
package welrera.ru.commonapp.ui.widget

import androidx.cardview.widget.CardView
import android.content.Context
import welrera.ru.baseComponent.FirstAttachListener
import moxy.MvpDelegate
import res.DimenRes

abstract class BaseWidgetView(context: Context) : CardView(context), FirstAttachListener {

    enum class WidgetSize {
        SMALL,
        MEDIUM,
        LARGE
    }

    /**
     * A new widget starts as SMALL until setSize is called.
     */
    private var size: WidgetSize = WidgetSize.SMALL

    init {
        radius = resources.getDimensionPixelSize(DimenRes.cardRadius).toFloat()
        setOnClickListener { onWidgetClick() }
        cardElevation = resources.getDimensionPixelSize(DimenRes.cardElevation).toFloat()
    }

    abstract fun onWidgetClick()
    abstract fun attachDelegate(parentDelegate: MvpDelegate<*>)
    abstract fun onSizeChanged(oldSize: WidgetSize, newSize: WidgetSize)
    abstract fun updateView(model: Any?, size: WidgetSize? = null)

    fun setSize(size: WidgetSize) {
        // The subclass is notified before the field changes, so during onSizeChanged getSize()
        // still returns the old size.
        onSizeChanged(this.size, size)
        this.size = size
    }

    fun getSize() = size

    fun setModel(model: Any?) {
        this.model = model
        // updateView gets the default size of null here, so a model change alone carries no size
        // information.
        updateView(model)
    }

    private var model: Any? = null
}
