package welrera.ru.commonapp.ui.sbp.refund.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import resources.AttrIds
import app.resources.ResourceIds2
import databinding.QrPayTransactionDetailsBinding
import welrera.ru.utils.resolveColorAttr

/**
 * View отображающая детали qr pay транзакции для операции возврата.
 */
class QrPayTransactionDetailsView(
    context: Context,
    attrs: AttributeSet?
): CardView(context, attrs) {

    /**
     * Цвет выделения текста на макете.
     */
    @ColorInt
    private val highlightColor = context.resolveColorAttr(AttrIds.highlightColor)

    /**
     * Binding к xml макету.
     */
    private val binding = QrPayTransactionDetailsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Установить текст с выделенной цветом подписью.
     */
    @android.annotation.SuppressLint("SetTextI18n")
    private fun setLabeledText(view: TextView, @StringRes labelRes: Int, value: String) {
        // Only the label is coloured. The text is built as label, one space, then the value in the
        // view's own colour, e.g. "Sum: 100".
        val str = view.context.getString(labelRes)
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the highlight span from growing over the space and value
        // appended right after the label.
        val valueString = SpannableStringBuilder()
            .append(str, ForegroundColorSpan(highlightColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append(" ")
            .append(value)
        view.text = valueString
    }

    /**
     * Установить имя плательщика по qr pay операции - отправителя денежных средств.
     */
    fun setSenderName(name: String) {
        // Each setter replaces the whole text of its row, so calling it again does not add to the
        // old text.
        setLabeledText(binding.qptSenderName, ResourceIds2.qrPaySenderNameLabel, name)
    }

    /**
     * Установить имя банка получателя.
     */
    fun setRecipientBankName(recipientBankName: String) {
        setLabeledText(binding.qptReceiverBank, ResourceIds2.qrPayReceiverBankLabel, recipientBankName)
    }

    /**
     * Установить имя получателя по qr pay операции.
     */
    fun setReceiverName(name: String) {
        setLabeledText(binding.qptReceiverName, ResourceIds2.qrPayReceiverNameLabel, name)
    }

    /**
     * Установить название инструмента (счета/карты) по которому была произведена qr pay операция.
     */
    fun setRefundAccount(account: String) {
        setLabeledText(binding.qptRefundToAccount, ResourceIds2.qrPayRefundToAccountLabel, account)
    }

    /**
     * Установить строку содержащую информацию о стоимости операции.
     */
    fun setPurchaseAmount(purchaseAmount: String) {
        setLabeledText(binding.qptSum, ResourceIds2.qrPaySumLabel, purchaseAmount)
    }
}
