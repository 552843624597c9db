/*
 * Shows SBP members in a RecyclerView, one icon-and-title row per item, and sends each tap to the
 * constructor callback. ListAdapter diffs each submitted list with the companion callback before
 * updating rows. Rows are matched by url and redrawn when the items are not equal. A member
 * flagged as the share-link entry gets a fixed title and icon from resources instead of its own
 * logo and name.
 */
package welrera.ru.refill_by_sbp_c2b.sbpBank.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.sbp.model.SbpMember
import app.viewbinding.IconTitleItemBinding
import com.bumptech.glide.Glide
import resources.DrawableIds
import resources.StringIds

internal class SbpBanksAdapter(private val onItemClickListener: (SbpMember) -> Unit) :
    ListAdapter<SbpMember, SbpBanksAdapter.BankViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) =
        holder.bind(getItem(position), onItemClickListener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
        = BankViewHolder(IconTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SbpMember>() {
                override fun areContentsTheSame(oldItem: SbpMember, newItem: SbpMember) =
                    oldItem == newItem

                // Rows are matched by url alone, so two members with equal urls count as the same
                // entry and are only re-bound when equals finds a difference.
                override fun areItemsTheSame(oldItem: SbpMember, newItem: SbpMember) =
                    oldItem.url == newItem.url

            }
    }

    inner class BankViewHolder(private val binding : IconTitleItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SbpMember, onItemClickListener: (SbpMember) -> Unit) {
            // The listener is set again on every bind because holders are recycled, and the lambda
            // captures the item bound now.
            binding.root.setOnClickListener { onItemClickListener(item) }
            if (item.isShareLinkItem){
                binding.titleText.text = binding.root.context.getString(StringIds.shareLinkTitle)
                binding.iconView.setImageResource(DrawableIds.shareLinkIcon)

            } else {
                // The logo is loaded asynchronously and cropped to a circle before it is shown.
                Glide.with(binding.root)
                    .load(item.logo)
                    .circleCrop()
                    .into(binding.iconView)
                binding.titleText.text = item.name
            }

        }
    }
}
