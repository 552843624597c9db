/*
 * Renders one PaymentDocument as a list row. The injected mappers and formatters turn the document
 * into texts, colours and visibility flags, and the private bind helpers apply them to the views.
 * bind runs every helper on each binding, so a recycled holder gets its state refreshed. Most
 * optional fields are hidden when their text is null or empty. Subclasses can supply a different
 * layout through getBinding, provided it returns a TransactionRowBinding.
 */
package welrera.ru.commonapp.ui.transactionspager.shared.recycleview

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.sytalio.PaymentDocument
import app.payments2.TransactionType
import app.payments2.TransferKind
import resources.ResourceIds
import app.sbp.view.formatActTitle
import app.sbp.view.AmountLabel
import app.sbp.view.AmountMapper
import app.sbp.view.ObdatorMapper
import app.sbp.view.ObdatorViewParams
import app.sbp.view.ElementTextFormatter
import app.sbp.view.ItemTextFormatter
import app.sbp.view.TextLabel
import app.sbp.view.TextLabelMapper
import app.sbp.view.TransactionFilter
import app.sbp.view.VisibilityMapper
import app.sbp.view.VisibilityState
import app.ui.binding.TransactionRowBinding
import welrera.ru.baseRecyclerView.BaseViewHolder
import welrera.ru.commonapp.utils.setDebouncedClickListener
import visibility.VisibilityUtils

open class TransactionViewHolder constructor(
    binding: ViewBinding,
    private val amountFormatter: AmountMapper<PaymentDocument>,
    private val dateFormatter: ItemTextFormatter<PaymentDocument>,
    private val purposeFormatter: ElementTextFormatter<PaymentDocument>,
    private val statusViewParamsProvider: TextLabelMapper<PaymentDocument>,
    private val syvinorViewParamsProvider: ObdatorMapper<PaymentDocument>,
    private val riskyViewParamsProvider: VisibilityMapper<PaymentDocument>,
    private val childrenIconViewParamsProvider: TransactionFilter<PaymentDocument>
) : BaseViewHolder<PaymentDocument>(binding.root) {

    /**
     * Each field calls getBinding() again, and every call binds a fresh TransactionRowBinding over
     * the same itemView.
     */
    private val dateView: TextView = getBinding().dateView
    private val purposeView: TextView = getBinding().purposeView
    private val summView: TextView = getBinding().summView
    private val obdatorNameView: TextView = getBinding().obdatorNameView
    private val commissionView: TextView = getBinding().commissionView
    private val cashBackView: TextView = getBinding().cashBackView

    private val statusView: TextView = getBinding().statusView
    private val childIconView: FrameLayout = getBinding().childIconView

    private val riskyView: ImageView = getBinding().riskyView

    private val sbpImageView: ImageView = getBinding().sbpImageView
    private val recipientBankTextView: TextView = getBinding().recipientBankTextView
    private val recipientBankBicTextView: TextView = getBinding().recipientBankBICTextView

    private val actView: TextView = getBinding().actView

    private fun bindAct(element: PaymentDocument) {
        // The view is hidden when formatActTitle returns null or an empty title for the purpose
        // text.
        val text = formatActTitle(element.purpose)
        actView.visibility = VisibilityUtils.toVisibility(!text.isNullOrEmpty())
        actView.text = text
    }

    private fun bindSumm(
        amountLabel: AmountLabel
    ) {
        summView.text = amountLabel.amount
        // amountColor is a colour resource id, resolved against the view's context.
        summView.setTextColor(
            ContextCompat.getColor(
                summView.context,
                amountLabel.amountColor
            )
        )
    }

    private fun bindRecipientBank(element: PaymentDocument) {
        val recipientBank = element.counterpartyInfo?.a2cTransferInfoBankName
        // The visibility comes from the raw bank name, while the visible text is that name
        // inserted into a formatted resource string. The text is set even when the view is hidden.
        recipientBankTextView.visibility = VisibilityUtils.toVisibility(!recipientBank.isNullOrEmpty())
        recipientBankTextView.text =
            itemView.context.getString(
                ResourceIds.sbpRecipientBankTextId,
                recipientBank
            )

        val recipientBic = element.counterpartyInfo?.a2cTransferInfoBankBic
        recipientBankBicTextView.visibility = VisibilityUtils.toVisibility(!recipientBic.isNullOrEmpty())
        recipientBankBicTextView.text =
            itemView.context.getString(
                ResourceIds.sbpRecipientBankBicTextId,
                recipientBic
            )
    }

    private fun bindCashBack(
        element: PaymentDocument
    ) {
        // A null paymentInfo or cashback text becomes "", which hides the view.
        val cashBackText = element.paymentInfo?.cashbackText ?: ""
        val hasCashBack = cashBackText.isNotEmpty()
        cashBackView.visibility = VisibilityUtils.toVisibility(hasCashBack)
        cashBackView.text = cashBackText
    }

    private fun bindCommission(
        element: PaymentDocument
    ) {
        // This view shows the document's statusText, and it is hidden when that text is null or
        // empty.
        val commissionText = element.statusText
        val hasCommission = !commissionText.isNullOrEmpty()
        commissionView.visibility = VisibilityUtils.toVisibility(hasCommission)
        commissionView.text = commissionText
    }

    private fun bindObdator(
        obdatorParams: ObdatorViewParams,
        transactionType: TransactionType?
    ) {
        // For SBP B2C transfers the full name is preferred and the short name is the fallback when
        // the full name is empty. All other documents show only the short name.
        if (obdatorParams.isSbpB2cTransfer) {
            obdatorNameView.text =
                if (obdatorParams.obdatorName.isNotEmpty()) {
                    obdatorParams.obdatorName
                } else {
                    obdatorParams.obdatorShortName
                }
        } else {
            obdatorNameView.text = obdatorParams.obdatorShortName
        }
        // The name is hidden for incoming currency transfers even when the params mark it as
        // visible.
        obdatorNameView.visibility = VisibilityUtils.toVisibility(
            obdatorParams.isVisible && transactionType != TransactionType.CurrencyTransferIncome
        )
    }

    private fun bindDate(element: PaymentDocument) {
        dateView.text = dateFormatter.formatItem(element)
    }

    private fun bindPurpose(element: PaymentDocument) {
        val purposeText = purposeFormatter.format(element)
        purposeView.text = purposeText
        purposeView.visibility = VisibilityUtils.toVisibility(purposeText.isNotEmpty())
    }

    private fun bindRisky(visibilityState: VisibilityState) {
        riskyView.visibility = VisibilityUtils.toVisibility(visibilityState.isVisible)
    }

    private fun bindSbp(element: PaymentDocument) {
        val transactionType = element.attachments
        // The SBP icon shows when attachments equals any of these TransferKind values. Any other
        // value, including null, hides it.
        val isSbp = transactionType == TransferKind.Sbp || transactionType == TransferKind.SbpC2C ||
                transactionType == TransferKind.SbpB2C || transactionType == TransferKind.SbpB2CRcv ||
                transactionType == TransferKind.SbpRefundRcv || transactionType == TransferKind.SbpB2CCBRcv ||
                transactionType == TransferKind.SbpC2BCBRfndRcv || transactionType == TransferKind.SbpB2CCBSnd ||
                transactionType == TransferKind.SbpC2BCBRfnd || transactionType == TransferKind.SbpC2B ||
                transactionType == TransferKind.SbpB2B || transactionType == TransferKind.SbpC2CDisputSnd ||
                transactionType == TransferKind.SbpC2CDisputRcv || transactionType == TransferKind.SbpC2BDisputSnd ||
                transactionType == TransferKind.SbpC2BDisputRcv || transactionType == TransferKind.SbpC2GGis
        sbpImageView.visibility = VisibilityUtils.toVisibility(isSbp)
    }

    open fun getBinding(): TransactionRowBinding {
        return TransactionRowBinding.bind(itemView)
    }

    private fun bindStatus(textLabel: TextLabel) {
        val statusText = textLabel.text
        val spannableStatus = SpannableStringBuilder()
        val statusColor = ContextCompat.getColor(statusView.context, textLabel.textColor)
        // With INCLUSIVE_INCLUSIVE flags the colour span covers the whole status text, so the full
        // label is drawn in the mapped colour.
        spannableStatus.append(statusText, ForegroundColorSpan(statusColor), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        statusView.text = spannableStatus
    }

    /**
     * Order matters little because each helper writes to its own views.
     */
    override fun bind(element: PaymentDocument) {
        bindDate(element)
        bindPurpose(element)
        bindCashBack(element)
        bindCommission(element)
        // bindSumm runs only when the amount mapper returns a label. On null the sum view is not
        // touched.
        amountFormatter.map(element)?.let { bindSumm(it) }
        bindRisky(riskyViewParamsProvider.map(element))
        bindStatus(statusViewParamsProvider.map(element))
        // The document's amountValue is passed as the transaction type, so bindObdator can hide
        // the name for incoming currency transfers.
        bindObdator(syvinorViewParamsProvider.map(element), element.amountValue)
        bindSbp(element)
        bindRecipientBank(element)
        bindAct(element)

        // The click listener is set again on every bind and calls the base class callback.
        itemView.setDebouncedClickListener {
            callback()
        }

        childIconView.visibility = VisibilityUtils.toVisibility(childrenIconViewParamsProvider.matches(element))
    }
}
