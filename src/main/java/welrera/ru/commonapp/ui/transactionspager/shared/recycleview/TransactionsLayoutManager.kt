/*
 * A single-column vertical staggered layout manager. It has auto-measure enabled and predictive
 * item animations switched off.
 */
package welrera.ru.commonapp.ui.transactionspager.shared.recycleview

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Layout manager для списка транзакций
 */
class TransactionsLayoutManager : StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL) {

    init {
        isAutoMeasureEnabled = true
    }

    /**
     * Returning false makes RecyclerView skip the predictive pre-layout pass for item animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
