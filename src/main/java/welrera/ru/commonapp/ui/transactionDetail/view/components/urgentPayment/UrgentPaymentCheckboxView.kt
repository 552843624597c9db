/*
 * A switch row that shows a commission sum in its title and a caption below it, with one optional
 * listener for the switch. setCommissionSum puts the given sum into a string resource for the
 * title, and setCaption sets the caption text. The init block connects the switch so that each
 * change sets the caption's visibility from the new checked state and then passes that state to
 * the listener.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.urgentPayment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SwitchRowBinding
import app.resources.ResourceIds2
import visibility.VisibilityUtils

class UrgentPaymentCheckboxView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val binding: SwitchRowBinding = SwitchRowBinding.inflate(LayoutInflater.from(context), this)

    private var checkedListener: ((Boolean) -> Unit)? = null

    init {
        binding.toggleSwitch.setOnCheckedChangeListener(this::handleCheckedChange)
    }

    fun setCommissionSum(commissionSum: String) {
        val rText = context.getString(ResourceIds2.urgent_payment_commission, commissionSum)
        binding.titleText.text = rText
    }

    fun setCaption(text: String) {
        binding.subtitleText.text = text
    }

    fun setCheckedListener(listener: ((Boolean) -> Unit)?) {
        checkedListener = listener
    }

    /**
     * The caption's visibility is updated before the listener runs, so the listener sees the row
     * already changed. When no listener is set, only the caption changes.
     */
    private fun handleCheckedChange(view: CompoundButton, checked: Boolean) {
        binding.subtitleText.setVisibility(VisibilityUtils.toVisibility(checked))
        checkedListener?.invoke(checked)
    }
}
