/*
 * Draws a tappable widget with label, value text and icon. Its layout is stacked for SMALL and
 * MEDIUM and a single row for LARGE. A tap logs a WidgetOpenedEvent, then opens the payments
 * screen in new-payment mode for TelephonePayment with the sbp_b2c_payment action id.
 * applyLayoutState resets to the stacked layout and sets the texts, while applyLargeLayout only
 * rearranges views. updateView therefore runs both for LARGE, but onSizeChanged for LARGE keeps
 * the texts set earlier.
 */
package app.sbp.widget

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.account.PaymentCategory
import app.account.PaymentScreenMode
import app.analytics6.CommandListener
import app.wellero.PaymentsNavigator
import app.resources.AppResources.DimenRes2
import app.resources.AppResources.ResourceIds
import app.resources.AppResources.ResourceIds2
import app.evmeren.PointOwnerType
import app.ui.binding.AdaptiveValueBinding
import widget.analytics.WidgetOpenedEvent
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.widget.BaseWidgetView
import welrera.ru.commonapp.ui.widget.BaseWidgetView.WidgetSize
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import moxy.MvpDelegate

class SbpB2cPaymentWidget(context: Context) : BaseWidgetView(context) {

    /**
     * Created on the first attachDelegate only, so any parentDelegate passed in later calls is
     * ignored.
     */
    private var mvpDelegate: ViewDelegateHolder? = null

    /**
     * Inflated with attachToRoot true, so the layout becomes part of this view during
     * construction.
     */
    private val binding: AdaptiveValueBinding = AdaptiveValueBinding.inflate(LayoutInflater.from(context), this, true)

    private val analyticsTracker: CommandListener =
        WelreraApplication.getComponent().analyticsTracker()

    override fun onFirstAttach() {

    }

    override fun attachDelegate(parentDelegate: MvpDelegate<*>) {
        if (mvpDelegate == null) {
            mvpDelegate = ViewDelegateHolder(this, parentDelegate)
        }
    }

    override fun onWidgetClick() {
        analyticsTracker.onCommand(WidgetOpenedEvent(WidgetOpenedEvent.WidgetType.Other))
        PaymentsNavigator.openFromView(
            context,
            paymentCategory = PaymentCategory.TelephonePayment,
            paymentAction = PaymentScreenMode.NEW_PAYMENT,
            actionId = ResourceIds.sbp_b2c_payment,
            openedFrom = PointOwnerType.Unknown
        )
    }

    /**
     * Removes the centring and row rules, passing 0 to clear RIGHT_OF and LEFT_OF from
     * applyLargeLayout, and caps the label width. frameLayout is placed below valueView,
     * left-aligned with it. SMALL sets the short title and no text size, so valueView keeps its
     * last size. Every other size sets the full title and a fixed size.
     */
    private fun applyLayoutState(size: WidgetSize) {
        (binding.valueView.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_VERTICAL, 0)
        (binding.frameLayout.layoutParams as RelativeLayout.LayoutParams).apply {
            addRule(RelativeLayout.CENTER_VERTICAL, 0)
            addRule(RelativeLayout.RIGHT_OF, 0)
            addRule(RelativeLayout.LEFT_OF, 0)
            addRule(RelativeLayout.ALIGN_LEFT, binding.valueView.id)
            addRule(RelativeLayout.BELOW, binding.valueView.id)
            // setMargins replaces all four margins, so the large layout's start margin drops to 0.
            setMargins(0, resources.getDimensionPixelSize(DimenRes2.sbp_widget_label_margin_top), 0, 0)
        }
        (binding.iconView.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_VERTICAL, 0)
        binding.labelView.maxWidth = resources.getDimensionPixelSize(DimenRes2.sbp_widget_label_max_width)
        when (size) {
            WidgetSize.SMALL -> {
                binding.labelView.text = resources.getText(ResourceIds2.sbp_b2c_widget_label)
                binding.valueView.text = resources.getText(ResourceIds2.sbp_b2c_widget_title_short)
            }
            else -> {
                binding.labelView.text = resources.getText(ResourceIds2.sbp_b2c_widget_label)
                binding.valueView.text = resources.getText(ResourceIds2.sbp_b2c_widget_title)
                // COMPLEX_UNIT_PX because getDimension already returns pixels; another unit would
                // scale the value again.
                binding.valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(DimenRes2.sbp_widget_value_text_size))
            }
        }
    }

    /**
     * Single-row layout: valueView, frameLayout, iconView, all centred vertically. It clears the
     * ALIGN_LEFT and BELOW rules from applyLayoutState and sets no text, so the text comes from an
     * earlier applyLayoutState call.
     */
    private fun applyLargeLayout() {
        (binding.valueView.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        (binding.frameLayout.layoutParams as RelativeLayout.LayoutParams).apply {
            addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
            addRule(RelativeLayout.ALIGN_LEFT, 0)
            addRule(RelativeLayout.BELOW, 0)
            addRule(RelativeLayout.RIGHT_OF, binding.valueView.id)
            addRule(RelativeLayout.LEFT_OF, binding.iconView.id)
            setMargins(resources.getDimensionPixelSize(DimenRes2.sbp_widget_large_margin_start), 0, 0, 0)
        }
        // Int.MAX_VALUE lifts the cap applyLayoutState puts on the label.
        binding.labelView.maxWidth = Int.MAX_VALUE
        (binding.iconView.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
    }

    /**
     * iconView is hidden only for SMALL.
     */
    override fun onSizeChanged(oldState: WidgetSize, newState: WidgetSize) {
        // Sizes other than these three leave the layout untouched.
        when (newState) {
            WidgetSize.SMALL -> {
                binding.iconView.hide()
                applyLayoutState(newState)
            }
            WidgetSize.MEDIUM -> {
                binding.iconView.show()
                applyLayoutState(newState)
            }
            WidgetSize.LARGE -> {
                binding.iconView.show()
                applyLargeLayout()
            }
            else -> {}
        }
    }

    /**
     * data is ignored, and a null size leaves the view as it is. For LARGE, the stacked pass
     * supplies the texts before the row rules replace its placement.
     */
    override fun updateView(data: Any?, size: WidgetSize?) {
        if (size != null) {
            applyLayoutState(size)
            if (size == WidgetSize.LARGE) {
                applyLargeLayout()
            }
        }
    }
}
