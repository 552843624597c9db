package ui.transactionItem

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import app.graphics.VerticalGradientDrawable
import app.resources.ColorRes2
import app.resources.ResIdsTextual
import app.ui.binding.ButtonBinding
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.ActionMarker
import transaction.view.TransactionProvider

/**
 * Base for a one-button action row. Subclasses handle clicks in onItemClicked and set the label
 * through setText.
 */
abstract class AbstractTransactionItemView(context: Context, protected val transactionHolder: TransactionProvider, protected val window: TransactionDetailWindow) : FrameLayout(ContextThemeWrapper(context, ResIdsTextual.actionViewTheme)), ActionMarker {

    private val binding: ButtonBinding
    private var currentText: String

    init {
        // Inside init, `context` is the constructor parameter, so the themed wrapper passed to
        // super is read through this.context and inflation gets actionViewTheme.
        binding = ButtonBinding.inflate(LayoutInflater.from(this.context), this)
        currentText = ""
        // The gradient colours are also resolved from the themed context.
        val colorFrom = ContextCompat.getColor(this.context, ColorRes2.gradientStart)
        val colorTo = ContextCompat.getColor(this.context, ColorRes2.gradientEnd)
        background = VerticalGradientDrawable(colorFrom, colorTo)
        binding.button.setOnClickListener(OnClickListener { onItemClicked() })
    }

    abstract fun onItemClicked()

    protected fun setText(text: String) {
        binding.button.text = text
        // currentText is only written here, so it always matches the button label.
        currentText = text
    }
}
