/*
 * Shows one charge as a summary card in a FastAdapter list and supplies the diff callback for that
 * list. bindView fills the UIN, purpose and amount text, then bindAmounts adds the struck-through
 * pre-discount amount and the discount note only when they apply, and bindPending locks the card
 * while the charge waits. These helpers only ever show views or disable the card. unbindView
 * therefore has to reset text, visibility and interactivity, or a recycled holder would keep the
 * previous charge's extras or stay disabled.
 */
package welrera.ru.payments.c2g_payments.ui

import com.mikepenz.fastadapter.FastAdapter
import android.graphics.Paint
import android.view.View
import app.c2g.C2gChargeInfo
import app.c2g.C2gStatus
import app.binding.SummaryCardBinding
import app.payments.format.PaymentUtils
import com.mikepenz.fastadapter.commons.utils.DiffCallback
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show
import welrera.ru.utils.MoneyFormatter
import resources.StringIds

class ChargeViewHolder(itemView: View): FastAdapter.ViewHolder<ChargeItem>(itemView) {

    private val binding = SummaryCardBinding.bind(itemView)

    override fun bindView(item: ChargeItem, payloads: MutableList<Any>) {

        val charge = item.charge

        val context = itemView.context

        binding.actionText.text = context.getString(StringIds.chargeUinTitle, charge.uin)
        binding.valueText.text = charge.paymentPurpose
        binding.titleText.text = MoneyFormatter.formatWithCurrencySymbol(charge.amount, "RUR", true)

        bindAmounts(binding, charge)

        bindPending(binding, charge)
    }

    override fun unbindView(item: ChargeItem) {
        binding.actionText.text = null
        binding.valueText.text = null
        binding.titleText.text = null
        binding.amountWithoutDiscount.text = null
        binding.discountDescription.text = null

        binding.amountWithoutDiscount.makeInvisible()
        binding.discountDescription.makeInvisible()
        binding.pending.hide()

        binding.root.isEnabled = true
        binding.root.isClickable = true
        binding.root.isFocusable = true
    }

    private fun bindAmounts(binding: SummaryCardBinding, charge: C2gChargeInfo) {
        // Equal amounts mean no discount, so the view keeps the invisible state that unbindView
        // left.
        if (charge.amount != charge.amountWithoutDiscount) {
            binding.amountWithoutDiscount.text =
                MoneyFormatter.formatWithCurrencySymbol(charge.amountWithoutDiscount, "RUR", true)
            binding.amountWithoutDiscount.paintFlags =
                binding.amountWithoutDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.amountWithoutDiscount.show()
        }

        val discountEx = charge.discountExpiryDate

        // The note appears only for a non-null expiry that PaymentUtils reports as not yet
        // expired; otherwise it stays invisible.
        if (discountEx != null && PaymentUtils.isNotExpired(discountEx)) {
            binding.discountDescription.text =
                binding.discountDescription.resources.getString(
                    StringIds.discountValidUntil,
                    PaymentUtils.formatDate(discountEx)
                )
            binding.discountDescription.show()
        }
    }

    private fun bindPending(binding: SummaryCardBinding, charge: C2gChargeInfo) {
        // A WAITING charge shows the pending indicator and cannot be tapped or focused; unbindView
        // turns these flags back on for the next item.
        if (charge.status == C2gStatus.WAITING) {
            binding.pending.show()
            binding.root.apply {
                isEnabled = false
                isClickable = false
                isFocusable = false
            }
        } else {
            binding.pending.hide()
        }
    }

    /**
     * Identity comes from the UIN, and content changes from equals on the whole charge, so one UIN
     * with changed fields gives a rebind rather than a new row.
     */
    class ChargeDiffCallback : DiffCallback<ChargeItem> {
        override fun areItemsTheSame(oldItem: ChargeItem, newItem: ChargeItem): Boolean {
            return oldItem.charge.uin == newItem.charge.uin
        }

        override fun areContentsTheSame(oldItem: ChargeItem, newItem: ChargeItem): Boolean {
            return oldItem.charge == newItem.charge
        }

        override fun getChangePayload(
            oldItem: ChargeItem,
            oldItemPosition: Int,
            newItem: ChargeItem,
            newItemPosition: Int,
        ): Any? {
            // No partial payload is produced, so a changed item is rebound fully, and bindView
            // ignores payloads anyway.
            return null
        }
    }
}
