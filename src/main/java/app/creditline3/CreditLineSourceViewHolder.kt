/*
 * Shows a credit line source as a title with a circular icon loaded through Glide. The icon is
 * loaded only when iconUrl is non-null. unbindView clears the image, so a recycled row never keeps
 * another source's icon.
 */
package app.creditline3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mikepenz.fastadapter.FastAdapter
import app.resources.DrawableRes2
import app.ui.binding.ImageTextBinding5
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.glide.ImageLoader

class CreditLineSourceViewHolder(itemView: View) : FastAdapter.ViewHolder<CreditLineSourceItem>(itemView) {
    private val binding = ImageTextBinding5.bind(itemView)
    private val sourceTitleTextView: TextView = binding.messageText
    private val sourceImageView: ImageView = binding.iconImage

    override fun bindView(item: CreditLineSourceItem, payloads: List<Any>) {
        val creditLineSource = item.creditLineSource

        sourceTitleTextView.text = creditLineSource.title

        if (creditLineSource.iconUrl != null) {
            // This is plain concatenation with no separator added, so the base must end with any
            // slash the path needs.
            val url = item.inAppLandingUrl + creditLineSource.iconUrl

            // Fallback icon shown when the image can't be loaded
            val icon = when (creditLineSource.sourceType) {
                0 -> DrawableRes2.image_frame
                1 -> DrawableRes2.ic_calendar
                else -> DrawableRes2.ic_question_circle
            }

            // DiskCacheStrategy.NONE skips the disk cache, so each bind loads from the memory
            // cache or the network. The error drawable chosen above replaces the image only when
            // loading fails.
            ImageLoader.get(itemView.context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.circleCropTransform().error(icon))
                .into(sourceImageView)
        }
    }

    override fun unbindView(item: CreditLineSourceItem) {
        sourceImageView.setImageDrawable(null)
        sourceTitleTextView.text = ""
    }
}
