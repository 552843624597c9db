/*
 * Fills a FastAdapter staff card with a name, job title, circular avatar and a not-confirmed
 * marker, and clears the texts on unbind. Each bind sets every field, so reused views show no
 * stale data from an earlier item.
 */
package app.staff

import android.view.View
import app.resources.DrawableRes2
import app.ui.binding.CardImageTextBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mikepenz.fastadapter.FastAdapter.ViewHolder

class StaffViewHolder(itemView: View) : ViewHolder<StaffItem>(itemView) {

    private val binding = CardImageTextBinding.bind(itemView)

    private val nameTextView = binding.titleText
    private val positionTextView = binding.subtitleText

    public override fun bindView(item: StaffItem, payloads: List<Any>) {
        val staff = item.staff
        nameTextView.setText(staff.fio)

        // A null, empty or whitespace-only job title hides the subtitle entirely.
        val shouldHidePositionTextView = staff.jobTitle.isNullOrBlank()
        val positionTextViewVisibility = if (shouldHidePositionTextView) View.GONE else View.VISIBLE
        positionTextView.setVisibility(positionTextViewVisibility)
        positionTextView.setText(staff.jobTitle)

        // The same default logo is shown while loading, on a failed load and when the URL is null.
        Glide.with(itemView)
            .load(staff.avatarUrl)
            .error(DrawableRes2.DefaultLogo)
            .placeholder(DrawableRes2.DefaultLogo)
            .fallback(DrawableRes2.DefaultLogo)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .circleCrop()
            .into(binding.iconImage)

        // Only the exact, case-sensitive status "NotConfirmed" shows the marker.
        val shouldShowNotConfirmedMarker = item.staff.employeeStatus == "NotConfirmed"
        binding.valueText.setVisibility(
            if (shouldShowNotConfirmedMarker) View.VISIBLE else View.GONE,
        )
    }

    public override fun unbindView(item: StaffItem) {
        // The image and the marker visibility are not reset here, because the next bindView sets
        // them again.
        nameTextView.setText("")
        positionTextView.setText("")
    }
}
