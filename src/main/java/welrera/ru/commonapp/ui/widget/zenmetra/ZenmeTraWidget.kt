/*
 * Shows an amount formatted with the RUB currency symbol in the subtitle and tints the subtitle
 * and picture by whether there is a debt, rearranging title, subtitle, frame and picture for three
 * sizes. The constructor's model goes into ZenmeTraPresenterFactory during injection, and
 * ZenmeTraPresenter hands it back through showDebts once its first view attaches. onSizeChanged
 * toggles the picture and chooses stacked or large rules, while updateView always applies the
 * stacked ones. The Moxy delegate holder lives in mvpDelegate: attachDelegate creates it and
 * onFirstAttach destroys and drops it.
 */
package welrera.ru.commonapp.ui.widget.zenmetra

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import app.resources.ColorRes2
import app.resources.DimenRes2
import app.zenmetra.ZenmeTraPresenterFactory
import app.zenmetra.ZenmeTraView
import app.zenmetra.ZenmeTraViewModel
import app.ui.binding.ZenmeTraWidgetBinding

import javax.inject.Provider

import javax.inject.Inject

import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.commonapp.app.CommonApplication
import welrera.ru.commonapp.ui.widget.BaseWidgetView
import welrera.ru.commonapp.ui.widget.BaseWidgetView.WidgetSize
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.MoneyFormatter

import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ZenmeTraWidget(
    context: Context,
    zalraTra: ZenmeTraViewModel
) : BaseWidgetView(context), ZenmeTraView {

    /**
     * For example, 0.75 stays 0.75 and 1234.99 becomes 1234.0 before formatting; negative amounts
     * are also below one and keep their fraction, so -5.7 stays -5.7.
     */
    override fun showDebts(zenmeTra: ZenmeTraViewModel) {
        // Amounts below one are shown as they are, larger ones are rounded down
        setAmount(
            if (zenmeTra.amount < 1)
                zenmeTra.amount
            else
                Math.floor(zenmeTra.amount)
        )
        // One colour is used for both the subtitle text and the picture tint, so the two always
        // match the debt state.
        val color = if (zenmeTra.hasDebt) ColorRes2.tax_debts_present else ColorRes2.tax_debts_absent
        binding.subtitle.setTextColor(ContextCompat.getColor(context, color))
        binding.ivPicture.setColorFilter(ContextCompat.getColor(context, color))
        // Called after the amount and colours are set, so the widget appears with its data already
        // in place.
        show()
    }

    /**
     * The ?. call skips destroy when no holder exists yet.
     */
    override fun onFirstAttach() {
        mvpDelegate?.destroy()
        // WidgetLayout may put this widget back in a row; attachDelegate then builds a new holder.
        mvpDelegate = null
    }

    /**
     * This tag must match the one in ZenmeTraWidgetPresentersBinder, or the presenter is not bound
     * to this field.
     */
    @ProvidePresenter(tag = "ZenmeTraPresenter")
    fun createPresenter(): ZenmeTraPresenter = presenterProvider.get()

    @InjectPresenter(tag = "ZenmeTraPresenter") lateinit var presenter: ZenmeTraPresenter

    @Inject lateinit var presenterProvider: Provider<ZenmeTraPresenter>

    /**
     * Clicks on this widget do nothing.
     */
    override fun onWidgetClick() = Unit

    /**
     * Unlike the new-currency widget, no text is set here, because the subtitle holds the amount
     * from showDebts.
     */
    override fun onSizeChanged(oldState: WidgetSize, newState: WidgetSize) {
        when (newState) {
            WidgetSize.SMALL -> {
                binding.ivPicture.hide()
                applyCompactLayout()
            }
            WidgetSize.MEDIUM -> {
                binding.ivPicture.show()
                applyCompactLayout()
            }
            WidgetSize.LARGE -> {
                binding.ivPicture.show()
                applyLargeLayout()
            }
            else -> {
            }
        }
    }

    /**
     * Ignores both arguments, so after this call the layout stays stacked until onSizeChanged is
     * next called with LARGE.
     */
    override fun updateView(model: Any?, state: WidgetSize?) {
        applyCompactLayout()
    }

    /**
     * Anchor 0 clears each rule from the large layout before the frame is placed below the
     * subtitle. The title size is read with getDimension, which returns pixels, so it is applied
     * in COMPLEX_UNIT_PX to avoid scaling twice.
     */
    private fun applyCompactLayout() {
        (binding.subtitle.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_VERTICAL, 0)
        (binding.frame.layoutParams as RelativeLayout.LayoutParams)
            .also {
                it.addRule(RelativeLayout.CENTER_VERTICAL, 0)
                it.addRule(RelativeLayout.RIGHT_OF, 0)
                it.addRule(RelativeLayout.LEFT_OF, 0)
                it.addRule(RelativeLayout.ALIGN_LEFT, binding.subtitle.id)
                it.addRule(RelativeLayout.BELOW, binding.subtitle.id)
                it.setMargins(0, resources.getDimensionPixelSize(DimenRes2.widget_compact_value_top_margin), 0, 0)
            }
        (binding.ivPicture.layoutParams as RelativeLayout.LayoutParams)
            .also { it.addRule(RelativeLayout.CENTER_VERTICAL, 0) }
        binding.title.maxWidth = resources.getDimensionPixelSize(DimenRes2.widget_compact_title_max_width)
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(DimenRes2.widget_compact_title_text_size))
    }

    /**
     * Reverses applyCompactLayout: it centres the subtitle, frame and picture in one row with the
     * frame between them, lifts the title width cap and switches to the large title text size.
     */
    private fun applyLargeLayout() {
        (binding.subtitle.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        (binding.frame.layoutParams as RelativeLayout.LayoutParams)
            .also {
                it.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                it.addRule(RelativeLayout.ALIGN_LEFT, 0)
                it.addRule(RelativeLayout.BELOW, 0)
                it.addRule(RelativeLayout.RIGHT_OF, binding.subtitle.id)
                it.addRule(RelativeLayout.LEFT_OF, binding.ivPicture.id)
                it.setMargins(resources.getDimensionPixelSize(DimenRes2.widget_large_value_start_margin), 0, 0, 0)
            }
        binding.title.maxWidth = Int.MAX_VALUE
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(DimenRes2.widget_large_title_text_size))
        (binding.ivPicture.layoutParams as RelativeLayout.LayoutParams)
            .also { it.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE) }
    }

    private val binding = ZenmeTraWidgetBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var mvpDelegate: ViewDelegateHolder? = null

    /**
     * The formatted text replaces whatever the subtitle showed, and the value is kept in
     * lastAmount.
     */
    fun setAmount(amount: Double) {
        binding.subtitle.text = MoneyFormatter.formatWithCurrencySymbol(
            amount,
            "RUB",
            true
        )
        lastAmount = amount
    }

    /**
     * The holder is created only while mvpDelegate is null, which after onFirstAttach lets the
     * next call build one against the new parent.
     */
    override fun attachDelegate(parentDelegate: MvpDelegate<*>) {
        if (mvpDelegate == null) {
            mvpDelegate = ViewDelegateHolder(this, parentDelegate)
        }
    }

    /**
     * The factory carries the zalraTra model, so the presenter shows the data given to this
     * constructor.
     */
    init {
        // Must run before Moxy calls createPresenter, since that reads the lateinit
        // presenterProvider set by this injection.
        CommonApplication.getComponent()
            .widgetsComponent()
            .createZenmeTraWidget(ZenmeTraPresenterFactory(zalraTra))
            .inject(this)
    }

    /**
     * Last value passed to setAmount; 0.0 until it runs.
     */
    private var lastAmount = 0.0
}
