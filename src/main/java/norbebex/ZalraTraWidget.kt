/*
 * Shows one ruble amount as a resizable widget card. When the size changes, it floors the view
 * model's amount, lays the card out for the new size and makes the card visible. Each layout pass
 * rewrites the label with today's day and month, tints the icon white and picks a layout. Small
 * and medium share a stacked layout, with medium also showing the icon; large places the value
 * frame beside the footer. A click records two analytics events and shows ZalraTraFragment through
 * the hosting activity's fragment manager.
 */
package norbebex

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.formatting.DateUtils
import app.resources.R
import app.ui.binding.AdaptiveValueBinding2
import java.util.Calendar
import kotlin.math.floor
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.commonapp.app.CommonApplication
import welrera.ru.commonapp.ui.zalratra.ZalraTraFragment
import welrera.ru.commonapp.ui.widget.BaseWidgetView
import welrera.ru.commonapp.ui.widget.BaseWidgetView.WidgetSize
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.MoneyFormatter
import moxy.MvpDelegate
import widget.analytics.LayerOpenedEvent
import widget.analytics.WidgetOpenedEvent

class ZalraTraWidget(context: Context, private val viewModel: ZalraTraViewModel) : BaseWidgetView(context) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * widget itself.
     */
    private val binding = AdaptiveValueBinding2.inflate(LayoutInflater.from(context), this, true)
    private val analyticsTracker = CommonApplication.component.analyticsTracker()
    private var presenter: ViewDelegateHolder? = null
    private var amountValue = 0.0

    override fun onFirstAttach() {

    }

    override fun attachDelegate(parentDelegate: MvpDelegate<*>) {
        // Only the first call creates the holder; later calls keep the parent delegate given
        // first.
        if (presenter == null) {
            presenter = ViewDelegateHolder(this, parentDelegate)
        }
    }

    override fun onWidgetClick() {
        analyticsTracker.onCommand(WidgetOpenedEvent(WidgetOpenedEvent.WidgetType.Other))
        analyticsTracker.onCommand(LayerOpenedEvent)
        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        ZalraTraFragment.newInstance().show((context as AppCompatActivity).getSupportFragmentManager(), null)
    }

    override fun onSizeChanged(oldState: WidgetSize, newState: WidgetSize) {

        // floor drops the fraction before formatting, so 1234.99 is shown as 1234.0 and -3.2 as
        // -4.0.
        setAmount(floor(viewModel.amount))
        applySize(newState)
        show(this)
    }

    override fun updateView(data: Any?, size: WidgetSize?) {

        // Only a non-null size triggers a relayout; the amount is not refreshed here.
        if (size != null) {
            applySize(size)
        }
    }

    private fun applySize(size: WidgetSize) {
        show(binding.valueView)

        // Read from the device clock on every layout, so on the 5th the label gets "5" and the
        // month name in the genitive case.
        val calendar = Calendar.getInstance()
        binding.label.text = context.getString(R.string.widget_tax_fees_paydate_title, calendar.get(Calendar.DAY_OF_MONTH).toString(), DateUtils.formatMonthInCase(calendar.time, DateUtils.GrammaticalCase.GENITIVE))

        binding.icon.setColorFilter(ContextCompat.getColor(context, R.color.prod_white))
        when (size) {
            WidgetSize.SMALL -> {
                hide(binding.icon)
                layoutCompact()
            }
            WidgetSize.MEDIUM -> {
                show(binding.icon)
                layoutCompact()
            }
            WidgetSize.LARGE -> {
                show(binding.icon)
                layoutLarge()
            }
        }
    }

    /**
     * Both modes edit the same LayoutParams objects, so each mode clears the other's rules by
     * passing 0. Without that, BELOW and CENTER_VERTICAL from different modes would both stay in
     * force.
     */
    private fun layoutLarge() {
        (binding.footer.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)

        (binding.frame.layoutParams as RelativeLayout.LayoutParams).apply {
            addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
            addRule(RelativeLayout.ALIGN_LEFT, 0)
            addRule(RelativeLayout.BELOW, 0)

            addRule(RelativeLayout.RIGHT_OF, binding.footer.id)
            addRule(RelativeLayout.LEFT_OF, binding.icon.id)

            // A left margin here, unlike the top margin in compact mode, because the frame sits
            // beside the footer rather than under it.
            setMargins(resources.getDimensionPixelSize(R.dimen.widget_margin_top), 0, 0, 0)
        }

        // Large mode removes the label width cap and switches to the amount_h2 text size.
        binding.label.maxWidth = Int.MAX_VALUE
        binding.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.amount_h2))
        (binding.icon.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
    }

    private fun layoutCompact() {
        (binding.footer.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_VERTICAL, 0)

        (binding.frame.layoutParams as RelativeLayout.LayoutParams).apply {
            addRule(RelativeLayout.CENTER_VERTICAL, 0)
            addRule(RelativeLayout.RIGHT_OF, 0)
            addRule(RelativeLayout.LEFT_OF, 0)
            addRule(RelativeLayout.ALIGN_LEFT, binding.footer.id)
            addRule(RelativeLayout.BELOW, binding.footer.id)
            setMargins(0, resources.getDimensionPixelSize(R.dimen.dp28), 0, 0)
        }

        // Compact mode caps the label width with a dimension resource and uses the smaller
        // amount_h size.
        binding.label.maxWidth = resources.getDimensionPixelSize(R.dimen.item_amount_text_max_width)
        binding.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.amount_h))
        (binding.icon.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_VERTICAL, 0)
    }

    /**
     * Formats with the RUB currency code; unlike onSizeChanged, this does not floor the value.
     */
    fun setAmount(value: Double) {
        binding.valueView.text = MoneyFormatter.formatWithCurrencySymbol(value, "RUB", true)
        amountValue = value
    }

}
