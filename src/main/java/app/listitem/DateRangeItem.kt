/*
 * Renders one date range option as a list row with a name, a date line and a checkmark for the
 * selected option. The item carries the DateRange and a selection flag, and the holder binds the
 * layout views once. bindView picks the name and date text from the range type, then styles the
 * date line and checkmark from the selection flag. unbindView blanks both texts, resets the date
 * colour to the unselected colour and hides the checkmark, so a recycled row starts from the
 * unselected look.
 */
package app.listitem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.filters.DateRangeFormatter
import app.resources.ColorRes2
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.transactions.filter.TransactionsFilter
import app.ui.binding.TwoTextRowBinding
import welrera.ru.commonapp.utils.MenuUtils
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.DateRange
import com.mikepenz.fastadapter.FastAdapter.ViewHolder
import com.mikepenz.fastadapter.items.AbstractItem

class DateRangeItem(
    val dateRange: DateRange
) : AbstractItem<DateRangeItem, DateRangeItem.DateRangeViewHolder>() {

    override fun getLayoutRes(): Int = ResIdsPrimary.item_date_range

    /**
     * This resource id is the row's view type and keeps its holders apart from other row kinds in
     * the same adapter.
     */
    override fun getType(): Int = ResourceIds.date_range_item

    /**
     * Selection flag that drives both the checkmark and the CUSTOM row's date text; Java sees its
     * getter as isItemSelected.
     */
    @get:JvmName("isItemSelected") var isSelected: Boolean = false

    override fun getViewHolder(v: View) = DateRangeViewHolder(v)

    class DateRangeViewHolder(view: View) :
        ViewHolder<DateRangeItem>(view) {

        private val binding = TwoTextRowBinding.bind(itemView)
        private val periodNameText: TextView = binding.titleView
        private val periodDateText: TextView = binding.valueView
        private val checkmark: ImageView = binding.iconView

        override fun bindView(
            item: DateRangeItem,
            payloads: MutableList<Any>
        ) {
            val context = itemView.context
            // Each fixed range type shows its dates through DateRangeFormatter and a label string
            // chosen by the type; only CUSTOM derives the date line differently.
            when (item.dateRange.rangeType) {
                DateRange.RangeType.LAST_30_DAYS -> {
                    periodDateText.text = DateRangeFormatter.format(item.dateRange)
                    periodNameText.text = context.getString(ResourceIds2.period_last_30_days)
                }
                DateRange.RangeType.YESTERDAY -> {
                    periodDateText.text = DateRangeFormatter.format(item.dateRange)
                    periodNameText.text = context.getString(ResourceIds2.period_yesterday)
                }
                DateRange.RangeType.TODAY -> {
                    periodDateText.text = DateRangeFormatter.format(item.dateRange)
                    periodNameText.text = context.getString(ResourceIds2.period_today)
                }
                DateRange.RangeType.WEEK -> {
                    periodDateText.text = DateRangeFormatter.format(item.dateRange)
                    periodNameText.text = context.getString(ResourceIds2.period_week)
                }
                DateRange.RangeType.BEFORE_MONTH -> {
                    periodDateText.text = DateRangeFormatter.format(item.dateRange)
                    periodNameText.text = context.getString(ResourceIds2.period_before_month)
                }
                DateRange.RangeType.MONTH -> {
                    periodDateText.text = DateRangeFormatter.format(item.dateRange)
                    periodNameText.text = context.getString(ResourceIds2.period_month)
                }
                DateRange.RangeType.BEFORE_QUARTER -> {
                    periodDateText.text = DateRangeFormatter.format(item.dateRange)
                    periodNameText.text = context.getString(ResourceIds2.period_before_quarter)
                }
                DateRange.RangeType.CURRENT_QUARTER -> {
                    periodDateText.text = DateRangeFormatter.format(item.dateRange)
                    periodNameText.text = context.getString(ResourceIds2.period_current_quarter)
                }
                DateRange.RangeType.YEAR -> {
                    periodDateText.text = DateRangeFormatter.format(item.dateRange)
                    periodNameText.text = context.getString(ResourceIds2.period_year)
                }
                DateRange.RangeType.CUSTOM -> {
                    // A selected custom range equal to the filter's default range gets its own label
                    periodDateText.text =
                        if (item.isSelected) {
                            // Both ends are compared as epoch milliseconds, so the default label
                            // appears only on an exact match of both ends. A range whose end is
                            // one millisecond off shows formatted dates instead.
                            if (item.dateRange.dateFrom.time == TransactionsFilter.getStartDate().time &&
                                item.dateRange.dateTo.time == TransactionsFilter.getEndDate().time
                            ) {
                                context.getString(ResourceIds2.period_default_range)
                            } else {
                                DateRangeFormatter.format(item.dateRange)
                            }
                        } else {
                            // An unselected custom row shows a placeholder string instead of any
                            // dates, whatever range the item holds.
                            context.getString(ResourceIds2.period_custom_unselected)
                        }

                    periodNameText.text = context.getString(ResourceIds2.period_custom)
                }
            }
            // This runs after the when, so it applies to every range type. Selected rows show the
            // checkmark and colour the date line with the primary colour from MenuUtils; the
            // others use the unselected colour.
            if (item.isSelected) {
                checkmark.show()
                periodDateText.setTextColor(MenuUtils.getPrimaryColor(context))
            } else {
                checkmark.hide()
                periodDateText.setTextColor(
                    ContextCompat.getColor(context, ColorRes2.unselected_text)
                )
            }
        }

        // The reset mirrors the unselected branch of bindView, so a holder reused for another
        // range shows no leftover text, colour or checkmark until it is bound again.
        override fun unbindView(item: DateRangeItem) {
            periodNameText.text = ""
            periodDateText.text = ""
            periodDateText.setTextColor(
                ContextCompat.getColor(itemView.context, ColorRes2.unselected_text)
            )
            checkmark.hide()
        }


    }
}
