/*
 * Shows one reason row with its desc text and the marker visibility that the adapter computed, and
 * forwards a click anywhere on the row to the given listener.
 */
package app.cardlock

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import card.block.CardBlockReason
import databinding.ItemCardLockReasonBinding

class CardLockViewHolder(private val binding: ItemCardLockReasonBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        cardLockReason: CardBlockReason,
        onClickListener: CardLockReasonListener,
        visibility: Int
    ) {
        // The click handler is set again on each bind, so a recycled row reports its current
        // reason rather than an earlier one.
        binding.root.setOnClickListener { view ->
            onCardClick(onClickListener, cardLockReason, view)
        }
        binding.ivSelected.visibility = visibility
        binding.tvReason.text = cardLockReason.desc
    }

    private fun onCardClick(
        onClickListener: CardLockReasonListener,
        cardLockReason: CardBlockReason,
        view: View
    ) {
        onClickListener.onReasonSelected(cardLockReason)
    }
}
