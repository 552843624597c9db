/*
 * Renders one payment transaction as a FastAdapter list row. The item wraps a transaction and
 * supplies its id, layout and view type. Its Holder caches the binding's views, and bindView fills
 * in status, title, date and signed amount according to the transaction's status and type.
 * unbindView clears those texts, so a recycled holder starts out empty. Colours come from theme
 * attributes, and dates are formatted in the device's default time zone.
 */
package ui.transactions

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import app.resources.Color
import app.resources.R
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.transaction.mapping.DefaultCalendarProvider
import app.ui.binding.DetailsBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import welrera.ru.commonapp.utils.MenuUtils
import welrera.ru.design.extensions.hide
import welrera.ru.utils.MoneyFormatter
import lorririo.Status
import lorririo.Transaction2 as Transaction
import lorririo.TransactionType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TransactionItem(
    val transaction: Transaction
) : AbstractItem<TransactionItem, TransactionItem.Holder>() {

    /**
     * The id comes from the transaction's hashCode, so the adapter treats transactions with equal
     * hash codes as the same row.
     */
    override fun getIdentifier(): Long = transaction.hashCode().toLong()

    override fun getViewHolder(v: View) = Holder(v)

    override fun getLayoutRes() = ResIdsPrimary.item_transaction

    override fun getType(): Int = ResourceIds.transaction_item

    /**
     * Views are looked up once per holder and reused each time the holder is rebound.
     */
    class Holder(v: View) : FastAdapter.ViewHolder<TransactionItem>(v) {

        private val binding = DetailsBinding.bind(v)

        private val commissionView = binding.commissionView
        private val cashBackView = binding.cashBackView
        private val childIconView = binding.childIconView
        private val riskyView = binding.riskyView
        private val purposeView = binding.purposeView
        private val obdatorNameView = binding.obdatorNameView
        private val dateView = binding.dateView
        private val summView = binding.summView
        private val statusView = binding.statusView
        private val itemTransaction = binding.itemTransaction

        /**
         * Zero and positive sums get a "+" sign and negative sums get an empty sign; for example,
         * 150.0 is labelled with "+", while a refund negated to -150.0 is not.
         */
        private fun format(sum: Double, currency: String): String {
            val sign = if (sum >= 0.0) "+" else ""
            return MoneyFormatter.formatWithLabel(sum, currency, sign, false)
        }

        /**
         * Resolves a theme attribute to a concrete colour using the row's own context, so the
         * colours follow the current theme.
         */
        @ColorInt
        private fun resolveColor(@AttrRes attribute: Int): Int {
            return MenuUtils.resolveThemeColor(itemView.context, attribute)
        }

        /**
         * Creates a new SimpleDateFormat on each call and formats in the device's default time
         * zone.
         */
        private fun format(calendar: Calendar, format: String): String {
            val dateFormat = SimpleDateFormat(format, Locale("Ru", "ru"))
            dateFormat.timeZone = TimeZone.getDefault()
            return dateFormat.format(calendar.time)
        }

        /**
         * Produces the day without a leading zero, a two-digit month and year, and 24-hour time.
         */
        private fun format(d: Date): String {
            val calendar = DefaultCalendarProvider().toCalendar(d)
            return format(calendar, "d.MM.yy HH:mm")
        }

        /**
         * Recycled holders may still show optional rows from a previous item, so those rows are
         * hidden before anything else is bound.
         */
        override fun bindView(item: TransactionItem, payloads: List<Any>) {
            hide(childIconView)

            hide(riskyView)
            hide(cashBackView)
            hide(commissionView)
            hide(purposeView)

            // Only the bottom padding is changed, to 11 raw pixels; the other sides keep their
            // current values.
            itemTransaction.setPadding(
                itemTransaction.paddingLeft,
                itemTransaction.paddingTop,
                itemTransaction.paddingRight,
                11
            )

            // Failed and Unknown share the failure label and the negative colour; any other status
            // leaves the status text as unbindView cleared it.
            when (item.transaction.status) {
                Status.InProgress -> {
                    statusView.text = itemView.context.getString(R.string.in_progress)
                    statusView.setTextColor(resolveColor(Color.neutral))
                }
                Status.Complete -> {
                    statusView.text = itemView.context.getString(R.string.completed)
                    statusView.setTextColor(resolveColor(Color.positive))
                }
                Status.Failed,
                Status.Unknown -> {
                    statusView.text = itemView.context.getString(R.string.status_failed)
                    statusView.setTextColor(resolveColor(Color.negative))
                }
                else -> {}
            }

            when(item.transaction.type) {
                TransactionType.Invoice -> {
                    summView.setTextColor(MenuUtils.resolveThemeColor(itemView.context, Color.positive))
                    obdatorNameView.text = itemView.context.getString(R.string.payment_id_fmt, item.transaction.id)
                    // Date and amount are shown only when an invoice date exists, and the amount
                    // also needs both the value and the currency to be non-null.
                    val date = item.transaction.invoiceDate

                    if (date != null) {
                        dateView.text = format(date)
                        val amount = item.transaction.invoiceAmount
                        val currency = item.transaction.currency

                        if (amount != null && currency != null) {
                            summView.text = format(amount, currency)
                        }
                    }
                }
                // Refunds use the negative colour and the refund id format, and take their date
                // from refundedDate.
                TransactionType.Refund -> {
                    summView.setTextColor(MenuUtils.resolveThemeColor(itemView.context, Color.negative))
                    obdatorNameView.text = itemView.context.getString(R.string.refund_id_fmt, item.transaction.id)
                    val date = item.transaction.refundedDate

                    if (date != null) {
                        dateView.text = format(date)
                        val amount = item.transaction.refundedAmount
                        val currency = item.transaction.currency

                        if (amount != null && currency != null) {
                            // Negated so that a refund of 200.0 is passed as -200.0 and gets no
                            // "+" sign.
                            summView.text = format(-amount, currency)
                        }
                    }
                }
                else -> {}
            }
        }

        /**
         * Clears only the four text fields; the colours and hidden rows are reset on the next
         * bindView.
         */
        override fun unbindView(item: TransactionItem) {
            summView.text = ""
            dateView.text = ""
            statusView.text = ""
            obdatorNameView.text = ""
        }

    }
}
