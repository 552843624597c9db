/*
 * Tags a bank summary view with a transition name built from the bank code.
 */
package ui.bankSummary

import android.view.View
import androidx.core.view.ViewCompat

class BankSummaryTransition(private val bankSummView: View, bankCode: String) {

    init {
        ViewCompat.setTransitionName(bankSummView, "bankSumm_$bankCode")
    }
}
