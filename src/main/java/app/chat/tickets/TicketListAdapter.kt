/*
 * Shows ticket rows and an optional next-page loader row in a RecyclerView. getItemViewType maps
 * each row class to a layout id, and onCreateViewHolder inflates that layout into the matching
 * holder. onBindViewHolder then casts the holder back by row class, so all three must stay in
 * agreement. Row changes are computed by TicketDiffCallback, and one click listener receives
 * either a qualifying ticket row or the loader row.
 */
package app.chat.tickets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.injection.support.RelativeDateFormatter
import app.resources.ColorRes2
import app.resources.ResIdsPrimary
import app.resources.ResourceIds2
import app.ticket.list.ListRow
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.invisibleOr
import welrera.ru.design.extensions.show
import visibility.visibleOr

class TicketListAdapter(
    private val clickListener: (ListRow) -> Unit,
) : ListAdapter<ListRow, TicketViewHolder>(TicketDiffCallback()) {

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {

        val context = holder.itemView.context
        val item = getItem(position)
        // The holder cast holds only because getItemViewType picked the layout from the same row
        // class.
        if (item is ListRow.TicketRow) bindTicket(holder as TicketViewHolder.TicketItemViewHolder, item, context)
        else if (item is ListRow.NextPageRow){

            val binding = (holder as TicketViewHolder.NextPageLoaderViewHolder).binding

            // Both the progress bar and the text visibility derive from item.isLoading.
            binding.progressBar.visibility = visibleOr(item.isLoading)
            binding.messageText.visibility = item.isLoading.invisibleOr()
            binding.messageText.text = context.getString(ResourceIds2.load_next_page
                )
            // Tapping the text hands the loader row itself to clickListener, and the listener is
            // reattached on every bind.
            binding.messageText.setOnClickListener { clickListener(item) }
        }
    }

    private fun bindTicket(holder: TicketViewHolder.TicketItemViewHolder, item: ListRow.TicketRow, context: Context) {

        val binding = holder.binding

        // The attachment icon shows only when the ticket has at least one file, and a null file
        // list counts as none.
        binding.iconPrimary.visibility = visibleOr(item.files.isNullOrEmpty().not())

        // A null number sets null text on the label.
        binding.labelFour.text = item.number?.let { context.getString(ResourceIds2.ticket_number, it.toInt().toString()) }
        binding.labelFive.apply {
            text = item.omniState
            setTextColor(context.getColor(getStatusColor(item)))
        }
        // A null lastEditTime sets null text; otherwise the time is formatted by
        // RelativeDateFormatter using the ticket date pattern string.
        binding.labelTwo.text = item.lastEditTime?.let { RelativeDateFormatter.formatMessageTime(it, context.getString(ResourceIds2.ticket_date_format)) }

        // Only tickets waiting for the client's answer show the new-action image. Every other
        // state hides it explicitly, which also resets recycled views.
        when (item.state) {

            TicketStatus.WaitClientAnswer -> binding.newActionImageView.show()
            else -> binding.newActionImageView.hide()
        }

        binding.labelThree.text = item.type
        // An empty or null comment hides the whole container. Otherwise the container is shown
        // again, since a recycled view may have hidden it earlier.
        if (item.comment.isNullOrEmpty()) binding.commentContainer.hide()
        else {
            binding.commentContainer.show()
            binding.labelOne.text = item.comment
        }

        // Only closed tickets that carry a comment react to clicks
        holder.itemView.setOnClickListener {
            // Both closed variants qualify. A whitespace-only comment is still displayed above but
            // does not enable clicks, because this check uses isNullOrBlank while the container
            // check uses isNullOrEmpty.
            if (item.comment.isNullOrBlank().not() && (item.state == TicketStatus.Closed ||
                    item.state == TicketStatus.Closed1)
            ) clickListener(item)
        }
    }

    /**
     * The when is exhaustive over TicketStatus, so a new status must be given a color here, and
     * both closed variants share one color.
     */
    private fun getStatusColor (item: ListRow.TicketRow) = when (item.state) {

        TicketStatus.WaitClientAnswer, TicketStatus.Declined -> ColorRes2.ticket_status_attention
        TicketStatus.InQueue, TicketStatus.WorkStatus -> ColorRes2.ticket_status_in_progress
        TicketStatus.OnPause -> ColorRes2.ticket_status_paused
        TicketStatus.Closed, TicketStatus.Closed1 -> ColorRes2.ticket_status_closed
        TicketStatus.Created, TicketStatus.Unknown -> ColorRes2.ticket_status_new
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // View types are layout resource ids, so the id from getItemViewType is inflated directly,
        // and any other id throws.
        val holder = when (viewType) {

            ResIdsPrimary.item_ticket -> TicketViewHolder.TicketItemViewHolder(
                inflater.inflate(ResIdsPrimary.item_ticket, parent, false)
            )
            ResIdsPrimary.item_next_page_loader -> TicketViewHolder.NextPageLoaderViewHolder(
                inflater.inflate(ResIdsPrimary.item_next_page_loader, parent, false)
            )
            else -> throw RuntimeException("Layout not supported")
        }

        return holder
    }

    /**
     * This when has no else branch, so it compiles only while ListRow has exactly these two
     * subclasses. A new subclass must be handled here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {

        val item = getItem(position)
        return when (item) {

            is ListRow.TicketRow -> ResIdsPrimary.item_ticket
            is ListRow.NextPageRow -> ResIdsPrimary.item_next_page_loader
        }
    }
}
