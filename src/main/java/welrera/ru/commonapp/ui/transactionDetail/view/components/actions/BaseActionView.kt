/*
 * Base FrameLayout for a single action row. It inflates a LabelBinding3 layout into itself and
 * sends debounced clicks to the subclass's onClicked. The transaction and the detail window are
 * fixed at construction and are read-only to subclasses. Icon and label text are kept in fields
 * and mirrored onto the bound label view whenever they are set.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.resources.DrawableRes2
import app.ui.binding.LabelBinding3
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.utils.MenuUtils
import welrera.ru.commonapp.utils.setDebouncedClickListener

abstract class BaseActionView : FrameLayout, ActionMarker {
    protected val transaction: ShortTransactionInfo
    // View has a hidden getWindow(), so the getter takes another JVM name.
    @get:JvmName("getDetailWindow")
    protected val window: TransactionDetailWindow
    /**
     * Assigned by init in the base constructor, which runs before subclass initializers, so
     * subclasses can call setLabel and setIconRes from their own init blocks.
     */
    private lateinit var layout: LabelBinding3
    @DrawableRes
    private var iconResValue: Int = DrawableRes2.defaultActionIcon
    private var text = ""

    /**
     * Subclasses may assign the icon and the label as properties; that goes through setIconRes
     * and setLabel. The setters take other JVM names so they don't clash with those functions.
     */
    protected var iconRes: Int
        get() = iconResValue
        @JvmName("assignIconRes") set(value) = setIconRes(value)

    protected var label: String
        get() = text
        @JvmName("assignLabel") set(value) = setLabel(value)

    abstract fun onClicked()

    constructor(
        context: Context,
        transaction: ShortTransactionInfo,
        window: TransactionDetailWindow
    ) : super(context) {
        this.transaction = transaction
        this.window = window

        init()
    }

    private fun init() {
        layout =
            LabelBinding3.inflate(
                LayoutInflater.from(context),
                this
            )

        // A click runs only onClicked, which each subclass supplies.
        setDebouncedClickListener() {
            onClicked()
        }
    }

    protected fun setLabel(value: String) {
        layout.label.text = value
        text = value
    }

    protected fun setIconRes(iconResId: Int) {
        val drawableRes = ContextCompat.getDrawable(context, iconResId)!!
        // Every icon is tinted with the primary color from MenuUtils before being placed at the
        // label's start.
        DrawableCompat.setTint(drawableRes, MenuUtils.getPrimaryColor(context))
        layout.label.setCompoundDrawablesWithIntrinsicBounds(drawableRes, null, null, null)
        iconResValue = iconResId
    }
}
