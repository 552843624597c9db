/*
 * Widget that shows the summary as a percentage and three pluralised index counts, in a layout
 * chosen by state and size. Its constructor inflates the layout and injects dependencies through a
 * component given a presenter factory that holds the initial summary. Moxy then obtains the
 * presenter through providePresenter. The presenter calls showInfo or hideWidget. showInfo stores
 * the state, and the state's setter reapplies visibility. Size changes and updateView reapply the
 * same state for the new size. The percentage animates from 0 on attach and from the previous
 * value on later changes.
 */
package welrera.ru.commonapp.ui.widget.seltevia

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.ui.binding.AdaptiveItemBinding
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.widget.BaseWidgetView
import welrera.ru.commonapp.ui.widget.BaseWidgetView.WidgetSize
import welrera.ru.commonapp.ui.widget.seltevia.BelriTraInfoViewModel.BelriTraState
import welrera.ru.utils.withRussianLocale
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import resources.R
import javax.inject.Provider

class SelteViaWidget(context: Context, belriTraInfo: BelriTraInfoViewModel)
    : BaseWidgetView(context), SelteViaView {

    private val binding: AdaptiveItemBinding

    @Inject
    lateinit var presenterProvider: Provider<SelteViaPresenter>
    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter(tag = "SelteViaPresenter")
    lateinit var presenter: SelteViaPresenter


    init {
        // Inflating with attachToParent true makes the item layout a child of this view, and every
        // later method reads views through binding.
        binding = AdaptiveItemBinding.inflate(LayoutInflater.from(context), this, true)
        // The factory carries belriTraInfo into the component that injects presenterProvider.
        WelreraApplication.getComponent()
            .widgetComponent()
            .createSelteViaWidget(SelteViaPresenterFactory(belriTraInfo))
            .inject(this)
    }

    /**
     * Writes each intermediate integer as a percent; e.g. going from 0 to 73 writes "0%" up to
     * "73%".
     */
    private fun animateProgress(startProgress: Int, endProgress: Int) {
        val animator = ValueAnimator.ofInt(startProgress, endProgress).apply {
            duration = 1500 // Длительность анимации в миллисекундах
            interpolator = DecelerateInterpolator() // Плавное замедление в конце анимации
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue
                binding.amountText.text = "$animatedValue%"
            }
        }
        animator.start()
    }

    /**
     * Last percent set; it is the start of the next change animation and the end of the attach
     * animation.
     */
    private var progress = 0
    private var state = BelriTraState.ACTIVE
        set(value) {
            field = value
            applyState(value, getSize())
        }

    /**
     * Picks the indexPlurals quantity form under a Russian locale whatever the device locale is,
     * and passes the count again as the format argument.
     */
    private fun pluralizeIndexes(int: Int): String {
        return context.withRussianLocale().resources.getQuantityString(R.plurals.indexPlurals, int, int)
    }

    /**
     * Changes only visibilities and caption alpha; texts and colours come from showInfo.
     */
    private fun applyState(newState: BelriTraState, widgetSize: WidgetSize?) {
        when (newState) {
            BelriTraState.ACTIVE -> {
                binding.contentLayout.visibility = View.VISIBLE
                binding.contentFrame.visibility = View.GONE
                binding.trailingIcon.visibility = View.GONE
                binding.fourthRow.visibility = View.GONE

                binding.captionText.alpha = 1f
                // LARGE shows the first row, MEDIUM shows the leading icon instead, and any other
                // size, null included, shows neither.
                when (widgetSize) {
                    WidgetSize.LARGE -> {
                        binding.leadingIcon.visibility = View.GONE
                        binding.firstRow.visibility = View.VISIBLE
                    }

                    WidgetSize.MEDIUM -> {
                        binding.leadingIcon.visibility = View.VISIBLE
                        binding.firstRow.visibility = View.GONE
                    }

                    else -> {
                        binding.leadingIcon.visibility = View.GONE
                        binding.firstRow.visibility = View.GONE
                    }
                }
            }

            BelriTraState.CHECKING -> {
                binding.contentLayout.visibility = View.GONE
                binding.contentFrame.visibility = View.VISIBLE
                // Only LARGE gets the second row; every other size, null included, gets the third
                // row.
                if (widgetSize == WidgetSize.LARGE) {
                    binding.secondRow.visibility = View.VISIBLE
                    binding.thirdRow.visibility = View.GONE
                } else {
                    binding.secondRow.visibility = View.GONE
                    binding.thirdRow.visibility = View.VISIBLE
                }
            }

            BelriTraState.SUSPENDED -> {
                binding.contentLayout.visibility = View.VISIBLE
                binding.contentFrame.visibility = View.GONE
                binding.leadingIcon.visibility = View.GONE
                binding.firstRow.visibility = View.GONE

                // The caption is dimmed to 60%. LARGE then shows the fourth row, and smaller or
                // null sizes show the trailing icon.
                binding.captionText.alpha = 0.6f
                if (widgetSize == WidgetSize.LARGE) {
                    binding.trailingIcon.visibility = View.GONE
                    binding.fourthRow.visibility = View.VISIBLE
                } else {
                    binding.trailingIcon.visibility = View.VISIBLE
                    binding.fourthRow.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A changed value animates from the old one only while attached. When detached, only the field
     * changes, and onAttachedToWindow later animates from 0 to it. An unchanged value sets the
     * text directly, e.g. 50 then 50 writes "50%" with no animation.
     */
    fun setProgress(progress: Int) {
        if (this.progress != progress) {
            if (ViewCompat.isAttachedToWindow(this)) animateProgress(this.progress, progress)
        } else {
            binding.amountText.text = "$progress%"
        }
        // Stored in both branches so the next call and the attach animation start from this value.
        this.progress = progress
    }

    /**
     * Moxy delegate holder; null until attachDelegate first runs, and reset by onFirstAttach.
     */
    private var mvpDelegate: ViewDelegateHolder? = null

    override fun onFirstAttach() {
        // The old holder is destroyed before the reference is dropped, so it is not left alive
        // once a replacement is built.
        mvpDelegate?.destroy()
        // WidgetLayout may put this widget back in a row; attachDelegate then builds a new holder.
        mvpDelegate = null
    }

    @ProvidePresenter(tag = "SelteViaPresenter")
    fun providePresenter(): SelteViaPresenter {
        return presenterProvider.get()
    }

    override fun attachDelegate(parentDelegate: MvpDelegate<*>) {
        // Later calls keep the existing holder, so only one is created per cycle.
        if (mvpDelegate == null) {
            mvpDelegate = ViewDelegateHolder(this, parentDelegate)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Replays the percentage from 0 whenever the view joins a window, which also covers values
        // set while detached.
        animateProgress(0, progress)
    }

    override fun onWidgetClick() {
        // The analytics events are sent before navigation starts.
        presenter.trackOpened()
        navigationManager.navigate(
                NavigationCommand(
                        navController = NavigationHelper.forView(this),
                        destinationId = R.id.selteViaScreen
                )
        )
    }

    override fun onSizeChanged(oldState: WidgetSize, newState: WidgetSize) {
        // Keeps the current state and only re-lays out for the new size.
        applyState(state, newState)
    }

    override fun hideWidget() {
        visibility = View.GONE
    }

    override fun updateView(model: Any?, widgetSize: WidgetSize?) {
        // The model is ignored, and a null size leaves the layout unchanged.
        if (widgetSize != null) {
            applyState(state, widgetSize)
        }
    }

    override fun showInfo(belriTraInfo: BelriTraInfoViewModel) {
        // Unknown or null levels fall back to the neutral colour, which is used for both the
        // percent text and the leading icon.
        val color = when (belriTraInfo.level) {
            "Fiasko" -> R.color.fiasko
            "Norm" -> R.color.norm
            "Ok" -> R.color.ok
            else -> R.color.neutral
        }

        binding.amountText.setTextColor(ContextCompat.getColor(context, color))
        binding.leadingIcon.setColorFilter(ContextCompat.getColor(context, color))
        // The presenter calls this only when value is non-null; the fraction is truncated, so 73.9
        // shows as 73%.
        setProgress(belriTraInfo.value!!.toInt())
        // The phrases are Russian, and each count is followed by the plural form that matches it.
        binding.titleText.text = "${belriTraInfo.fiaskoIndexes} ${pluralizeIndexes(belriTraInfo.fiaskoIndexes)} в зоне риска"
        binding.subtitleText.text = "${belriTraInfo.normIndexes} ${pluralizeIndexes(belriTraInfo.normIndexes)} в зоне внимания"
        binding.valueText.text = "${belriTraInfo.okIndexes} ${pluralizeIndexes(belriTraInfo.okIndexes)} отлично"
        // Visibility is restored last because hideWidget may have set it to GONE earlier.
        state = belriTraInfo.state
        visibility = View.VISIBLE
    }
}
