/*
 * Shows point rows and an add button, choosing the holder from each item's kind. Point rows report
 * taps with their point through onClickListener, and the add button calls onNewPointClick.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dto.SytaVelPointDto
import welrera.ru.commonapp.R
import databinding.AddButtonBinding
import app.ui.binding.PaymentMethodsCardBinding
import welrera.ru.commonapp.ui.sytavel.commonscreen.EvmeRenItem

class PointsAdapter(
    private val onClickListener: (point: SytaVelPointDto) -> Unit,
    private val onNewPointClick: () -> Unit
) : RecyclerView.Adapter<PointViewHolder>() {
    private val points = mutableListOf<EvmeRenItem>()

    /**
     * Replaces the whole list and redraws every row.
     */
    fun setPoints(content: List<EvmeRenItem>) {
        points.clear()
        points.addAll(content)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
        val evmeRen = points[position]
        holder.bind(evmeRen)
        // The click handler is set again on every bind because holders are reused, so each tap
        // reports the point shown now rather than one bound earlier.
        if (holder is RegisteredPointViewHolder && evmeRen is EvmeRenItem.PointListItem) {
            holder.onClick = {
                onClickListener(evmeRen.point)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PointViewHolder {
        val holder: PointViewHolder = when (viewType) {
            R.layout.payment_methods_card ->
                RegisteredPointViewHolder(
                    PaymentMethodsCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    parent.resources
                )

            // The add button gets its callback once, at creation, because it carries no per-row
            // data.
            R.layout.add_button -> AddButtonViewHolder(
                AddButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ) { onNewPointClick() }

            else -> error("Неверный тип")
        }
        return holder
    }

    override fun getItemCount(): Int = points.size

    /**
     * Layout ids double as view types, and onCreateViewHolder maps them back; any other type there
     * throws IllegalStateException.
     */
    override fun getItemViewType(position: Int) =
        when (points[position]) {
            is EvmeRenItem.PointListItem -> R.layout.payment_methods_card
            EvmeRenItem.PointListPlaceholder -> R.layout.add_button
        }
}
