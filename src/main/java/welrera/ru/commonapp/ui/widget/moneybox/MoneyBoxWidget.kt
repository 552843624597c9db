/*
 * Renders a money box card whose layout adapts to its size and whose amount a Moxy presenter can
 * update. The init block injects presenterProvider through the DI component so that
 * providePresenter can supply the presenter Moxy binds to the presenter field. Size changes go
 * through onSizeChanged, which writes the model amount and then reapplies the layout. updateView
 * only reapplies the layout. A click records analytics and then shows MoneyBoxFragment through the
 * host activity's fragment manager.
 */
package welrera.ru.commonapp.ui.widget.moneybox

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.ui.binding.AdaptiveValueItemBinding
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.moneybox.MoneyBoxFragment
import welrera.ru.commonapp.ui.widget.BaseWidgetView
import welrera.ru.commonapp.ui.widget.BaseWidgetView.WidgetSize
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.MoneyFormatter
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.resources.ColorRes2
import app.resources.DimenRes2

class MoneyBoxWidget(
    context: Context,
    private val moneyBox: MoneyBoxViewModel
) : BaseWidgetView(context), MoneyBoxView {

    /**
     * Inflated and attached to this view during construction, before init runs, so every layout
     * helper below can reach its children at once.
     */
    private val binding: AdaptiveValueItemBinding =
        AdaptiveValueItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept in step with the text in actionText by setAmount.
     */
    private var amount: Double = 0.0

    /**
     * Null until attachDelegate runs, and null again after onFirstAttach clears it. attachDelegate
     * builds a holder only while this is null.
     */
    private var mvpDelegate: ViewDelegateHolder? = null

    /**
     * Filled by Moxy with the instance returned from providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: MoneyBoxWidgetPresenter

    /**
     * Set by the bindPresenter call in init. It must be set before Moxy asks providePresenter for
     * a presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<MoneyBoxWidgetPresenter>

    init {
        // Property initializers and init run in declaration order, so binding already exists here.
        // Each widget gets its own MoneyBoxWidgetModule.
        WelreraApplication.component.widgetComponent()
            .createMoneyBoxWidget(MoneyBoxWidgetModule())
            .bindPresenter(this)
    }

    override fun onFirstAttach() {
        // The safe call skips destroy when no holder has been attached yet.
        mvpDelegate?.destroy()
        // WidgetLayout may put this widget back in a row; attachDelegate then builds a new holder.
        mvpDelegate = null
    }

    private fun applyPictureSize(size: WidgetSize) {
        // actionText is shown and the icon is tinted for every size, including sizes that reach
        // the else branch.
        binding.actionText.show()
        binding.icon.setColorFilter(
            ContextCompat.getColor(
                context, ColorRes2.pictureTint
            )
        )
        // SMALL hides the icon and uses the compact layout. MEDIUM shows the icon with the same
        // compact layout. Only LARGE switches to the wide layout. Any other size keeps whatever
        // layout was last applied.
        when (size) {
            WidgetSize.SMALL -> {
                binding.icon.hide()
                layoutCompact()
            }

            WidgetSize.MEDIUM -> {
                binding.icon.show()
                layoutCompact()
            }

            WidgetSize.LARGE -> {
                binding.icon.show()
                layoutWide()
            }

            else -> Unit
        }
    }

    // Places the frame below the badge
    private fun layoutCompact() {
        (binding.iconAdditionalFrame.layoutParams as RelativeLayout.LayoutParams).apply {
            // addRule with 0 removes a rule. Each rule layoutWide sets is cleared in layoutCompact
            // and vice versa, so switching sizes either way leaves no stale anchors.
            addRule(RelativeLayout.CENTER_VERTICAL, 0)
        }

        (binding.iconFrame.layoutParams as RelativeLayout.LayoutParams).apply {
            addRule(RelativeLayout.CENTER_VERTICAL, 0)
            addRule(RelativeLayout.RIGHT_OF, 0)
            addRule(RelativeLayout.LEFT_OF, 0)
            addRule(RelativeLayout.ALIGN_LEFT, binding.iconAdditionalFrame.id)
            addRule(RelativeLayout.BELOW, binding.iconAdditionalFrame.id)
            // setMargins replaces all four margins, so the left margin set by layoutWide goes back
            // to 0.
            setMargins(0, resources.getDimensionPixelSize(DimenRes2.compactFrameTopMargin), 0, 0)
        }

        binding.text.apply {
            // Caps the text width in compact mode. layoutWide lifts the cap with Int.MAX_VALUE.
            maxWidth = resources.getDimensionPixelSize(DimenRes2.compactTextMaxWidth)
            // Uses COMPLEX_UNIT_PX because getDimension already returns pixels. The plain
            // setTextSize overload would read the value as sp and scale it again.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(DimenRes2.compactTextSize))
        }

        (binding.icon.layoutParams as RelativeLayout.LayoutParams).apply {
            addRule(RelativeLayout.CENTER_VERTICAL, 0)
        }
    }

    // Places the frame between the badge and the picture
    private fun layoutWide() {
        (binding.iconAdditionalFrame.layoutParams as RelativeLayout.LayoutParams).apply {
            // RelativeLayout.TRUE turns on a rule that takes no anchor view.
            addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        }

        (binding.iconFrame.layoutParams as RelativeLayout.LayoutParams).apply {
            addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
            addRule(RelativeLayout.ALIGN_LEFT, 0)
            addRule(RelativeLayout.BELOW, 0)
            addRule(RelativeLayout.RIGHT_OF, binding.iconAdditionalFrame.id)
            addRule(RelativeLayout.LEFT_OF, binding.icon.id)
            // Sets only the left margin. The top margin from layoutCompact is reset to 0.
            setMargins(resources.getDimensionPixelSize(DimenRes2.wideFrameStartMargin), 0, 0, 0)
        }

        binding.text.apply {
            maxWidth = Int.MAX_VALUE
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(DimenRes2.wideTextSize))
        }

        (binding.icon.layoutParams as RelativeLayout.LayoutParams).apply {
            addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        }
    }

    fun setAmount(amount: Double) {
        // The currency code is fixed to RUB.
        binding.actionText.text = MoneyFormatter.formatAmountWithCurrency(amount, "RUB")
        this.amount = amount
    }

    override fun showAmount(amount: Double) {
        // A balance pushed here stays only until the next onSizeChanged, which writes the model
        // amount back.
        setAmount(amount)
    }

    @ProvidePresenter
    fun providePresenter(): MoneyBoxWidgetPresenter {
        return presenterProvider.get()
    }

    /**
     * While a holder exists, later calls with another parent are ignored.
     */
    override fun attachDelegate(parentDelegate: MvpDelegate<*>) {
        if (mvpDelegate == null) {
            mvpDelegate = ViewDelegateHolder(this, parentDelegate)
        }
    }

    override fun onWidgetClick() {
        // The cast throws ClassCastException if the widget was built with a context that is not an
        // AppCompatActivity.
        presenter.trackOpened()
        MoneyBoxFragment.newInstance().show((context as AppCompatActivity).supportFragmentManager, null)
    }

    override fun onSizeChanged(oldState: WidgetSize, newState: WidgetSize) {
        // Replaces any balance pushed through showAmount with the amount the widget was built
        // with.
        setAmount(moneyBox.amount)
        applyPictureSize(newState)
        show()
    }

    override fun updateView(model: Any?, size: WidgetSize?) {
        // Ignores updates that carry another model type or no size. Only the layout is refreshed
        // here, not the amount.
        if (model is MoneyBoxViewModel && size != null) {
            applyPictureSize(size)
        }
    }
}
