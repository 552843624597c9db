/*
 * Lists deposit types as rows labelled with their period, sorted by ascending period, and tracks
 * which one is selected. submitDepositTypes must run before the adapter is used, because
 * depositTypes is lateinit. It sorts the list, marks only the first entry selected, reports that
 * entry to onClickListener with position 0, and redraws every row. A row click clears the selected
 * flag on every bound holder and every deposit type, reports the clicked type, and then marks the
 * clicked row selected.
 */
package welrera.ru.commonapp.ui.bankServices.deposit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import commonbinding.FrameBinding
import app.resources.ResIdsRange
import app.deposit3.DepositInfo
import welrera.ru.utils.withRussianLocale

class DepositTypeAdapter(
    val onClickListener: (DepositInfo, Int) -> Unit
) : RecyclerView.Adapter<DepositTypeAdapter.DepositTypeViewHolder>() {
    private lateinit var depositTypes: List<SelectableDepositType>
    /**
     * Filled in onBindViewHolder so that a click can clear the indicator on every holder bound so
     * far; a reused holder is added again each time it is bound.
     */
    private val holders: MutableList<Selectable> = mutableListOf()

    private fun selectFirstDepositType() {
        depositTypes.forEach { it.isSelected = false }
        depositTypes.firstOrNull()?.let { depositType ->
            depositType.isSelected = true
            onClickListener(depositType.depositInfo, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepositTypeViewHolder =
        DepositTypeViewHolder(FrameBinding.inflate(LayoutInflater.from(parent.context)))

    override fun onBindViewHolder(holder: DepositTypeViewHolder, position: Int) {
        // A click clears the selection of every bound holder and deposit type first
        holder.bind(depositTypes[position]) { depositInfo ->
            holders.forEach { holder ->
                holder.setSelected(false)
                depositTypes.forEach { it.isSelected = false }
            }
            onClickListener(depositInfo, position)
        }
        holders.add(holder)
    }

    override fun getItemCount(): Int = depositTypes.size

    fun submitDepositTypes(_depositTypes: List<SelectableDepositType>) {
        depositTypes = _depositTypes.sortedWith(DepositTypeComparator())
        selectFirstDepositType()
        notifyDataSetChanged()
    }

    class DepositTypeViewHolder(private val binding: FrameBinding) :
        RecyclerView.ViewHolder(binding.root), Selectable {
        private val view = itemView
        private val depositButton = binding.currencyDepositButton
        private val selector = binding.selector

        override fun setSelected(selected: Boolean) {
            selector.isSelected = selected
        }

        fun bind(
            selectableDepositType: SelectableDepositType,
            onClickListener: (DepositInfo) -> Unit
        ) {
            val depositInfo = selectableDepositType.depositInfo
            // The period chooses the plural form and is also the format argument; for example,
            // period 3 gives the resource's text for quantity 3, read from resources with the
            // Russian locale.
            depositButton.text = itemView.context.withRussianLocale().resources.getQuantityString(
                ResIdsRange.deposit_period, depositInfo.period, depositInfo.period
            )

            selector.isSelected = selectableDepositType.isSelected
            // The selector does not take clicks, so a tap on it reaches the row's listener below.
            selector.isClickable = false
            view.setOnClickListener { view ->
                onClickListener(depositInfo)
                selectableDepositType.isSelected = true
                setSelected(true)
            }
        }

    }

    class DepositTypeComparator : Comparator<SelectableDepositType> {
        /**
         * Compares by period only; for example, periods 12, 3 and 6 sort to 3, 6, 12.
         */
        override fun compare(p0: SelectableDepositType, p1: SelectableDepositType): Int =
            compareValues(
                p0.depositInfo.period,
                p1.depositInfo.period
            )
    }
}
