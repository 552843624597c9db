/*
 * Renders one statement repeat type as a list row with a title, a description and a checkmark. The
 * item holds a StatementFilter.RepeatType and a selection flag. bindView looks up both strings for
 * the type, then shows the checkmark and tints the description with the primary colour only when
 * the item is selected. unbindView blanks the texts and returns the description colour and the
 * checkmark to the unselected state, so a recycled holder starts clean.
 */
package app.listitem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources.ColorRes2
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.statements.StatementFilter
import app.ui.binding.ImageTextItemBinding
import welrera.ru.commonapp.utils.MenuUtils
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import com.mikepenz.fastadapter.FastAdapter.ViewHolder
import com.mikepenz.fastadapter.items.AbstractItem

class RepeatTypeItem(
    val repeatType: StatementFilter.RepeatType
) : AbstractItem<RepeatTypeItem, RepeatTypeItem.RepeatTypeViewHolder>() {

    override fun getLayoutRes(): Int = ResIdsPrimary.item_repeat_type

    override fun getType(): Int = ResourceIds.repeat_type_item

    /**
     * Selection flag read in bindView; its JVM getter is named isItemSelected.
     */
    @get:JvmName("isItemSelected") var isSelected: Boolean = false

    override fun getViewHolder(v: View) = RepeatTypeViewHolder(v)

    class RepeatTypeViewHolder(view: View) :
        ViewHolder<RepeatTypeItem>(view) {

        private val binding = ImageTextItemBinding.bind(itemView)
        private val nameText: TextView = binding.itemTitle
        private val descriptionText: TextView = binding.itemSubtitle
        private val checkmark: ImageView = binding.itemIcon

        override fun bindView(
            item: RepeatTypeItem,
            payloads: MutableList<Any>
        ) {
            val context = itemView.context
            // Each of the four repeat types maps to its own pair of title and description strings.
            // The strings are read through the view's context, so they resolve for the current
            // configuration.
            when (item.repeatType) {
                StatementFilter.RepeatType.Weekly -> {
                    nameText.text = context.getString(ResourceIds2.repeat_weekly)
                    descriptionText.text = context.getString(ResourceIds2.repeat_weekly_description)
                }
                StatementFilter.RepeatType.Monthly -> {
                    nameText.text = context.getString(ResourceIds2.repeat_monthly)
                    descriptionText.text = context.getString(ResourceIds2.repeat_monthly_description)
                }
                StatementFilter.RepeatType.Quarterly -> {
                    nameText.text = context.getString(ResourceIds2.repeat_quarterly)
                    descriptionText.text = context.getString(ResourceIds2.repeat_quarterly_description)
                }
                StatementFilter.RepeatType.Daily -> {
                    nameText.text = context.getString(ResourceIds2.repeat_daily)
                    descriptionText.text = context.getString(ResourceIds2.repeat_daily_description)
                }
            }
            // Selection styling touches only the description and the checkmark; the title keeps
            // its layout colour in both states.
            if (item.isSelected) {
                checkmark.show()
                descriptionText.setTextColor(MenuUtils.getPrimaryColor(context))
            } else {
                checkmark.hide()
                descriptionText.setTextColor(
                    ContextCompat.getColor(context, ColorRes2.unselected_text)
                )
            }
        }

        // Mirrors the unselected branch of bindView.
        override fun unbindView(item: RepeatTypeItem) {
            nameText.text = ""
            descriptionText.text = ""
            descriptionText.setTextColor(
                ContextCompat.getColor(itemView.context, ColorRes2.unselected_text)
            )
            checkmark.hide()
        }


    }
}
