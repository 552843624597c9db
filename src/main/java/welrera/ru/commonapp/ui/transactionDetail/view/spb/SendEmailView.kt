/*
 * Compound view whose checkbox shows or hides the email input and the send button together. User
 * toggles go through onCheckedChanged, which updates visibility first and then calls
 * onCheckedChange. setCheckedSilently changes the state from code without calling the callback.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.EmailBindingLayout
import welrera.ru.design.extensions.visibleOr
import welrera.ru.payments.common_payments.views.PaymentInputView

class SendEmailView constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val binding = EmailBindingLayout.inflate(LayoutInflater.from(context), this, true)

    var onCheckedChange: (isChecked: Boolean) -> Unit = {}

    val emailInput: PaymentInputView
        get() = binding.emailInput

    val sendButton: Button
        get() = binding.sendButton

    init {
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(buttonView, isChecked)
        }
    }

    /**
     * The listener is removed before setting isChecked, so no callback fires for this programmatic
     * change, and then restored. Visibility is updated directly here because no listener ran.
     */
    fun setCheckedSilently(checked: Boolean) {
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = checked
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(buttonView, isChecked)
        }

        updateViewsVisibility(checked)
    }

    private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        updateViewsVisibility(isChecked)
        onCheckedChange(isChecked)
    }

    /**
     * Both views always follow the same flag, so they are shown or hidden as a pair.
     */
    private fun updateViewsVisibility(isChecked: Boolean) {
        emailInput.visibility = isChecked.visibleOr()
        sendButton.visibility = isChecked.visibleOr()
    }
}
