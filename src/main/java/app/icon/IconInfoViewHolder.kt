/*
 * Binds an IconInfoDto into a status layout. The title is shown first, then the description,
 * either as plain subtitle text or, for the warning style, as a warning message in the status
 * view. Visibility is set during each bind because recycled views keep the state of earlier items.
 */
package app.icon

import android.view.View
import android.widget.TextView
import com.mikepenz.fastadapter.FastAdapter
import app.ui.binding.StatusLayoutBinding
import welrera.ru.design.extensions.hide
import welrera.ru.design.views.StatusView

class IconInfoViewHolder(itemView: View) : FastAdapter.ViewHolder<IconInfoItem>(itemView) {

    private val binding: StatusLayoutBinding = StatusLayoutBinding.bind(itemView)

    private val elementNameView: TextView = binding.titleView

    private val elementPeriodView: TextView = binding.subtitleView

    private val statusView: StatusView = binding.statusView

    override fun bindView(item: IconInfoItem, payloads: MutableList<Any>) {
        val iconInfo = item.iconInfoDto
        val title = iconInfo.title
        // A blank title hides both the title and the subtitle and stops here, leaving the status
        // view untouched.
        if (title.isNullOrBlank()) {
            elementNameView.hide()
            elementPeriodView.hide()
            return
        } else {
            elementNameView.text = title
            elementNameView.visibility = View.VISIBLE
        }
        val description = iconInfo.description
        // A blank description returns early, so the subtitle and status view keep whatever
        // visibility they had.
        if (description.isNullOrBlank()) {
            return
        }
        // A warning goes to the status view and the subtitle is hidden. Any other style shows the
        // subtitle and hides the status view.
        if (iconInfo.isWarning()) {
            elementPeriodView.hide()
            statusView.Updater().run {
                setMessage(description)
                setStatus(StatusView.Severity.WARNING)
                apply()
            }
        } else {
            statusView.hide()
            elementPeriodView.text = description
            elementPeriodView.visibility = View.VISIBLE
        }
    }

    /**
     * Clears only the texts; visibility is left for the next bindView to set.
     */
    override fun unbindView(item: IconInfoItem) {
        elementNameView.text = ""
        elementPeriodView.text = ""
    }
}
