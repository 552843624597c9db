/*
 * Feeds a RecyclerView with BankService cards. Each bind passes the adapter-wide qrPayMode to the
 * holder and wires the holder's tap to onClickListener with the bound item.
 */
package welrera.ru.commonapp.ui.bankServices.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bank.service.BankService
import databinding.CardInfoBinding

class BankServicesAdapter(
    val onClickListener: (BankService) -> Unit
) : RecyclerView.Adapter<BankServiceViewHolder>() {
    private var qrPayMode: Boolean = false
    private val items = mutableListOf<BankService>()

    /**
     * The mode applies to every row, so switching it means resubmitting the list.
     * notifyDataSetChanged rebinds all visible rows because no diff is computed.
     */
    fun submitContent(content: List<BankService>, qrPayMode: Boolean) {
        this.qrPayMode = qrPayMode

        items.clear()
        items.addAll(content)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankServiceViewHolder {
        val itemView = CardInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BankServiceViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BankServiceViewHolder, position: Int) {
        val item = items[position]

        holder.bind(item, qrPayMode)
        // The lambda captures the item at bind time, so a recycled holder reports the row it
        // currently shows.
        holder.onClickAction = {
            onClickListener(item)
        }
    }

    override fun getItemCount() = items.size
}
