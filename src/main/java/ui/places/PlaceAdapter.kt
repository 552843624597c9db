/*
 * Renders replenishment points in a RecyclerView through ListAdapter, which diffs each submitted
 * list on a background thread with the companion callback and rebinds only the rows that changed.
 * Each PlaceViewHolder sets the address, name, distance, schedule and limited-mobility marker, and
 * forwards row taps to the constructor callback.
 */
package ui.places

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.replenishment.ReplenishmentPoint
import app.ui.binding.PlaceItemBinding
import format.text.TextFormatter
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr

class PlaceAdapter(
    private val onItemClickListener: (item: ReplenishmentPoint) -> Unit
) : ListAdapter<ReplenishmentPoint, PlaceAdapter.PlaceViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        getItem(position).let { item ->
            holder.bind(item, onItemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        val binding = PlaceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaceViewHolder(binding)
    }

    inner class PlaceViewHolder(private val binding: PlaceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ReplenishmentPoint, onItemClickListener: (item: ReplenishmentPoint) -> Unit) {
            binding.root.setOnClickListener { onItemClickListener(item) }

            binding.addressText.text = item.address
            binding.nameText.text = item.name
            // Distance is optional: a null distance hides its view, and a present one is formatted
            // as a Double and shown, so every bind sets this view explicitly.
            item.distance?.let {
                binding.distanceTextView.text = TextFormatter.formatDistance(it.toDouble())
                binding.distanceTextView.show()
            } ?: binding.distanceTextView.hide()
            binding.scheduleText.text = TextFormatter.formatReplenishmentSchedule(item)
            val isLimitedMobility = item.isLimitedMobility
            // A null flag hides the marker with GONE; otherwise visibleOr decides, so a recycled
            // row never keeps an earlier visibility.
            binding.mobilityView.visibility = isLimitedMobility?.visibleOr() ?: View.GONE
        }
    }

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<ReplenishmentPoint> = object : DiffUtil.ItemCallback<ReplenishmentPoint>() {
            // Rows match by id, and content equality uses equals, so a point that keeps its id is
            // updated in place when equals reports a change.
            override fun areItemsTheSame(oldItem: ReplenishmentPoint, newItem: ReplenishmentPoint): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ReplenishmentPoint, newItem: ReplenishmentPoint): Boolean = oldItem == newItem
        }
    }
}
