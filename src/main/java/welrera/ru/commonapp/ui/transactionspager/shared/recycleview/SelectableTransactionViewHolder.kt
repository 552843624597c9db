/*
 * Transaction row with a checkbox used for multi-selection. It reuses all the row rendering of
 * TransactionViewHolder and reports each checkbox change to onSelectChanged with the document id.
 * Rows whose type is in deniedTypes get a disabled checkbox with no listener, so they can never
 * report a selection.
 */
package welrera.ru.commonapp.ui.transactionspager.shared.recycleview

import android.widget.CompoundButton
import app.sytalio.PaymentDocument
import app.payments2.TransactionType
import app.sbp.view.AmountMapper
import app.sbp.view.ObdatorMapper
import app.sbp.view.ElementTextFormatter
import app.sbp.view.ItemTextFormatter
import app.sbp.view.TextLabelMapper
import app.sbp.view.TransactionFilter
import app.sbp.view.VisibilityMapper
import app.ui.binding.CheckRowBinding
import app.ui.binding.TransactionRowBinding

class SelectableTransactionViewHolder(
    binding: CheckRowBinding,
    amountFormatter: AmountMapper<PaymentDocument>,
    dateFormatter: ItemTextFormatter<PaymentDocument>,
    purposeFormatter: ElementTextFormatter<PaymentDocument>,
    statusViewParamsProvider: TextLabelMapper<PaymentDocument>,
    syvinorViewParamsProvider: ObdatorMapper<PaymentDocument>,
    riskyViewParamsProvider: VisibilityMapper<PaymentDocument>,
    childrenIconViewParamsProvider: TransactionFilter<PaymentDocument>,
    private val deniedTypes: List<TransactionType>,
    private val onSelectChanged: (id: String?, isChecked: Boolean) -> Unit
) : TransactionViewHolder(
    binding,
    amountFormatter,
    dateFormatter,
    purposeFormatter,
    statusViewParamsProvider,
    syvinorViewParamsProvider,
    riskyViewParamsProvider,
    childrenIconViewParamsProvider
) {
    private val selectCheckBox = binding.selectCheckBox
    /**
     * Set in bind before the listener is attached, so onCheckChanged always reports the id of the
     * document currently shown.
     */
    lateinit var item: PaymentDocument

    private fun onCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        onSelectChanged(item.id, isChecked)
    }

    override fun bind(element: PaymentDocument) {
        super.bind(element)
        item = element
        // amountValue is compared against the TransactionType list supplied by the adapter.
        if (!deniedTypes.contains(item.amountValue)) {
            selectCheckBox.isEnabled = true
            // Attaching the listener replaces any listener left from an earlier binding of this
            // recycled holder.
            selectCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onCheckChanged(
                    buttonView,
                    isChecked
                )
            }
        } else {
            selectCheckBox.isEnabled = false
            // The listener is cleared so that a setChecked call from the adapter on a disabled row
            // reports nothing.
            selectCheckBox.setOnCheckedChangeListener(null)
        }
    }

    /**
     * The superclass calls this while its fields are being initialised, before this class's fields
     * exist, so it may use only itemView. The transaction row layout is nested inside the check
     * row under the id itemView.
     */
    override fun getBinding(): TransactionRowBinding {
        return CheckRowBinding.bind(itemView).itemView
    }

    /**
     * On an enabled row this fires the change listener, which reaches the adapter's
     * updateSelection.
     */
    fun setChecked(value: Boolean) {
        selectCheckBox.isChecked = value
    }
}
