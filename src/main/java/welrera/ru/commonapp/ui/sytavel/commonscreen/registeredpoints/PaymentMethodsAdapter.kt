/*
 * Feeds a list of payment method items, either real methods or placeholders, into a RecyclerView.
 * The layout id of each item's kind serves as its view type, so onCreateViewHolder can map it back
 * to the right holder, and only real methods are bound.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welrera.ru.commonapp.R
import welrera.ru.commonapp.databinding.PaymentMethodItemBinding
import welrera.ru.commonapp.databinding.PaymentMethodPlaceholderBinding
import welrera.ru.commonapp.ui.sytavel.commonscreen.PaymentMethodItem

class PaymentMethodsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<PaymentMethodItem>()

    /**
     * Copies the given list and redraws all rows, so later changes to the caller's list do not
     * reach the adapter.
     */
    fun setItems(content: List<PaymentMethodItem>) {
        items.clear()
        items.addAll(content)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int) =
        when (items[position]) {
            is PaymentMethodItem.PaymentMethodListItem -> R.layout.payment_method_item
            PaymentMethodItem.PaymentMethodListPlaceholder -> R.layout.payment_method_placeholder
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Placeholder holders have nothing to bind.
        if (holder is PaymentMethodViewHolder) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than the two layout ids throws IllegalStateException.
        val holder: RecyclerView.ViewHolder = when (viewType) {
            R.layout.payment_method_item -> PaymentMethodViewHolder(
                PaymentMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            R.layout.payment_method_placeholder -> SimpleViewHolder(
                PaymentMethodPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> error("Неверный тип")
        }
        return holder
    }
}
