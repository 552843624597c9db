/*
 * Shows a scheduled bank statement request as one FastAdapter row in relative_icon. The view
 * holder turns the request's repeat type and format into labels, adds the account suffix when
 * exactly one account is attached, and writes the chosen title string into the label; unbindView
 * clears it.
 */
package ui.statements

import android.view.View
import android.widget.TextView
import app.resources.R
import app.resources.ResourceIds
import app.statements.StatementFilter
import app.ui.binding.RelativeIconBinding
import formats.StatementFormat
import com.mikepenz.fastadapter.FastAdapter.ViewHolder
import com.mikepenz.fastadapter.items.AbstractItem

class ScheduledStatementItem(val scheduledStatement: StatementRequest) :
    AbstractItem<ScheduledStatementItem, ScheduledStatementItem.ScheduledStatementViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.relative_icon

    /**
     * This id must be unique among item kinds in one FastAdapter, because it serves as the view
     * type for recycling.
     */
    override fun getType(): Int = R.id.item_statement_request

    override fun getViewHolder(view: View) = ScheduledStatementViewHolder(view)

    class ScheduledStatementViewHolder(view: View) : ViewHolder<ScheduledStatementItem>(view) {

        private val binding = RelativeIconBinding.bind(itemView)
        private val nameTextView: TextView = binding.labelText

        override fun bindView(item: ScheduledStatementItem, payloads: List<Any>) {
            val context = itemView.context
            val bankAccountCount = item.scheduledStatement.bankAccountList.size
            // With zero accounts, or with two or more, this is empty and the title drops the
            // account; for example, two accounts give the plain period-and-format title.
            val bankAccount = if (bankAccountCount == 1) item.scheduledStatement.bankAccountList.first().numberSuffix else ""
            // Repeat type and format are stored as strings and compared to enum names, so an
            // unknown value gives an empty label and does not throw.
            val period = when (item.scheduledStatement.model.repeatType) {
                StatementFilter.RepeatType.Daily.name -> context.getString(ResourceIds.statement_period_daily)
                StatementFilter.RepeatType.Weekly.name -> context.getString(ResourceIds.statement_period_weekly)
                StatementFilter.RepeatType.Monthly.name -> context.getString(ResourceIds.statement_period_monthly)
                StatementFilter.RepeatType.Quarterly.name -> context.getString(ResourceIds.statement_period_quarterly)
                else -> ""
            }

            val format = when (item.scheduledStatement.model.format) {
                StatementFormat.Pdf.name -> "PDF"
                StatementFormat.OneC.name -> "1С"
                StatementFormat.Html.name -> "HTML"
                StatementFormat.Xlsx.name -> "EXCEL"
                else -> ""
            }
            // isBlank also sends a blank suffix from a single account to the title without an
            // account.
            if (bankAccount.isBlank()) {
                nameTextView.text = context.getString(ResourceIds.scheduled_statement_title, period, format)
            } else {
                nameTextView.text = context.getString(ResourceIds.scheduled_statement_title_with_account, period, bankAccount, format)
            }
        }

        override fun unbindView(item: ScheduledStatementItem) {
            nameTextView.text = ""
        }

    }
}
