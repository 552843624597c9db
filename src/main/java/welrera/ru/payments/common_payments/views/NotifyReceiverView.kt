/*
 * A switch that shows or hides the receiver email and message inputs and reports each user toggle
 * to a single listener; setChecked changes the switch from code without reporting it.
 */
package welrera.ru.payments.common_payments.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.NotifyReceiverBinding
import welrera.ru.design.extensions.visibleOr

class NotifyReceiverView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = NotifyReceiverBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Does nothing until setChangeListener is called; each call replaces the previous listener.
     */
    private var changeListener: (Boolean) -> Unit = {}

    init {
        binding.notifySwitch.setOnCheckedChangeListener { button, isChecked -> onCheckedChanged(button, isChecked) }
    }

    private fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        updateVisibility(isChecked)
        changeListener.invoke(isChecked)
    }

    private fun updateVisibility(isChecked: Boolean) {
        binding.emailInput.visibility = isChecked.visibleOr()
        binding.messageInput.visibility = isChecked.visibleOr()
    }

    fun setChangeListener(listener: (Boolean) -> Unit) {
        changeListener = listener
    }

    fun getEmailInput(): PaymentInputView = binding.emailInput

    fun getMessageInput(): PaymentInputView = binding.messageInput

    fun setChecked(checked: Boolean) {
        // The listener is detached so that setting isChecked here does not reach changeListener,
        // and visibility is then updated directly because onCheckedChanged was skipped.
        binding.notifySwitch.setOnCheckedChangeListener(null)
        binding.notifySwitch.isChecked = checked
        binding.notifySwitch.setOnCheckedChangeListener { button, isChecked -> onCheckedChanged(button, isChecked) }
        updateVisibility(checked)
    }
}
