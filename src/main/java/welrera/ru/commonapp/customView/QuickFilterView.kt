/*
 * Three selectable texts act as a transaction filter: the first means both signs, the second debit
 * only and the third credit only. A tap selects the matching text and passes its filter list to
 * the listener. setFilters only changes which text looks selected and notifies nobody.
 */
package welrera.ru.commonapp.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.payment.TransactionSign
import app.payment.TransactionSign.CREDIT
import app.payment.TransactionSign.DEBET
import app.ui.binding.FlexTextBinding

class QuickFilterView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = FlexTextBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * May be null; taps still update the selection.
     */
    private var filterListener: FilterListener? = null

    init {
        setupClickListeners(context)
    }

    private fun clearSelection() {
        binding.firstText.isSelected = false
        binding.secondText.isSelected = false
        binding.thirdText.isSelected = false
    }

    private fun setupClickListeners(context: Context) {
        binding.firstText.setOnClickListener { onAllClicked(this) }
        binding.secondText.setOnClickListener { onDebetClicked(this) }
        binding.thirdText.setOnClickListener { onCreditClicked(this) }
        // Selects the both-signs option at construction. No listener is set yet, so none is
        // notified.
        binding.firstText.callOnClick()
    }

    private fun applyFilters(filters: List<TransactionSign>) {
        updateSelection(filters)
        filterListener?.onFiltersChanged(filters)
    }

    /**
     * Any list of size two selects the first text, even a duplicate such as two debits. Otherwise
     * the text for each sign present is selected, and an empty list leaves none selected.
     */
    private fun updateSelection(filters: List<TransactionSign>) {
        clearSelection()
        when {
            filters.size == 2 -> binding.firstText.isSelected = true
            else -> {
                if (filters.contains(CREDIT)) {
                    binding.thirdText.isSelected = true
                }
                if (filters.contains(DEBET)) {
                    binding.secondText.isSelected = true
                }
            }
        }
    }

    fun setFilterListener(listener: FilterListener?) {
        this.filterListener = listener
    }

    /**
     * Unlike a tap, this does not call the listener.
     */
    fun setFilters(filters: List<TransactionSign>) {
        updateSelection(filters)
    }


    interface FilterListener {
        fun onFiltersChanged(filters: List<TransactionSign>)
    }

    companion object {
        private fun onAllClicked(filterView: QuickFilterView) {
            filterView.applyFilters(listOf(CREDIT, DEBET))
        }

        private fun onDebetClicked(filterView: QuickFilterView) {
            filterView.applyFilters(listOf(DEBET))
        }

        private fun onCreditClicked(filterView: QuickFilterView) {
            filterView.applyFilters(listOf(CREDIT))
        }
    }
}
