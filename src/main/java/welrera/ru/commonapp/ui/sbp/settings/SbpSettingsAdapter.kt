/*
 * Shows a list of bank participants as rows, each with its Russian name and a logo loaded through
 * Glide. The list is fixed when the adapter is built. Binding reads the list by adapter position,
 * and the item count comes from that same list, so every position Android passes in stays within
 * range.
 */
package welrera.ru.commonapp.ui.sbp.settings

import databinding.ItemSbpSettingsBinding
import app.obbeno.BankParticipant
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import participants.navigation.ImageResources

class SbpSettingsAdapter(
    items: List<BankParticipant>
) : RecyclerView.Adapter<SbpSettingsAdapter.ItemViewHolder>() {

    /**
     * Both binding and the item count read from this list, so replacing it without notifying the
     * adapter would make positions go stale.
     */
    private var data: List<BankParticipant> = items

    /**
     * A separate mutable copy of the constructor items; the binding and counting code here does
     * not read it.
     */
    private var dataList: MutableList<BankParticipant> = mutableListOf()

    init {
        dataList.addAll(data)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemSbpSettingsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Inner class, so each holder keeps a reference to the enclosing adapter.
     */
    inner class ItemViewHolder(private val binding: ItemSbpSettingsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BankParticipant) {
            binding.bankName.text = item.nameRu

            // Glide shows the placeholder while loading and the fallback when the URL is null. The
            // AUTOMATIC disk strategy picks the caching mode for each source.
            Glide.with(itemView)
                .load(item.iconUrl)
                .placeholder(ImageResources.bankLogoPlaceholder)
                .fallback(ImageResources.bankLogoPlaceholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.bankLogo)
        }
    }
}
