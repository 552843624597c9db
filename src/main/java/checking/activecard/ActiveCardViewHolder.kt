/*
 * Shows an ActiveCardItem in the icon-and-text layout from IconTextBinding. The title shows the
 * card's last four digits, and the icon shows the logo of its payment network. unbindView clears
 * only the text, because the next bind replaces the icon anyway.
 */
package checking.activecard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.card2.PaymentNetwork
import com.mikepenz.fastadapter.FastAdapter
import app.resources.DrawableRes2
import app.ui.binding.IconTextBinding

internal class ActiveCardViewHolder(itemView: View)
    : FastAdapter.ViewHolder<ActiveCardItem>(itemView) {

    private val binding = IconTextBinding.bind(itemView)
    private val cardIcon: ImageView = binding.iconImage
    private val cardMask: TextView = binding.titleText

    override fun bindView(item: ActiveCardItem, payloads: List<Any>) {
        cardMask.text = item.activeCardDto.last4Digits

        // The when has no else branch, so a new PaymentNetwork value needs its own drawable here
        // before the code compiles.
        val drawableRes = when (item.activeCardDto.getPaymentNetworkType()) {
            PaymentNetwork.Visa -> DrawableRes2.ic_visa
            PaymentNetwork.MasterCard -> DrawableRes2.ic_mastercard
            PaymentNetwork.Mir -> DrawableRes2.ic_mir
            PaymentNetwork.Other -> DrawableRes2.ic_card_other
        }

        cardIcon.setImageDrawable(ContextCompat.getDrawable(cardIcon.context, drawableRes))
    }

    override fun unbindView(item: ActiveCardItem) {
        cardMask.text = ""
    }
}
