/*
 * Shows PurposeItem rows in a RecyclerView, binding each to an IconHeaderItemBinding with its
 * title and an icon visible only for selected items. submitPurposes replaces the whole list, and
 * tapping a row hands its PurposeItem to the listener given at construction.
 */
package purposelist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dto.evmeren.PurposeItem
import app.viewbinding.IconHeaderItemBinding
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show

class PaymentPurposeAdapter(
    private val clickListener: PurposeClickListener
) : RecyclerView.Adapter<PaymentPurposeAdapter.PurposeViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until submitPurposes is first called.
     */
    private var purposes = arrayListOf<PurposeItem>()

    override fun onBindViewHolder(holder: PurposeViewHolder, position: Int) {
        holder.bind(purposes[position])

        // Set again on every bind, so a recycled view always gets a fresh listener; when tapped it
        // reads purposes at the position captured here.
        holder.itemView.setOnClickListener {
            clickListener.onPurposeClick(purposes[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurposeViewHolder {
        val binding =
            IconHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PurposeViewHolder(binding)
    }

    /**
     * Takes the caller's list as is and redraws every row, since no per-item change is computed;
     * the lint warning about notifyDataSetChanged is suppressed for that reason.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitPurposes(list: ArrayList<PurposeItem>) {
        this.purposes = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return purposes.size
    }


    fun interface PurposeClickListener {
        fun onPurposeClick(purposeItem: PurposeItem)
    }

    class PurposeViewHolder(private val binding: IconHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(purposeItem: PurposeItem) {
            binding.titleText.setText(purposeItem.title)
            // Compared with true, so a null isSelected hides the icon exactly like false.
            if (purposeItem.isSelected == true) {
                binding.iconView.show()
            } else {
                binding.iconView.makeInvisible()
            }
        }
    }
}
