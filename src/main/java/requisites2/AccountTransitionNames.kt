/*
 * Labels three views with transition names keyed by account id as soon as it is constructed. This
 * lets matching views of the same account pair up in shared-element transitions.
 */
package requisites2

import android.view.View
import androidx.core.view.ViewCompat

class AccountTransitionNames(private val amountView: View, private val titleView: View,
                             private val numberView: View, bankAccountId: String) {

    init {
        ViewCompat.setTransitionName(amountView, "amount_$bankAccountId")
        ViewCompat.setTransitionName(titleView, "title_$bankAccountId")
        ViewCompat.setTransitionName(numberView, "number_$bankAccountId")
    }
}
