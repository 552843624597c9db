/*
 * Holds direct references to the row views of an inflated SummaryScreenBinding so the adapter can
 * fill text, attach the click handler and toggle the divider without looking views up on each
 * bind.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.pointClients

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SummaryScreenBinding

class PointClientViewHolder(
    binding: SummaryScreenBinding,
) : RecyclerView.ViewHolder(binding.root) {
    val pointClientLayout: ConstraintLayout = binding.pointClientConstraint
    val nameTextView: TextView = binding.nameEmployeeTextView
    val phoneTextView: TextView = binding.phoneEmployeeTextView
    val paymentPointsTextView: TextView = binding.namesPaymentPointsTextView
    val divider: View = binding.divider
}
