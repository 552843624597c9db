/*
 * A widget view that shows fixed title and subtitle text from resources and rearranges its title,
 * subtitle, frame and picture for three sizes. onSizeChanged toggles the picture and picks either
 * the stacked rules in applyLayoutForState or the side-by-side rules in applyLargeLayout, while
 * updateView only ever applies the stacked ones. Construction inflates ItemDetailBinding into this
 * view and then injects the presenter provider and navigation manager that createPresenter and
 * onWidgetClick depend on. A click calls presenter.hideWidget and then sends a navigation command
 * for the new-currency-account action.
 */
package welrera.ru.commonapp.ui.widget.newCurrencyAccount

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.widget.TextViewCompat

import app.resources.DimenRes2
import app.resources.ResIdsTextual
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.ui.binding.ItemDetailBinding

import javax.inject.Provider

import javax.inject.Inject

import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.commonapp.app.CommonApplication
import welrera.ru.commonapp.ui.widget.BaseWidgetView
import welrera.ru.commonapp.ui.widget.BaseWidgetView.WidgetSize
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show

import moxy.MvpDelegate
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager

import widget.newcurrency.NewCurrencyAccountWidgetPresenterFactory

class NewCurrencyAccountWidget(
    context: Context
) : BaseWidgetView(context), MvpView {

    /**
     * Moxy reaches this through the presenters binder's providePresenter; it pulls from the
     * injected provider, so it works only after the init block has run injection.
     */
    @ProvidePresenter
    fun createPresenter(): NewCurrencyAccountWidgetPresenter = presenterProvider.get()

    /**
     * Set by the binder's bind rather than by injection; reading it before Moxy binds throws,
     * since it is lateinit.
     */
    @InjectPresenter lateinit var presenter: NewCurrencyAccountWidgetPresenter

    @Inject lateinit var presenterProvider: Provider<NewCurrencyAccountWidgetPresenter>

    @Inject lateinit var navigationManager: NavigationManager

    /**
     * hideWidget runs first, so its analytics event and preference write happen before the
     * navigation command is sent.
     */
    override fun onWidgetClick() {
        presenter.hideWidget()
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.fromView(this),
                ResourceIds.action_new_currency_account
            )
        )
    }

    override fun onFirstAttach() {
    }

    /**
     * LARGE sets both texts itself because applyLargeLayout changes only layout rules; SMALL and
     * MEDIUM get their text from applyLayoutForState, and any other size changes nothing.
     */
    override fun onSizeChanged(oldState: WidgetSize, newState: WidgetSize) {
        when (newState) {
            WidgetSize.SMALL -> {
                binding.ivPicture.hide()
                applyLayoutForState(newState)
            }
            WidgetSize.MEDIUM -> {
                binding.ivPicture.show()
                applyLayoutForState(newState)
            }
            WidgetSize.LARGE -> {
                binding.ivPicture.show()
                binding.title.text = resources.getText(ResourceIds2.new_currency_account_title)
                binding.subtitle.text = resources.getText(ResourceIds2.new_currency_account_subtitle)
                TextViewCompat.setTextAppearance(binding.subtitle, ResIdsTextual.WidgetSubtitle)
                applyLargeLayout()
            }
            else -> {
            }
        }
    }

    /**
     * The model is ignored and a null state does nothing. Any other state goes through the stacked
     * rules: LARGE, for example, falls into the else branch and gets the full subtitle placed
     * above the frame.
     */
    override fun updateView(model: Any?, state: WidgetSize?) {
        state?.let(::applyLayoutForState)
    }

    /**
     * addRule with anchor 0 clears a rule, so the side-by-side rules from applyLargeLayout are
     * removed before the frame is put below the subtitle and aligned to its left edge.
     */
    private fun applyLayoutForState(state: WidgetSize) {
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

        // Only SMALL gets the short subtitle and small text appearance; MEDIUM and every other
        // state get the full subtitle.
        when (state) {
            WidgetSize.SMALL -> {
                TextViewCompat.setTextAppearance(binding.subtitle, ResIdsTextual.WidgetSubtitleSmall)
                binding.title.text = resources.getText(ResourceIds2.new_currency_account_title)
                binding.subtitle.text = resources.getText(ResourceIds2.new_currency_account_subtitle_short)
            }
            else -> {
                TextViewCompat.setTextAppearance(binding.subtitle, ResIdsTextual.WidgetSubtitle)
                binding.title.text = resources.getText(ResourceIds2.new_currency_account_title)
                binding.subtitle.text = resources.getText(ResourceIds2.new_currency_account_subtitle)
            }
        }
    }

    /**
     * Mirrors applyLayoutForState: it clears the stacked rules and centres the subtitle, frame and
     * picture in a row, with the frame between the subtitle and the picture.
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
        (binding.ivPicture.layoutParams as RelativeLayout.LayoutParams)
            .also { it.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE) }
    }

    /**
     * The holder is built only on the first call; later calls keep it even if a different parent
     * delegate is passed.
     */
    override fun attachDelegate(parentDelegate: MvpDelegate<*>) {
        if (mvpDelegate == null) {
            mvpDelegate = ViewDelegateHolder(this, parentDelegate)
        }
    }

    /**
     * Declared before the init block, so the layout is inflated and attached to this view before
     * injection runs.
     */
    private val binding = ItemDetailBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var mvpDelegate: ViewDelegateHolder? = null

    init {
        CommonApplication.getComponent()
            .widgetsComponent()
            .createNewCurrencyAccountWidget(NewCurrencyAccountWidgetPresenterFactory())
            .inject(this)
    }
}
