package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import welrera.ru.repository.newPayment.PaymentPurpose

/**
 * Edits the editable middle of a payment purpose. The text shows the full purpose; the start and
 * end the bank fixes stay in place: an edit that would remove them is undone, and the listener
 * receives the purpose with only its editable part changed.
 */
class PurposeEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    private var purpose: PaymentPurpose? = null
    private var listener: ((PaymentPurpose) -> Unit)? = null
    private var isUpdating = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                if (!isUpdating) onEdited(s?.toString().orEmpty())
            }
        })
    }

    fun setPurpose(paymentPurpose: PaymentPurpose) {
        purpose = paymentPurpose
        showText(paymentPurpose.fullPurpose)
    }

    fun setPurposeListener(listener: (PaymentPurpose) -> Unit) {
        this.listener = listener
    }

    private fun onEdited(text: String) {
        val current = purpose ?: return
        val start = current.getNonEditableStartOfPurpose()
        val end = current.getNonEditableEndOfPurpose()
        if (!text.startsWith(start) || !text.endsWith(end) || text.length < start.length + end.length) {
            // The fixed parts were touched: the last valid text comes back.
            showText(current.fullPurpose)
            return
        }
        // getFullPurpose puts one space before the end when there is an editable part.
        val editable = text.substring(start.length, text.length - end.length)
            .let { if (end.isNotEmpty()) it.removeSuffix(" ") else it }
        val updated = PaymentPurpose(start, editable, end)
        purpose = updated
        listener?.invoke(updated)
    }

    private fun showText(text: String) {
        isUpdating = true
        setText(text)
        setSelection(text.length)
        isUpdating = false
    }
}
