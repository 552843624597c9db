/*
 * A compound row that shows a transaction's commission. It stays hidden until `setLoading` or
 * `setCommission` is called. `setLoading` swaps the second layout in for the first one.
 * `setCommission` shows the first layout and then picks the label, the icon visibility and the tap
 * handler from the sign of the amount. A zero amount opens a hint popup anchored to the icon, and
 * a positive amount opens a dialog with the commission details. Negative and NaN amounts show an
 * "unavailable" label with no icon and no tap action.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.commission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.attachments.BasePopupWindow
import app.commission2.ShortTransactionCommissionDto
import app.resources.ResourceIds2
import app.ui.binding.IconLabelBinding
import commission.dialog.CommissionInfoDialog
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import welrera.ru.utils.MoneyFormatter

class TransactionCommissionView(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * The binding is attached to this view, so both inner layouts become children of this
     * LinearLayout.
     */
    private val binding = IconLabelBinding.inflate(LayoutInflater.from(this.context), this, true)
    private var popup: BasePopupWindow? = null

    init {
        // The view starts out hidden, so an unbound view takes no space.
        hide()
    }

    private fun showCommission(commission: ShortTransactionCommissionDto) {
        visibility = View.VISIBLE
        // This drops any loading state left by `setLoading`, because the result replaces the
        // second layout.
        binding.secondLayout.visibility = View.GONE
        binding.firstLayout.visibility = View.VISIBLE
        when {
            // This is an exact comparison, so 0.0 means free; negative values and NaN fail both
            // this branch and the next one and land in `else`.
            commission.commission == 0.0 -> {
                binding.label.text = resources.getString(ResourceIds2.commissionFree)
                binding.icon.visibility = View.VISIBLE
                // Each branch replaces the listener, so a later call with a different amount never
                // keeps the old handler.
                binding.firstLayout.setOnClickListener { onInfoClick(it) }
            }
            commission.commission > 0.0 -> {
                // A positive amount is formatted with the currency label "RUR" and the sign "+"
                // before it is placed into the amount string.
                binding.label.text = resources.getString(
                    ResourceIds2.commissionAmount,
                    MoneyFormatter.formatWithLabel(
                        commission.commission,
                        "RUR",
                        "+"
                    )
                )
                binding.icon.visibility = View.VISIBLE
                binding.firstLayout.setOnClickListener { onCommissionClick(commission, it) }
            }
            else -> {
                binding.label.text = resources.getString(ResourceIds2.commissionUnavailable)
                binding.icon.visibility = View.GONE
                // The listener is cleared so that an unavailable commission does nothing on tap.
                binding.firstLayout.setOnClickListener(null)
            }
        }
    }

    private fun onInfoClick(it: View) {
        showPopup()
    }

    private fun onCommissionClick(
        commission: ShortTransactionCommissionDto,
        it: View
    ) {
        showInfoDialog(commission.commissionDetails)
    }

    private fun showPopup() {
        // Any open popup is dismissed first, so repeated taps never stack popups.
        popup?.dismiss()
        // The popup is anchored to the icon inside the parent view; the cast needs this view to be
        // attached to a parent.
        popup = BasePopupWindow.show(
            parent as View,
            binding.icon,
            resources.getString(ResourceIds2.commissionFreeHint)
        ) { doNothing() }
    }

    private fun doNothing() {}

    private fun showInfoDialog(text: String) {
        // The dialog text is the fixed details prefix followed by `commissionDetails`; the hosting
        // context must be an AppCompatActivity for the cast to succeed.
        CommissionInfoDialog.newInstance(
            resources.getString(ResourceIds2.commissionDetailsText) + text,
            resources.getString(ResourceIds2.commissionDetailsTitle)
        ).show((context as AppCompatActivity).supportFragmentManager, "javaClass")
    }

    fun hide() {
        visibility = View.GONE
    }

    fun setCommission(commission: ShortTransactionCommissionDto) {
        showCommission(commission)
    }

    fun setLoading(loading: Boolean) {
        show(this)
        // The two layouts get opposite flags, so one of them takes the other's place.
        binding.secondLayout.visibility = loading.visibleOr()
        binding.firstLayout.visibility = (!loading).visibleOr()
    }

}
