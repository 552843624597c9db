/*
 * Binds one InfoItem row. The header and description are hidden when their text is empty, and the
 * description is a styled span built from the title and an optional subtitle.
 */
package app.info.list

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dto.payment.InfoItem
import app.resources.ColorRes
import app.ui.binding.InfoItemBinding

class InfoViewHolder(private val binding: InfoItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * With a subtitle, e.g. title "Fee" and subtitle "Monthly", the text is "Fee — Monthly" (13
     * chars). The colour covers 3..13, which is the separator and subtitle, and italic covers
     * 0..3, which is the title.
     */
    private fun buildDescription(info: InfoItem): SpannableString {
        val spannable = if (info.subtitle.isEmpty()) {
            SpannableString(info.title)
        } else {
            val s = SpannableString("${info.title} — ${info.subtitle}")
            s.setSpan(
                ForegroundColorSpan(
                    itemView.resources.getColor(
                        ColorRes.infoSubtitleColor
                    )
                ), info.title.length, s.length, 0
            )
            s
        }

        spannable.setSpan(StyleSpan(Typeface.ITALIC), 0, info.title.length, 0)

        return spannable
    }

    fun bind(info: InfoItem) {
        // Both branches set visibility because a recycled holder keeps the state of its previous
        // item.
        if (info.header.length>0) {
            binding.header.visibility = View.VISIBLE
            binding.header.text = info.header
        } else {
            binding.header.visibility = View.GONE
        }

        // Only the title decides this, so a subtitle without a title is not shown.
        if (info.title.length>0) {
            binding.description.visibility = View.VISIBLE
            binding.description.text = buildDescription(info)
        } else {
            binding.description.visibility = View.GONE
        }

    }

}
