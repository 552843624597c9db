/*
 * A vertical LinearLayout that appends, in order, only the BaseActionView items it is given. It
 * does not remove existing children first.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class TransactionActionsView: LinearLayout {
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        orientation = VERTICAL
    }

    fun setActions(actions: List<ActionMarker>) {
        val actionViews = actions.filterIsInstance<BaseActionView>()
        actionViews.forEach { addView(it) }
    }
}
