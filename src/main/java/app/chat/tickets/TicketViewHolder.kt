/*
 * Holders for the two ticket list layouts. Each one exposes its view binding through the
 * viewBinding delegate, bound to the holder's item view.
 */
package app.chat.tickets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import welrera.ru.commonapp.databinding.ItemNextPageLoaderBinding
import welrera.ru.commonapp.databinding.ItemTicketBinding

/**
 * The class is sealed, so the adapter's casts only ever target these two subclasses; which one is
 * created follows from the view type.
 */
sealed class TicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class TicketItemViewHolder(itemView: View) : TicketViewHolder(itemView) {

        val binding by viewBinding(ItemTicketBinding::bind)
    }

    class NextPageLoaderViewHolder(itemView: View) : TicketViewHolder(itemView) {

        val binding by viewBinding(ItemNextPageLoaderBinding::bind)
    }
}
