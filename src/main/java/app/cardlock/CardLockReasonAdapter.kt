/*
 * Lists card block reasons as rows and keeps exactly one of them selected. A virtual card gets
 * FRAUD, NOT_NEED and OTHER with FRAUD preselected; other cards get every enum entry with LOST
 * preselected. Each bound row gets a wrapper listener that moves the selection, redraws the old
 * and new rows, and then passes the reason on to the listener given to the constructor.
 */
package app.cardlock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import card.block.CardBlockReason
import databinding.ItemCardLockReasonBinding

class CardLockReasonAdapter(
    val onClickListener: CardLockReasonListener,
    isVirtual: Boolean
) : RecyclerView.Adapter<CardLockViewHolder>() {

    private var reasons = when {
        isVirtual -> arrayOf(CardBlockReason.FRAUD, CardBlockReason.NOT_NEED, CardBlockReason.OTHER)
        else -> CardBlockReason.entries.toTypedArray()
    }

    private var selectedReason = when {
        isVirtual -> CardBlockReason.FRAUD
        else -> CardBlockReason.LOST
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardLockViewHolder {
        val binding =
            ItemCardLockReasonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return CardLockViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardLockViewHolder, position: Int) {
        // The marker shows only on the row whose reason matches selectedReason; INVISIBLE rather
        // than GONE keeps the row height the same.
        val visibility = if (selectedReason == reasons[position]) View.VISIBLE else View.INVISIBLE
        holder.bind(
            cardLockReason = reasons[position],
            onClickListener = object : CardLockReasonListener {
                // Redraws the previously and newly selected rows before notifying the outer listener
                override fun onReasonSelected(cardLockReason: CardBlockReason) {
                    // The old index is read before selectedReason changes. If the order were
                    // reversed, only the new row would redraw and the old marker would stay
                    // visible.
                    notifyItemChanged(reasons.indexOf(selectedReason))
                    selectedReason = cardLockReason
                    notifyItemChanged(reasons.indexOf(cardLockReason))
                    onClickListener.onReasonSelected(cardLockReason)
                }
            },
            visibility = visibility,
        )
    }

    override fun getItemCount(): Int {
        return reasons.size
    }
}
