/*
 * Shows one registered point as a card with its name, its address and a three-column grid of its
 * products, and forwards card clicks to the onClick property. bind extracts the point, fills the
 * text views and rebuilds the nested product list through the holder's own adapter.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints

import android.content.res.Resources
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PaymentMethodsCardBinding
import dto.SytaVelProduct
import welrera.ru.commonapp.ui.sytavel.commonscreen.PaymentMethodItem
import welrera.ru.commonapp.ui.sytavel.commonscreen.EvmeRenItem
import welrera.ru.commonapp.utils.setDebouncedClickListener
import resources.R

class RegisteredPointViewHolder(
    binding: PaymentMethodsCardBinding,
    resources: Resources
) : PointViewHolder(binding.root) {
    var onClick: () -> Unit = {}

    private val title: TextView = binding.title
    private val address: TextView = binding.address
    private val paymentMethodsRecycler: RecyclerView = binding.paymentMethodsRecyclerView
    private var adapter = PaymentMethodsAdapter()

    /**
     * Added once per holder rather than in bind, so recycled holders do not pile up decorations.
     */
    init {
        paymentMethodsRecycler.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                resources.getDimensionPixelSize(R.dimen.spacing),
                false
            )
        )
    }

    private fun bindPaymentMethods(paymentMethods: List<SytaVelProduct>) {
        // Fewer than four methods leave room for a placeholder cell
        val paymentMethods = if (paymentMethods.size < 4) {
            // For example, three products give four cells with a placeholder last, while four or
            // more products give exactly one cell per product.
            paymentMethods.map { PaymentMethodItem.PaymentMethodListItem(it) } +
                    PaymentMethodItem.PaymentMethodListPlaceholder
        } else paymentMethods.map { PaymentMethodItem.PaymentMethodListItem(it) }

        paymentMethodsRecycler.adapter = adapter
        adapter.setItems(paymentMethods)
    }

    override fun bind(item: EvmeRenItem) {
        // The cast throws if any other item type reaches this holder.
        val point = (item as EvmeRenItem.PointListItem).point
        title.text = point.name
        address.text = point.address
        bindPaymentMethods(point.products)

        itemView.setDebouncedClickListener {
            onClick()
        }
    }

    companion object
}
