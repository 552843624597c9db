/*
 * Serves as the base view for a transaction detail action that must be confirmed with a checkbox
 * before its button works. The button is enabled only while the checkbox is checked, and a click
 * on it calls the subclass's onActionSelected. Subclasses fill in the checkbox title, the
 * description text, the button label and a listener on the description through the protected
 * setters, and each setter also keeps the value in a field.
 */
package ui.transactionItem

import android.content.Context
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import app.graphics.VerticalGradientDrawable
import app.resources.ColorRes2
import app.resources.ResIdsTextual
import app.ui.binding.CheckableButtonBinding
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.ActionMarker

abstract class AbstractTransactionToggleView(context: Context, protected val transaction: ShortTransactionInfo, protected val window: TransactionDetailWindow) : FrameLayout(ContextThemeWrapper(context, ResIdsTextual.actionViewTheme)), ActionMarker {

    private val binding: CheckableButtonBinding
    private var title: String
    private var subtitle: String
    private var label: String
    private var clickListener: OnClickListener? = null

    init {
        // This inflates with the themed context given to super, not the unwrapped constructor context.
        binding = CheckableButtonBinding.inflate(LayoutInflater.from(this.context), this)
        title = ""
        subtitle = ""
        label = ""
        // Unlike the inflation, these colours resolve against the unwrapped constructor context,
        // so colour resources are read without actionViewTheme.
        val colorFrom = ContextCompat.getColor(context, ColorRes2.gradientStart)
        val colorTo = ContextCompat.getColor(context, ColorRes2.gradientEnd)
        background = VerticalGradientDrawable(colorFrom, colorTo)
        // This matches the button to the checkbox's initial inflated state, because the listener
        // below reacts only to later changes.
        binding.button.setEnabled(binding.checkBox.isChecked())
        binding.button.setOnClickListener(OnClickListener { onActionSelected() })
        binding.checkBox.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { compoundButton, checked -> binding.button.setEnabled(checked) })
    }

    abstract fun onActionSelected()

    protected fun setTitle(title: String) {
        binding.checkBox.text = title
        this.title = title
    }

    protected fun setSubtitle(subtitle: String) {
        binding.text.text = subtitle
        this.subtitle = subtitle
    }

    protected fun setLabel(label: String) {
        binding.button.text = label
        this.label = label
    }

    /**
     * The listener goes on the description text, not on the button, and passing null clears it.
     */
    protected fun setActionClickListener(clickListener: OnClickListener?) {
        binding.text.setOnClickListener(clickListener)
        this.clickListener = clickListener
    }
}
