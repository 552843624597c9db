/*
 * Shows a credit-line state as a resizable widget and turns taps into navigation. The constructor
 * inflates the layout and runs injection with a factory that holds the initial view state, and the
 * presenter comes from providePresenter. States arrive through onViewModelChanged (the AlvaLixView
 * contract) or through the host's updateView. Either path stores the state in viewModel, whose
 * setter calls renderViewModel. Rendering runs bindTexts and then updateVisibility, both keyed on
 * the state and the current WidgetSize, and onSizeChanged repeats this for a new size. Clicks go
 * to the presenter, and the open methods then build arguments and navigate through
 * navigationManager.
 */
package welrera.ru.commonapp.ui.widget.alvalix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.TextViewCompat
import welrera.ru.commonapp.R
import app.resources.ResIdsTextual
import app.resources.ResourceIds2
import app.ui.binding.AlvaLixBinding
import credit.line.ui.CreditLineState
import credit.line.ui.CreditLineViewState
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.bankServices.common.webview.BankServicesWebViewFragment
import welrera.ru.commonapp.ui.creditline.fragments.connectCreditLineFragment.ConnectCreditLineFragment
import welrera.ru.commonapp.ui.redesignrequisites.creditline.CreditLineFragment
import welrera.ru.commonapp.ui.widget.BaseWidgetView
import welrera.ru.commonapp.ui.widget.BaseWidgetView.WidgetSize
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.MoneyFormatter
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Provider
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager

class AlvaLixWidget(
        context: Context,
        alvaLixViewModel: CreditLineViewState
) : BaseWidgetView(context), AlvaLixView {

    // Setting a view model immediately renders it for the current widget size
    private var viewModel: CreditLineViewState? = null
        set(value) {
            // The field is assigned before rendering because bindTexts reads the minimum payment
            // from this field, not from its argument. If the two lines were swapped, the previous
            // state's amount would be formatted.
            field = value
            // Assigning null renders nothing and leaves the views as they were.
            value?.let { renderViewModel(it, getSize()) }
        }

    /**
     * Created by attachDelegate, and again after onFirstAttach has released it.
     */
    private var mvpDelegate: ViewDelegateHolder? = null
    /**
     * Assigned exactly once in init, and every render step reads it, so no rendering may happen
     * before the layout is inflated.
     */
    private val binding: AlvaLixBinding

    /**
     * Source of the presenter that providePresenter returns. It is lateinit, so calling
     * providePresenter before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var presenterProvider: Provider<AlvaLixPresenter>

    /**
     * All three open methods use this. Like presenterProvider, it must be assigned before any
     * navigation runs.
     */
    lateinit var navigationManager: NavigationManager

    /**
     * Moxy fills this with the instance that providePresenter returns. onWidgetClick reads it, so
     * a click before that happens throws, because the property is lateinit.
     */
    @InjectPresenter
    lateinit var presenter: AlvaLixPresenter

    /**
     * Releases the delegate holder built by attachDelegate, if there is one. WidgetLayout calls
     * this before it takes the widget out of its row, and it may put the same widget back, so the
     * reference is dropped and the next attachDelegate builds a new holder and presenter.
     */
    override fun onFirstAttach() {
        mvpDelegate?.destroy()
        mvpDelegate = null
    }

    /**
     * Entry point for states that come through the AlvaLixView contract. Unlike updateView, it
     * also drives the widget's own visibility.
     */
    public override fun onViewModelChanged(alvaLixViewModel: CreditLineViewState) {
        viewModel = alvaLixViewModel

        // HIDDEN gives GONE and every other state gives VISIBLE, so a later non-HIDDEN state also
        // undoes an earlier hide() call.
        if (alvaLixViewModel.getState() == CreditLineState.HIDDEN) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
    }

    /**
     * Builds a holder only when none exists. Repeated calls keep the first parent delegate, and a
     * different parentDelegate is ignored until onFirstAttach clears the field.
     */
    override fun attachDelegate(parentDelegate: MvpDelegate<*>) {
        if (mvpDelegate == null) {
            mvpDelegate = ViewDelegateHolder(this, parentDelegate)
        }
    }

    /**
     * Forwards the stored state to the presenter. With no stored view model, for example on a tap
     * before the first onViewModelChanged or updateView, it sends HIDDEN.
     */
    override fun onWidgetClick() {
        presenter.openWidget(viewModel?.getState() ?: CreditLineState.HIDDEN)
    }

    public override fun openCreditLine() {
        // A missing view model or credit line gives an empty string here, whereas
        // openConnectCreditLine passes a null id through.
        val id = viewModel?.creditLine?.id ?: ""
        val args = CreditLineFragment.createArgs(id)
        navigationManager.navigate(NavigationCommand(
            NavigationHelper.fromView(this),
            R.id.creditLineFragment,
            args)
        )
    }

    /**
     * Passes the requested widget type together with the stored line id, which is null when there
     * is no view model or credit line.
     */
    public override fun openConnectCreditLine(widgetType: CreditLineState) {
        val args = ConnectCreditLineFragment.createArguments(widgetType, viewModel?.creditLine?.id)
        navigationManager.navigate(NavigationCommand(
                NavigationHelper.fromView(this),
                R.id.connectCreditLineFragment,
                args))
    }

    override fun openWebView(
        serviceName: String?,
        productSystem: String?,
        productGroup: String?,
        landingUrl: String?,
        creditOpensChat: Boolean
    ) {
        // Navigation happens only when serviceName is non-null; a null serviceName makes the whole
        // call do nothing.
        serviceName?.let {
            // A null productSystem, productGroup or landingUrl becomes an empty string, so a null
            // landingUrl still navigates. creditOpensChat passes through unchanged.
            val args = BankServicesWebViewFragment.Factory.createArguments(
                it,
                productSystem ?: "",
                productGroup ?: "",
                landingUrl ?: "",
                creditOpensChat
            )
            navigationManager.navigate(NavigationCommand(
                NavigationHelper.fromView(this),
                R.id.bankServicesWebViewFragment,
                args))
        }
    }

    /**
     * Re-renders the stored state for the new size; before any state is stored there is nothing to
     * redraw. The widget's own visibility is not touched here.
     */
    override fun onSizeChanged(oldSize: BaseWidgetView.WidgetSize, newSize: BaseWidgetView.WidgetSize) {
        viewModel?.let { renderViewModel(it, newSize) }
    }

    /**
     * Hides only the widget itself. Child views keep whatever updateVisibility last set, and the
     * next onViewModelChanged with a non-HIDDEN state makes the widget visible again.
     */
    override fun hide() {
        visibility = View.GONE
    }

    /**
     * Host-driven update. It ignores data that is not a CreditLineViewState and, unlike
     * onViewModelChanged, never changes the widget's own visibility.
     */
    override fun updateView(data: Any?, size: WidgetSize?) {
        if (data is CreditLineViewState) {
            // The setter already renders at getSize(), and the next line renders again with the
            // given size, so a non-null size decides the final layout. Example: the current size
            // is SMALL and size is LARGE, so the views end in the LARGE arrangement.
            this.viewModel = data
            this.renderViewModel(data, size ?: this.getSize())
        }
    }

    /**
     * Moxy builds the presenter through this method rather than a no-argument constructor, and the
     * instance comes from presenterProvider.
     */
    @ProvidePresenter
    fun providePresenter(): AlvaLixPresenter {
        return presenterProvider.get()
    }

    /**
     * Texts are bound before visibility, and both use the same state and size, so the views filled
     * for a size are the ones shown. Example: DETAILS at LARGE writes tvLeftTop and tvMiddle, then
     * shows tvMiddle and hides tvLeftBottom.
     */
    private fun renderViewModel(viewState: CreditLineViewState, newSize: BaseWidgetView.WidgetSize) {
        bindTexts(viewState.getState(), newSize)
        updateVisibility(viewState.getState(), newSize)
    }

    /**
     * Chooses which block is visible: viewValues for the value states, viewChecking for WAITING,
     * and neither for HIDDEN. Any state not listed leaves every view as the previous render set
     * it.
     */
    private fun updateVisibility(state: CreditLineState, newSize: BaseWidgetView.WidgetSize) {
        when(state) {
            // All value states share one layout, and only the size decides which secondary line
            // and whether the icon show. Example: MEDIUM shows tvLeftBottom and icon and hides
            // tvMiddle, while LARGE swaps tvLeftBottom for tvMiddle.
            CreditLineState.NO_ORDER,
            CreditLineState.APPROVED,
            CreditLineState.APPROVED_WITH_ERROR,
            CreditLineState.APPROVED_SOFT_REJECT,
            CreditLineState.DETAILS,
            CreditLineState.MIN_PAYMENT,
            CreditLineState.KZN_OFFER,
            CreditLineState.KZN_DETAILS,
            CreditLineState.KZN_MIN_PAYMENT,
            CreditLineState.REJECT -> {
                hide(binding.viewChecking)
                show(binding.viewValues)
                show(binding.tvLeftTop)
                // Any size other than SMALL, MEDIUM or LARGE falls into the empty branch and
                // changes no child view.
                when (newSize) {
                    BaseWidgetView.WidgetSize.SMALL -> {
                        show(binding.tvLeftBottom)
                        hide(binding.tvMiddle)
                        hide(binding.icon)
                    }
                    BaseWidgetView.WidgetSize.MEDIUM -> {
                        show(binding.tvLeftBottom)
                        hide(binding.tvMiddle)
                        show(binding.icon)
                    }
                    BaseWidgetView.WidgetSize.LARGE -> {
                        hide(binding.tvLeftBottom)
                        show(binding.tvMiddle)
                        show(binding.icon)
                    }
                    else -> {
                    }
                }
            }
            // WAITING switches to the checking block. SMALL and MEDIUM both use the small checking
            // view and differ only in checkingSmallIcon.
            CreditLineState.WAITING -> {
                hide(binding.viewValues)
                show(binding.viewChecking)
                when (newSize) {
                    BaseWidgetView.WidgetSize.SMALL -> {
                        hide(binding.viewLargeChecking)
                        show(binding.viewSmallChecking)
                        hide(binding.checkingSmallIcon)

                    }
                    BaseWidgetView.WidgetSize.MEDIUM -> {
                        hide(binding.viewLargeChecking)
                        show(binding.viewSmallChecking)
                        show(binding.checkingSmallIcon)
                    }
                    // LARGE does not touch checkingSmallIcon, so that view keeps the visibility
                    // from the last SMALL or MEDIUM render.
                    BaseWidgetView.WidgetSize.LARGE -> {
                        hide(binding.viewSmallChecking)
                        show(binding.viewLargeChecking)
                    }
                    else -> {
                    }
                }
            }
            // HIDDEN hides both blocks but not the widget itself; onViewModelChanged handles the
            // widget separately.
            CreditLineState.HIDDEN -> {
                hide(binding.viewValues)
                hide(binding.viewChecking)
            }
            else -> {}
        }

    }

    /**
     * Sets the style and text for each state and size. Each branch applies the text appearance
     * before the text because the same TextView serves several sizes, and a style left from the
     * previous size would otherwise stay. SMALL and MEDIUM write tvLeftTop and tvLeftBottom, and
     * LARGE writes tvLeftTop and tvMiddle, matching what updateVisibility shows. HIDDEN, unlisted
     * states and other sizes leave all texts unchanged.
     */
    private fun bindTexts(
        state: CreditLineState,
        newSize: BaseWidgetView.WidgetSize
    ) {
        when (state) {
            // At SMALL and MEDIUM, NO_ORDER differs only in the top string and its style. At LARGE
            // the full title moves to the top line and the description goes into tvMiddle.
            CreditLineState.NO_ORDER -> {
                when (newSize) {
                    BaseWidgetView.WidgetSize.SMALL -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleSmall)
                        TextViewCompat.setTextAppearance(binding.tvLeftBottom, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.noOrderTitleSmall)
                        binding.tvLeftBottom.text = context.getString(ResourceIds2.creditLineFullTitle)
                    }
                    BaseWidgetView.WidgetSize.MEDIUM -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleMedium)
                        TextViewCompat.setTextAppearance(binding.tvLeftBottom, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.noOrderTitleMedium)
                        binding.tvLeftBottom.text = context.getString(ResourceIds2.creditLineFullTitle)
                    }
                    BaseWidgetView.WidgetSize.LARGE -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleLarge)
                        TextViewCompat.setTextAppearance(binding.tvMiddle, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.creditLineFullTitle)
                        binding.tvMiddle.text = context.getString(ResourceIds2.noOrderDescription)
                    }
                    else -> {}
                }
            }
            // WAITING writes the checking views instead of the value views: the small pair for
            // SMALL and MEDIUM, and the large pair for LARGE.
            CreditLineState.WAITING -> {
                when (newSize) {
                    BaseWidgetView.WidgetSize.SMALL -> {
                        TextViewCompat.setTextAppearance(binding.tvSmallCheckingTitle, ResIdsTextual.widgetTitleSmall)
                        TextViewCompat.setTextAppearance(binding.tvSmallCheckingSubtitle, ResIdsTextual.widgetSubtitle)
                        binding.tvSmallCheckingTitle.text = context.getString(ResourceIds2.creditLineShortTitle)
                        binding.tvSmallCheckingSubtitle.text = context.getString(ResourceIds2.waitingSubtitle)
                    }
                    BaseWidgetView.WidgetSize.MEDIUM -> {
                        TextViewCompat.setTextAppearance(binding.tvSmallCheckingTitle, ResIdsTextual.widgetTitleMedium)
                        TextViewCompat.setTextAppearance(binding.tvSmallCheckingSubtitle, ResIdsTextual.widgetSubtitle)
                        binding.tvSmallCheckingTitle.text = context.getString(ResourceIds2.creditLineTitle)
                        binding.tvSmallCheckingSubtitle.text = context.getString(ResourceIds2.waitingSubtitle)
                    }
                    BaseWidgetView.WidgetSize.LARGE -> {
                        TextViewCompat.setTextAppearance(binding.tvLargeCheckingTitle, ResIdsTextual.widgetTitleLarge)
                        TextViewCompat.setTextAppearance(binding.tvLargeCheckingSubtitle, ResIdsTextual.widgetSubtitle)
                        binding.tvLargeCheckingTitle.text = context.getString(ResourceIds2.creditLineTitle)
                        binding.tvLargeCheckingSubtitle.text = context.getString(ResourceIds2.waitingDescription)
                    }
                    else -> {}
                }
            }
            // The three approved states render identical texts at every size.
            CreditLineState.APPROVED, CreditLineState.APPROVED_WITH_ERROR,
            CreditLineState.APPROVED_SOFT_REJECT -> {
                when (newSize) {
                    BaseWidgetView.WidgetSize.SMALL -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleSmall)
                        TextViewCompat.setTextAppearance(binding.tvLeftBottom, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.creditLineShortTitle)
                        binding.tvLeftBottom.text = context.getString(ResourceIds2.approvedSubtitle)
                    }
                    BaseWidgetView.WidgetSize.MEDIUM -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleMedium)
                        TextViewCompat.setTextAppearance(binding.tvLeftBottom, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.creditLineTitle)
                        binding.tvLeftBottom.text = context.getString(ResourceIds2.approvedSubtitle)
                    }
                    BaseWidgetView.WidgetSize.LARGE -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleLarge)
                        TextViewCompat.setTextAppearance(binding.tvMiddle, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.creditLineFullTitle)
                        binding.tvMiddle.text = context.getString(ResourceIds2.approvedDescription)
                    }
                    else -> {}
                }
            }
            CreditLineState.DETAILS -> {
                when (newSize) {
                    BaseWidgetView.WidgetSize.SMALL -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleSmall)
                        TextViewCompat.setTextAppearance(binding.tvLeftBottom, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.creditLineShortTitle)
                        binding.tvLeftBottom.text = context.getString(ResourceIds2.detailsSubtitle)
                    }
                    BaseWidgetView.WidgetSize.MEDIUM -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleMedium)
                        TextViewCompat.setTextAppearance(binding.tvLeftBottom, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.creditLineTitle)
                        binding.tvLeftBottom.text = context.getString(ResourceIds2.detailsSubtitle)
                    }
                    BaseWidgetView.WidgetSize.LARGE -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleLarge)
                        TextViewCompat.setTextAppearance(binding.tvMiddle, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.creditLineFullTitle)
                        binding.tvMiddle.text = context.getString(ResourceIds2.detailsDescription)
                    }
                    else -> {}
                }
            }
            // The amount comes from the viewModel field, not from the state argument. This works
            // because every caller stores the field before rendering. formatAmount gets true at
            // all sizes; only the surrounding string resource changes.
            CreditLineState.MIN_PAYMENT -> {
                when (newSize) {
                    BaseWidgetView.WidgetSize.SMALL -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleSmall)
                        TextViewCompat.setTextAppearance(binding.tvLeftBottom, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.creditLineShortTitle)
                        binding.tvLeftBottom.text = context.getString(ResourceIds2.minPaymentSmall, MoneyFormatter.formatAmount(viewModel?.minPayment, true))
                    }
                    BaseWidgetView.WidgetSize.MEDIUM -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleMedium)
                        TextViewCompat.setTextAppearance(binding.tvLeftBottom, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.creditLineTitle)
                        binding.tvLeftBottom.text = context.getString(ResourceIds2.minPaymentMedium, MoneyFormatter.formatAmount(viewModel?.minPayment, true))
                    }
                    BaseWidgetView.WidgetSize.LARGE -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleLarge)
                        TextViewCompat.setTextAppearance(binding.tvMiddle, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.creditLineFullTitle)
                        binding.tvMiddle.text = context.getString(ResourceIds2.minPaymentLarge, MoneyFormatter.formatAmount(viewModel?.minPayment, true))
                    }
                    else -> {}
                }
            }
            // KZN_OFFER uses the same title and subtitle at every size. Only the text appearance
            // changes, and at LARGE the subtitle goes into tvMiddle.
            CreditLineState.KZN_OFFER -> {
                when (newSize) {
                    BaseWidgetView.WidgetSize.SMALL -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleSmall)
                        TextViewCompat.setTextAppearance(binding.tvLeftBottom, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.kznOfferTitle)
                        binding.tvLeftBottom.text = context.getString(ResourceIds2.kznOfferSubtitle)
                    }
                    BaseWidgetView.WidgetSize.MEDIUM -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleMedium)
                        TextViewCompat.setTextAppearance(binding.tvLeftBottom, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.kznOfferTitle)
                        binding.tvLeftBottom.text = context.getString(ResourceIds2.kznOfferSubtitle)
                    }
                    BaseWidgetView.WidgetSize.LARGE -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleLarge)
                        TextViewCompat.setTextAppearance(binding.tvMiddle, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.kznOfferTitle)
                        binding.tvMiddle.text = context.getString(ResourceIds2.kznOfferSubtitle)
                    }
                    else -> {}
                }
            }
            // At SMALL and MEDIUM, unlike the other states, the details string goes in the top
            // line and a title goes below it, with a different title resource for each of the two
            // sizes.
            CreditLineState.KZN_DETAILS -> {
                when (newSize) {
                    BaseWidgetView.WidgetSize.SMALL -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleSmall)
                        TextViewCompat.setTextAppearance(binding.tvLeftBottom, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.detailsSubtitle)
                        binding.tvLeftBottom.text = context.getString(ResourceIds2.creditLineShortTitle)
                    }
                    BaseWidgetView.WidgetSize.MEDIUM -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleMedium)
                        TextViewCompat.setTextAppearance(binding.tvLeftBottom, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.detailsSubtitle)
                        binding.tvLeftBottom.text = context.getString(ResourceIds2.kznTitle)
                    }
                    BaseWidgetView.WidgetSize.LARGE -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleLarge)
                        TextViewCompat.setTextAppearance(binding.tvMiddle, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.kznOfferSubtitle)
                        binding.tvMiddle.text = context.getString(ResourceIds2.detailsDescription)
                    }
                    else -> {}
                }
            }
            // Amounts are formatted the same way as in MIN_PAYMENT. SMALL reuses the short
            // credit-line title, while MEDIUM and LARGE use other title resources.
            CreditLineState.KZN_MIN_PAYMENT -> {
                when (newSize) {
                    BaseWidgetView.WidgetSize.SMALL -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleSmall)
                        TextViewCompat.setTextAppearance(binding.tvLeftBottom, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.creditLineShortTitle)
                        binding.tvLeftBottom.text = context.getString(ResourceIds2.minPaymentSmall, MoneyFormatter.formatAmount(viewModel?.minPayment, true))
                    }
                    BaseWidgetView.WidgetSize.MEDIUM -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleMedium)
                        TextViewCompat.setTextAppearance(binding.tvLeftBottom, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.kznTitle)
                        binding.tvLeftBottom.text = context.getString(ResourceIds2.minPaymentMedium, MoneyFormatter.formatAmount(viewModel?.minPayment, true))
                    }
                    BaseWidgetView.WidgetSize.LARGE -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleLarge)
                        TextViewCompat.setTextAppearance(binding.tvMiddle, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.kznOfferSubtitle)
                        binding.tvMiddle.text = context.getString(ResourceIds2.minPaymentLarge, MoneyFormatter.formatAmount(viewModel?.minPayment, true))
                    }
                    else -> {}
                }
            }
            // REJECT follows the approved states' title pattern (short, regular, then full title),
            // paired with the reject subtitle or description.
            CreditLineState.REJECT -> {
                when (newSize) {
                    BaseWidgetView.WidgetSize.SMALL -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleSmall)
                        TextViewCompat.setTextAppearance(binding.tvLeftBottom, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.creditLineShortTitle)
                        binding.tvLeftBottom.text = context.getString(ResourceIds2.rejectSubtitle)
                    }
                    BaseWidgetView.WidgetSize.MEDIUM -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleMedium)
                        TextViewCompat.setTextAppearance(binding.tvLeftBottom, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.creditLineTitle)
                        binding.tvLeftBottom.text = context.getString(ResourceIds2.rejectSubtitle)
                    }
                    BaseWidgetView.WidgetSize.LARGE -> {
                        TextViewCompat.setTextAppearance(binding.tvLeftTop, ResIdsTextual.widgetTitleLarge)
                        TextViewCompat.setTextAppearance(binding.tvMiddle, ResIdsTextual.widgetSubtitle)
                        binding.tvLeftTop.text = context.getString(ResourceIds2.creditLineFullTitle)
                        binding.tvMiddle.text = context.getString(ResourceIds2.rejectDescription)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Runs after the viewModel initializer, which sets the field directly without calling the
     * setter, so no render happens during construction. The constructor's view state is not stored
     * in viewModel, which stays null until onViewModelChanged or updateView.
     */
    init {
        val inflater = LayoutInflater.from(context)
        // Passing this with attach set to true adds the inflated layout as a child of the widget,
        // before injection runs.
        binding = AlvaLixBinding.inflate(inflater, this, true)
        // The constructor's view state reaches only this factory for the component; nothing else
        // in this class reads it.
        WelreraApplication.getComponent().alvaLixWidgetComponentFactory().create(AlvaLixPresenterFactory(alvaLixViewModel)).inject(this)
    }
}
