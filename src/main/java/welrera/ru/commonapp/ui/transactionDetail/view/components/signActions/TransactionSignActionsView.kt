/*
 * A vertical container that adds the given action markers that are transaction item views,
 * followed by the toggle views. It reports whether it added anything.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.ActionMarker
import ui.transactionItem.AbstractTransactionItemView
import ui.transactionItem.AbstractTransactionToggleView

class TransactionSignActionsView(
    context: Context?,
    attrs: AttributeSet?,
    ) : LinearLayout(context, attrs)
{
    init {
        orientation = VERTICAL
    }

    fun addActions(actions: List<ActionMarker>):Boolean{
        // Markers of any other type are ignored.
        val transactionItemViews = actions.filterIsInstance<AbstractTransactionItemView>()
        val transactionToggles = actions.filterIsInstance<AbstractTransactionToggleView>()

        // Item views always come before toggles, whatever the order of the input list.
        transactionItemViews.forEach { addView(it) }
        transactionToggles.forEach { addView(it) }

        // Children are never removed here, so repeated calls append to the container; the result
        // reflects only this call.
        val isVisible = transactionItemViews.isNotEmpty() || transactionToggles.isNotEmpty()

        return isVisible
    }
}
