/*
 * Binds the smile-rating request row, which shows a title and five tappable smile buttons. bind
 * reads the item's base URL and its button list, then fills each row, icon and label triple
 * through bindButton. bindButton loads the icon from the base URL joined with the button's image
 * path, or shows the matching local placeholder. Each button's click passes its own info back to
 * the item's callback.
 */
package welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.chat.items.ChatItem
import app.chat.items.SmileRatingRequestItem
import app.glide.ImageLoader
import resources.Drawables
import app.ui.binding.DetailsListBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import fenvitec.FenviTecButtonInfo

class SmileRatingRequestViewHolder(override val containerView: View) : BaseViewHolder(containerView) {

    private val binding = DetailsListBinding.bind(containerView)

    /**
     * Assigned at the start of every bind, before any bindButton call reads it.
     */
    private lateinit var baseUrl: String

    /**
     * The triple is row container, icon and label; the drawable is both the loading placeholder
     * and the fallback image.
     */
    private fun bindButton(
        views: Triple<LinearLayout, ImageView, TextView>,
        @DrawableRes imageResource: Int,
        buttonInfo: FenviTecButtonInfo,
        onButtonClick: (FenviTecButtonInfo) -> Unit
    ) {
        val imageUrl = buttonInfo.imageUrl
        // An empty imageUrl skips loading and shows the button's placeholder drawable.
        if (imageUrl.isNotEmpty())
            ImageLoader.with(viewContext)
                .load("$baseUrl$imageUrl")
                .placeholder(imageResource)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(views.second)
        else {
            // Clearing cancels any load still pending on this recycled ImageView, so an old icon
            // cannot arrive after the placeholder is set.
            ImageLoader.with(viewContext).clear(views.second)
            views.second.setImageResource(imageResource)
        }

        views.third.text = buttonInfo.text
        // The listener is replaced on each bind, so a recycled row always reports the button of
        // its current item.
        views.first.setOnClickListener { onButtonClick(buttonInfo) }
    }

    override fun bind(item: ChatItem) {
        super.bind(item)
        val messageItem = item as SmileRatingRequestItem
        // Indexes 0 to 4 are read below, so the list needs at least five entries or bind throws.
        val buttons = messageItem.buttonsInfo
        baseUrl = messageItem.baseUrl

        val onButtonClick: (FenviTecButtonInfo) -> Unit = { messageItem.onButtonClick(it) }

        with(binding) {
            with(textThree) { text = messageItem.title }

            bindButton(
                Triple(rowOne, iconOne, labelOne),
                Drawables.smile_placeholder_first,
                buttons[0],
                onButtonClick
            )
            bindButton(
                Triple(rowTwo, iconTwo, textTwo),
                Drawables.smile_placeholder_second,
                buttons[1],
                onButtonClick
            )
            bindButton(
                Triple(rowFour, iconFour, textFive),
                Drawables.smile_placeholder_third,
                buttons[2],
                onButtonClick
            )
            bindButton(
                Triple(rowThree, iconThree, textFour),
                Drawables.smile_placeholder_fourth,
                buttons[3],
                onButtonClick
            )
            bindButton(
                Triple(rowFive, iconFive, textSix),
                Drawables.smile_placeholder_fifth,
                buttons[4],
                onButtonClick
            )
        }
    }

    companion object
}
