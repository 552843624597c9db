/*
 * Runs the screen for one bank account: a header with title, amount and masked number, an action
 * panel, a card preview, and a content area below the app bar. onCreate reads the account
 * arguments, from the fragment or else from the activity's intent extras, and injects the
 * presenter. The presenter then drives the screen through the BankAccountsView callbacks.
 * showConfirmation or showNotice fills the content area with an account page or an
 * all-transactions list. The app bar's collapse state sets elevations, background fades and
 * whether swipe-to-refresh is allowed. A refresh reloads whichever content view exists.
 * Subscriptions are disposed on pause and on destroyView, and onStop drops the tab and page
 * references so they are rebuilt later.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment

import app.prirovo.PriroVoFeature

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.transition.Transition
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import bankaccounts.BankAccountArgs

import by.kirich1409.viewbindingdelegate.viewBinding

import app.collapsing.AppBarStateListener
import app.collapsing.CollapsingState

import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager

import app.injection.account.BankAccountFilter

import app.dispatch.IntentHelper

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Provider

import logging.warnThrowable

import mainpages.PageComponent

import welrera.ru.baseComponent.BaseFragment
import welrera.ru.baseComponent.FirstAttachListener
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.CommonApplication as Injector
import welrera.ru.commonapp.customView.renriVanView.CardDesignMapper
import welrera.ru.commonapp.databinding.FragmentBankAccountBinding
import welrera.ru.commonapp.ui.main.behavor.BelowAnchorBehavor
import welrera.ru.commonapp.ui.main.page.account.AccountPageView
import welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost.BankAccountHostFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardsFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.CardsParams
import welrera.ru.commonapp.ui.redesignrequisites.creditline.CreditLineFragment
import welrera.ru.commonapp.ui.redesignrequisites.overdraft.OverdraftFragment
import welrera.ru.commonapp.ui.transactionsFilter.FilteredTransactionsFragment
import welrera.ru.commonapp.ui.transactionspager.TransactionsTabLayout
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsView
import welrera.ru.commonapp.ui.transactionspager.shared.TransactionsFilterFactory
import welrera.ru.commonapp.utils.ViewHeightAnimator
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.toVisibility
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import welrera.ru.repository.bankaccounts.datamodel.BankCard
import welrera.ru.repository.bankaccounts.datamodel.CardDesign
import welrera.ru.repository.bankaccounts.datamodel.PaymentType
import welrera.ru.utils.disposeIfNotDisposed

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import requisites2.AccountTransitionNames
import requisites2.BackPressListener
import requisites2.BankAccountPresenterFactory

/**
 * Implements the presenter's view interface and BackPressListener. The Moxy presenter comes from
 * providePresenter, which reads presenterProvider, so the injection in onCreate has to run before
 * the presenter is requested.
 */
class BankAccountFragment : BaseFragment(R.layout.fragment_bank_account), BankAccountsView, BackPressListener {

    @InjectPresenter
    lateinit var presenter: welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment.BankAccountPresenter

    /**
     * Assigned by the injection in onCreate, and read only by providePresenter.
     */
    lateinit var presenterProvider: Provider<welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment.BankAccountPresenter>
    lateinit var intentHelper: IntentHelper
    /**
     * Read only by showTitle. Because it is lateinit, it must be assigned before that callback
     * runs.
     */
    lateinit var navigationManager: NavigationManager

    /**
     * Bound to the fragment's current view. The view != null guards in the app bar and animation
     * code keep it from being read once the view is gone.
     */
    private val binding by viewBinding(FragmentBankAccountBinding::bind)

    private var subscription: Disposable? = null
    /**
     * Holds the all-transactions loader started by a swipe refresh. Each refresh overwrites it,
     * and it is disposed in onDestroyView.
     */
    private var transactionsSubscription: Disposable? = null
    /**
     * Holds the Completable of the latest refresh. onPause disposes it and also clears the
     * spinner; onDestroyView disposes it as well.
     */
    private var refreshSubscription: Disposable? = null

    /**
     * Set only when onViewCreated postponed the enter transition because the header arguments were
     * incomplete. showRequisites reads it to decide whether to start that transition.
     */
    private var enterTransitionPostponed: Boolean = false

    /**
     * Created once by showConfirmation and set back to null in onStop. A later showConfirmation
     * then builds a new one and removes any stale tab layout from the coordinator.
     */
    private var transactionsTabLayout: TransactionsTabLayout? = null
    /**
     * Created by showConfirmation, anchored below the tab layout, and refreshed rather than
     * rebuilt while the reference is non-null.
     */
    private var accountPageView: AccountPageView? = null
    /**
     * Created by each showNotice call. The swipe refresh uses it only when accountPageView is
     * null.
     */
    private var allTransactionsView: AllTransactionsView? = null

    /**
     * Holds the last state reported by the app bar listener. It starts as Expanded, so
     * swipe-to-refresh is allowed before the first offset callback arrives.
     */
    private var collapsingState: CollapsingState = CollapsingState.Expanded

    /**
     * Read from the current transactionsTabLayout on every access; null while there is none.
     */
    private val transitionDrawable: TransitionDrawable?
        get() = transactionsTabLayout?.background as? TransitionDrawable

    /**
     * Assumes this fragment sits inside a NavHostFragment, which sits inside a
     * BankAccountHostFragment; either cast throws if it does not. Because the value is lazy, the
     * lookup happens on first use, once the fragment is attached.
     */
    private val hostFragment: BankAccountHostFragment by lazy {
        val navParent: NavHostFragment = parentFragment as NavHostFragment
        return@lazy navParent.parentFragment as BankAccountHostFragment
    }

    /**
     * Fades the tab and filter backgrounds forward over 300 ms and raises the tab, app bar and
     * search box to app_bar_elevation. The tab and app bar elevations change only while a tab
     * layout exists.
     */
    private fun onAppBarCollapsed() {
        transactionsTabLayout?.let { tabLayout ->
            transitionDrawable?.startTransition(300)
            ViewCompat.setElevation(tabLayout, resources.getDimensionPixelSize(R.dimen.app_bar_elevation).toFloat())
            ViewCompat.setElevation(binding.appbar, resources.getDimensionPixelSize(R.dimen.app_bar_elevation).toFloat())
        }
        if (view != null) {
            filterLayoutDrawable()?.startTransition(300)
        }
        if (view != null) {
            ViewCompat.setElevation(binding.searchBoxAccountFragment, resources.getDimensionPixelSize(R.dimen.app_bar_elevation).toFloat())
        }
    }

    /**
     * Resets only the search box here. The tab and app bar elevations were already lowered when
     * expanding started.
     */
    private fun onAppBarExpanded() {
        if (view != null) {
            ViewCompat.setElevation(binding.searchBoxAccountFragment, 0f)
        }
    }

    /**
     * Mirrors onAppBarCollapsed: it reverses both 300 ms background fades and drops the tab, app
     * bar and search box back to zero elevation.
     */
    private fun onAppBarExpandingStarted() {
        transactionsTabLayout?.let { tabLayout ->
            transitionDrawable?.reverseTransition(300)
            ViewCompat.setElevation(tabLayout, 0f)
            ViewCompat.setElevation(binding.appbar, 0f)
        }
        ViewCompat.setElevation(binding.searchBoxAccountFragment, 0f)
        filterLayoutDrawable()?.reverseTransition(300)
    }

    /**
     * Animates the three header text sizes in pixels, from their start dimensions to their end
     * dimensions. The amount starts at once; the title and number start after 200 ms. The animator
     * callback reads each animated value as an Int. The method returns early when the fragment is
     * detached and skips any step whose view is gone.
     */
    private fun animateHeaderTextSizes() {
        if (activity == null) return
        if (view != null) {
            ViewHeightAnimator.animateValue(
                    resources.getDimensionPixelSize(R.dimen.account_amount_text_size_start),
                    resources.getDimensionPixelSize(R.dimen.account_amount_text_size_end),
                    { valueAnimator ->
                        binding.accountAmountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (valueAnimator.animatedValue as Int).toFloat())
                    })
        }
        if (view != null) {
            ViewHeightAnimator.animateValue(
                    resources.getDimensionPixelSize(R.dimen.account_title_text_size_start),
                    resources.getDimensionPixelSize(R.dimen.account_text_size_end),
                    { valueAnimator ->
                        binding.accountTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (valueAnimator.animatedValue as Int).toFloat())
                    }, startDelay = 200L)
        }
        if (view != null) {
            ViewHeightAnimator.animateValue(
                    resources.getDimensionPixelSize(R.dimen.account_number_text_size_start),
                    resources.getDimensionPixelSize(R.dimen.account_text_size_end),
                    { valueAnimator ->
                        binding.accountNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (valueAnimator.animatedValue as Int).toFloat())
                    }, startDelay = 200L)
        }
    }

    /**
     * Returns null when the filter layout's background is not a TransitionDrawable, and the
     * callers' ?. then skips the fade.
     */
    private fun filterLayoutDrawable(): TransitionDrawable? =
            binding.filterLayout.background as? TransitionDrawable

    /**
     * Shows the count label only for more than one card. For example, 3 cards gives cards_count
     * filled with "3"; a single card clears and hides the label.
     */
    private fun showCardsCount(cards: ArrayList<BankCard>) {
        val cardsCountText = binding.cardsCountText
        if (cards.size > 1) {
            cardsCountText.text = getString(R.string.cards_count, cards.size.toString())
            cardsCountText.show()
        } else {
            cardsCountText.text = ""
            cardsCountText.hide()
        }
    }

    /**
     * Uses the resource id that CardDesignMapper returns for the card design as the header image.
     */
    private fun showPhysicalCardDesign(it: BankCard) {
        val drawableId = CardDesignMapper.getDesignTextColor(it.cardDesign)
        binding.headerImage.setImageResource(drawableId)
    }

    /**
     * The list must not be empty, because first() throws otherwise; showAccounts returns early on
     * size 0. When the design maps to card_preview_alternate, the number uses
     * card_number_alternate; any other design uses card_number_default.
     */
    private fun showFirstCard(cards: ArrayList<BankCard>) {
        val selectedCard = cards.first()
        val activeDrawable = CardDesignMapper.getDesignTextColor(selectedCard.cardDesign)
        val colorId = if (activeDrawable == R.drawable.card_preview_alternate) {
            R.color.card_number_alternate
        } else {
            R.color.card_number_default
        }
        binding.accountCardButton.setImageResource(activeDrawable)

        with(binding.accountCardNumberText) {
            setTextColor(ContextCompat.getColor(requireContext(), colorId))
            text = BankAccount.getMaskedNumber(selectedCard.cardPanLastFour)
        }
    }

    // Replaces the previously attached content view below the given anchor
    private fun addBelowAnchor(
            view: View,
            anchor: View,
            compact: Boolean,
    ) {
        // Only one view carries VIEW_TAG at a time. The previous one is found by tag and removed,
        // and if it implements FirstAttachListener, its onFirstAttach is called.
        binding.coordinatorLayout.findViewWithTag<View>(VIEW_TAG)?.let {
            binding.coordinatorLayout.removeView(it)
            if (it is FirstAttachListener) {
                it.onFirstAttach()
            }
        }
        val lp = CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            behavior = BelowAnchorBehavor<View>(requireContext(), anchor)
            // The bottom margin is 2 steps when compact and 3 otherwise. With a step of 8 px, that
            // gives 16 px for the transactions list and 24 px for the account page.
            bottomMargin = if (compact) resources.getDimensionPixelOffset(R.dimen.account_bottom_margin_step) * 2 else resources.getDimensionPixelOffset(R.dimen.account_bottom_margin_step) * 3
        }
        view.tag = VIEW_TAG
        // Index 0 makes the view the first child, so it is drawn under the app bar and the later
        // children.
        binding.coordinatorLayout.addView(view, 0, lp)
    }

    /**
     * Hooks the header text animation onto the activity window's shared element enter transition;
     * without such a transition, the sizes are not animated. The listener removes itself on start
     * or cancel, so each call animates at most once.
     */
    private fun listenSharedElementTransition() {
        val sharedElementEnterTransition = requireActivity().window.sharedElementEnterTransition
        if (sharedElementEnterTransition != null) {
            sharedElementEnterTransition.addListener(object : Transition.TransitionListener {
                override fun onTransitionCancel(transition: Transition) {
                    transition.removeListener(this)
                }

                override fun onTransitionEnd(transition: Transition) = Unit

                override fun onTransitionStart(transition: Transition) {
                    animateHeaderTextSizes()
                    transition.removeListener(this)
                }

                override fun onTransitionPause(transition: Transition) = Unit

                override fun onTransitionResume(transition: Transition) = Unit

            })
        }
    }

    /**
     * Registered once per onCreate. Every result sent under HIDE_CARD_REQUEST shows a dismissable
     * success banner, and the result bundle is ignored.
     */
    private fun setHideCardResultListener() {
        setFragmentResultListener(HIDE_CARD_REQUEST) { _, _ ->
            NotificationBanner(requireContext()).Builder().apply {
                setType(NotificationBannerView.NotificationType.SUCCESS)
                setMessage(getString(R.string.card_hidden))
                setDismissable(true)
                show(true)
            }
        }
    }

    /**
     * Swipe-to-refresh is allowed only while the app bar is fully Expanded. Any other state
     * disables it and stops a running spinner.
     */
    private fun updateSwipeRefreshEnabled() {
        val enabled = collapsingState == CollapsingState.Expanded
        binding.swipeRefresh.isEnabled = enabled
        if (!enabled) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.loadIfUriPresent()
        // Reads the same key as onCreate, where arguments may already have been replaced by the
        // activity's extras.
        val bankAccountArgs: BankAccountArgs? = arguments?.getSerializable("ARG_BANK_ACCOUNT") as? BankAccountArgs

        // Falls back to an empty uri when there are no arguments. The uri is used only for the
        // header transition names.
        val bankAccountUri: String = bankAccountArgs?.bankAccountUri ?: ""


        // The actions view attaches to this fragment's Moxy delegate.
        binding.actionsView.attachDelegate(mvpDelegate)

        // All three header values are needed to draw the header at once. If any of them is
        // missing, the enter transition waits until showRequisites supplies the text.
        if (bankAccountArgs?.bankAccountTitle == null || bankAccountArgs.bankAccountAmount == null || bankAccountArgs.bankAccountNumber == null) {
            postponeEnterTransition()
            enterTransitionPostponed = true
        } else {
            val bankAccountTitle: String? = bankAccountArgs.bankAccountTitle
            val bankAccountAmount: String? = bankAccountArgs.bankAccountAmount
            val bankAccountNumber: String? = bankAccountArgs.bankAccountNumber

            // Assigns the shared element transition names to the header views
            AccountTransitionNames(
                    binding.accountAmountTextView, binding.accountTitleTextView, binding.accountNumberTextView, bankAccountUri
            )

            binding.accountTitleTextView.text = bankAccountTitle
            binding.accountAmountTextView.text = bankAccountAmount
            binding.accountNumberTextView.text = BankAccount.getMaskedNumber(bankAccountNumber ?: "")
            // Only this branch hooks the header size animation, because only here are the shared
            // element names assigned.
            listenSharedElementTransition()
        }
        binding.arrowBack.setOnClickListener {
            // Navigates up in the activity's nav host, not in the NavHostFragment that contains
            // this fragment.
            requireActivity().findNavController(R.id.nav_host_fragment).navigateUp()
        }

        // Every state is stored before dispatch, including the ones the when ignores. This keeps
        // updateSwipeRefreshEnabled in step with the app bar.
        binding.appbar.addOnOffsetChangedListener(AppBarStateListener(binding.collapsingToolbar) { _, _, state ->
            collapsingState = state
            when (state) {
                CollapsingState.Collapsed -> onAppBarCollapsed()
                CollapsingState.Expanded -> onAppBarExpanded()
                CollapsingState.ExpandingStarted -> onAppBarExpandingStarted()
                else -> {
                }
            }
            updateSwipeRefreshEnabled()
        })

        setupSwipeRefresh()
    }

    /**
     * Each pull clears badges and then wraps one refresh in a Completable. The account page is
     * preferred; the all-transactions loader is used only when no page exists. Both outcomes of
     * the outer subscription stop the spinner.
     */
    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            presenter.clearBadges()
            refreshSubscription = Completable.create { emitter ->
                accountPageView?.apply {
                    refresh(object : PageComponent.RefreshFinishListener {
                        override fun onFinish() {
                            emitter.onComplete()
                        }
                    })
                } ?: allTransactionsView?.apply {
                    // The loader is subscribed on the main thread. A failure is logged as a
                    // warning and still completes the emitter, so the spinner stops either way.
                    transactionsSubscription = createLoaderObservable(true)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                emitter.onComplete()
                            }, {
                                this@BankAccountFragment.warnThrowable(it)
                                emitter.onComplete()
                            })
                }
            }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                binding.swipeRefresh.isRefreshing = false
                            },
                            {
                                binding.swipeRefresh.isRefreshing = false
                                warnThrowable(it)
                            }
                    )
        }
    }

    /**
     * Actions are active and shown only for an account that is not closed. When the account lists
     * no fast payment actions, they default to BetweenAccount and CashInAtm. The refill entry is
     * shown whether or not the account is closed.
     */
    override fun showAccountState(bankAccount: BankAccount2, tittleText: Boolean) {
        binding.actionsView.setActive(bankAccount.isNotClosed)
        binding.actionsView.setExtraActionsVisible(tittleText)
        if (bankAccount.isNotClosed) {
            binding.actionsView.showActions(bankAccount, hostFragment, bankAccount.fastPaymentsActions ?: listOf(PaymentType.BetweenAccount, PaymentType.CashInAtm))
        }
        binding.actionsView.showRefillAccount(bankAccount, requireActivity().supportFragmentManager, this)
    }

    /**
     * Builds the tab layout and account page only when their references are null, as they are at
     * first and again after onStop. A later call with a page present only refreshes that page and
     * ignores when the refresh finishes.
     */
    override fun showConfirmation(bankAccountId: String, bankCode: String, isEas: Boolean) {

        if (transactionsTabLayout == null) {
            // A tab layout left in the coordinator from before onStop is removed first, so the new
            // one does not stack over it.
            val coordinator = binding.coordinatorLayout
            (0 until coordinator.childCount).map { coordinator.getChildAt(it) }
                    .filterIsInstance<TransactionsTabLayout>()
                    .forEach { coordinator.removeView(it) }
            transactionsTabLayout = TransactionsTabLayout.inflate(requireContext())
            // The tab gets a fixed height of transactions_tab_height and stays anchored below the
            // app bar.
            val layoutMaxHeight = resources.getDimensionPixelSize(R.dimen.transactions_tab_height)
            val layoutParams = CoordinatorLayout.LayoutParams(
                    CoordinatorLayout.LayoutParams.MATCH_PARENT,
                    layoutMaxHeight
            ).apply {
                behavior = BelowAnchorBehavor<View>(requireContext(), binding.appbar)
            }
            binding.coordinatorLayout.addView(transactionsTabLayout, 0, layoutParams)
        }

        if (accountPageView == null) {
            // The page is built with the tab layout it works with and is placed below that tab
            // with the wider, non-compact margin. It replaces any view already holding VIEW_TAG.
            accountPageView = AccountPageView(
                    requireContext(),
                    BankAccountFilter(bankCode, bankAccountId),
                    false,
                    isEas,
                    transactionsTabLayout!!,
                    mvpDelegate
            ).also {
                addBelowAnchor(it, transactionsTabLayout!!, false)
            }

        } else {
            accountPageView?.refresh(object : PageComponent.RefreshFinishListener {
                override fun onFinish() {
                    // ignore
                }
            })
        }
    }

    /**
     * The info icon is hidden unless a click handler is passed. The handler runs with the
     * fragment's context when the details row is tapped.
     */
    override fun showAdditional(amount: String, text: String, onClickListener: (Context.() -> Unit)?) {
        binding.detailsLayout.visibility = View.VISIBLE
        binding.accountNumberText.text = amount
        binding.bankNameText.text = text

        binding.addInfoIcon.visibility = View.GONE
        onClickListener?.let {
            binding.addInfoIcon.visibility = View.VISIBLE
            binding.detailsLayout.setOnClickListener {
                onClickListener.invoke(requireContext())
            }
        }
    }

    /**
     * Always shows the info icon and sets the handler on the details row, replacing any earlier
     * listener.
     */
    override fun showWithContext(onInfoClickListener: Context.() -> Unit) {
        binding.addInfoIcon.show()
        binding.detailsLayout.setOnClickListener {
            onInfoClickListener.invoke(requireContext())
        }
    }

    /**
     * Each call builds a new transactions list with the all-transactions filter for this account.
     * It is anchored below the app bar with the compact margin and replaces the view holding
     * VIEW_TAG, including an account page.
     */
    override fun showNotice(bankAccountId: String, bankCode: String) {
        val bankAccountFilter = BankAccountFilter(bankCode, bankAccountId)
        val filter = TransactionsFilterFactory(bankAccountFilter).allTransactionsFilter()
        allTransactionsView = AllTransactionsView(requireContext(), bankAccountFilter, filter, mvpDelegate)
        addBelowAnchor(allTransactionsView!!, binding.appbar, true)
    }

    override fun onResume() {
        super.onResume()
        // Asks the presenter to load the card list again on every resume, including after
        // returning from the cards screen.
        presenter.loadCardsList()
    }


    /**
     * Wires the search box to open the filtered transactions screen for this account. Each tap
     * first reports the opened screen to the presenter with the account id.
     */
    override fun showMessage(bankAccountId: String, bankCode: String) {
        val searchBoxBinding = binding.searchBoxAccountFragment.binding()
        val searchBoxIconLens = searchBoxBinding.searchBoxIconLens
        val searchBoxEditText = searchBoxBinding.searchBoxEditText
        // The box only opens the search screen: its field takes no focus, and a tap on it is the box's tap.
        searchBoxEditText.isFocusable = false
        searchBoxEditText.setOnClickListener { binding.searchBoxAccountFragment.performClick() }
        binding.searchBoxAccountFragment.setOnClickListener {
            presenter.trackOpenedScreen(bankAccountId)
            // Shared element transitions match views by these transition names, so the lens icon
            // and the field animate into the search screen.
            val extras = FragmentNavigatorExtras(
                    searchBoxIconLens to getString(R.string.transition_search_icon),
                    searchBoxEditText to getString(R.string.transition_search_edit_text)
            )
            findNavController().navigate(
                    R.id.action_bankAccount_to_filteredTransactions,
                    FilteredTransactionsFragment.createArgs(bankAccountId, bankCode),
                    null,
                    extras
            )
        }
    }


    /**
     * Fills the header with the given text as is, with no masking of the number. It starts the
     * enter transition only if onViewCreated postponed it. It then hides the list and the loader
     * and shows the toolbar.
     */
    override fun showRequisites(title: String, amount: String, number: String) {
        binding.accountTitleTextView.text = title
        binding.accountAmountTextView.text = amount
        binding.accountNumberTextView.text = number
        if (enterTransitionPostponed) {
            startPostponedEnterTransition()
        }
        binding.listLayout.visibility = View.GONE
        binding.toolBar.show()
        binding.loaderBankAccounts.hide()
    }


    /**
     * Shows the details list. The hint and the note with limitOrgName are visible only when isIP
     * is true.
     */
    override fun showRequisitesDetails(title: String, description: String, reasons: String, reasonTitle: String, limitOrgName: String, isIP: Boolean,
    ) {
        binding.listLayout.visibility = View.VISIBLE
        binding.thirdItemText.text = title
        binding.emptyText.text = reasonTitle
        binding.firstItemText.text = description
        binding.secondItemText.text = reasons

        binding.hintText.visibility = isIP.toVisibility()
        binding.noteText.visibility = isIP.toVisibility()
        binding.noteText.text = limitOrgName
    }


    override fun showRequisitesText(title: String) {
        binding.appBarTitle.text = title
    }

    /**
     * Returns the host to its start destination and then opens the card with the given id there.
     */
    override fun showToast(cardId: String) {
        hostFragment.popToStartDestination()
        hostFragment.openCard(cardId)
    }


    /**
     * The accent color comes from the first card's design, or from UNKNOWN when there are no
     * cards. The footer and header click, however, need a non-null, non-empty card list, since
     * first() and !! throw otherwise.
     */
    override fun showAccountCard(bankAccountInfo: BankAccount2) {
        hostFragment.popToStartDestination()
        val activeColor = CardDesignMapper.getDesignAccentColor(
                bankAccountInfo.cards?.firstOrNull()?.cardDesign ?: CardDesign.UNKNOWN)
        with(binding.footerText) {
            setTextColor(ContextCompat.getColor(requireContext(), activeColor))
            text = BankAccount.getMaskedNumber(bankAccountInfo.cards?.first()?.cardPanLastFour ?: "")
        }

        // Switches the header to physical card mode: the card container replaces the back arrow,
        // title, card button and card number.
        binding.physicalAccountCardContainer.show()
        binding.arrowBack.hide()
        binding.appBarTitle.hide()
        binding.accountCardButton.hide()
        binding.accountCardNumberText.hide()

        bankAccountInfo.cards?.firstOrNull()?.also { showPhysicalCardDesign(it) }
        val card = bankAccountInfo.cards!!.first()
        binding.headerImage.setOnClickListener {
            // Captures the first card, so a tap on the header always opens that card in the host.
            hostFragment.openCard(card.id)
        }

    }

    /**
     * Shows a long error toast and hides the loader, then calls hideLoader, which navigates up and
     * so leaves the screen.
     */
    override fun showError(it: Throwable) {
        Toast.makeText(requireContext(), getString(R.string.bank_account_load_error), Toast.LENGTH_LONG).show()
        binding.loaderBankAccounts.hide()
        hideLoader()
    }

    /**
     * Does nothing for an empty list. Otherwise it shows the count and the first card, and the
     * card button opens the cards screen with the whole list.
     */
    override fun showAccounts(cards: ArrayList<BankCard>) {
        if (cards.size == 0) return
        showCardsCount(cards)
        showFirstCard(cards)
        binding.accountCardContainer.show()
        binding.accountCardButton.setOnClickListener {
            findNavController().navigate(R.id.action_bankAccount_to_cards, CardsFragment
                    .cardsArgs(CardsParams(cardsInfo = cards)))
        }

    }

    /**
     * Hides the search box; hideDialog below shows it again.
     */
    override fun showEmptyState() {
        binding.searchBoxAccountFragment.hide()
    }

    override fun hideDialog() {
        binding.searchBoxAccountFragment.show()
    }

    /**
     * Despite its name, this navigates up in the activity's nav host instead of hiding a view.
     */
    override fun hideLoader() {
        requireActivity().findNavController(R.id.nav_host_fragment).navigateUp()
    }

    override fun showLoader() {
        binding.loaderBankAccounts.show()
    }

    /**
     * Hands the account, the activity's fragment manager and this fragment to the actions view for
     * its account views.
     */
    override fun showAccountOptions(bankAccountInfo: BankAccount2) {
        binding.actionsView.showBankAccountViews(bankAccountInfo, requireActivity().supportFragmentManager, this)
    }


    /**
     * Follows the same pattern as showAccountState, but shows the payment account section and
     * leaves the extra actions visibility unchanged.
     */
    override fun showAccountInfo(bankAccount: BankAccount2) {
        binding.actionsView.setActive(bankAccount.isNotClosed)
        if (bankAccount.isNotClosed) {
            binding.actionsView.showActions(bankAccount, hostFragment, bankAccount.fastPaymentsActions
                    ?: listOf(PaymentType.BetweenAccount, PaymentType.CashInAtm))
        }
        binding.actionsView.showPaymentAccount(bankAccount, requireActivity().supportFragmentManager, this)
    }

    override fun showSelectedAccount(bankAccount: BankAccount2) {
        // Without a currency, an empty one is passed.
        binding.actionsView.showCurrencyAccount(bankAccount, bankAccount.currency ?: "", requireActivity().supportFragmentManager, this)
    }

    override fun clearContent() {
        // Shows the overdraft fragment as a dialog on the activity's fragment manager, with no
        // tag.
        OverdraftFragment.newInstance().show(requireActivity().supportFragmentManager, null)
    }

    /**
     * Sends a navigation command to the credit line screen, built from this fragment with the
     * credit line id in its arguments.
     */
    override fun showTitle(creditLineId: String) {
        val bundle = CreditLineFragment.createArgs(creditLineId)
        val command = NavigationCommand(
                NavigationHelper.from(this),
                R.id.creditLineFragment,
                bundle
        )
        navigationManager.navigate(command)
    }


    /**
     * Arguments map by position, not by name: empty drives payments, title drives the refill sheet's B2B flag and
     * amount (an RKO card account, an individual's) drives the active state and the refill sheet's physical account.
     */
    override fun setButtonsEnabled(title: Boolean, amount: Boolean, empty: Boolean) {
        binding.actionsView.setPaymentsEnabled(empty)
        binding.actionsView.setTransfersEnabled(title)
        binding.actionsView.setActive(amount)
        binding.actionsView.isPhysicalAccount = amount
    }


    override fun showBankAccountDetails(bankAccount: BankAccount2) {
        // Hands the account to the actions view for its deposit account section.
        binding.actionsView.showDepositAccount(bankAccount, requireActivity().supportFragmentManager, this)
    }

    /**
     * Moxy calls this to create the presenter, so presenterProvider must already be injected.
     */
    @ProvidePresenter
    fun providePresenter(): welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment.BankAccountPresenter =
            presenterProvider.get()

    /**
     * Uses the activity's intent extras when the fragment has no arguments. The uri and action
     * come first from BankAccountArgs, then from plain string extras, and otherwise default to "".
     * The cardId comes only from BankAccountArgs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (arguments == null) {
            arguments = requireActivity().intent?.extras
        }
        val bankAccountArgs: BankAccountArgs? = arguments?.getSerializable("ARG_BANK_ACCOUNT") as? BankAccountArgs

        val bankAccountUri: String = bankAccountArgs?.bankAccountUri ?: arguments?.getString("bankAccountUri") ?: ""
        val action: String = bankAccountArgs?.action ?: arguments?.getString("action") ?: ""
        val cardId: String? = bankAccountArgs?.cardId
        // The presenter factory is built from these values and injected before super.onCreate, so
        // the provider is ready when the presenter is requested.
        Injector.getComponent().plus(BankAccountPresenterFactory(bankAccountUri, action, cardId)).inject(this)
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate, once for each creation of the fragment.
        setHideCardResultListener()
    }

    /**
     * Inflates the same layout passed to the BaseFragment constructor, without attaching it to the
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_bank_account, container, false)

    /**
     * Cancels an ongoing refresh and stops its spinner only if a refresh was started. It also
     * tells the actions view to dispose its requisites work.
     */
    override fun onPause() {
        super.onPause()
        refreshSubscription?.let {
            disposeIfNotDisposed(it)
            binding.swipeRefresh.isRefreshing = false
        }
        binding.actionsView.disposeRequisites()
    }

    /**
     * Drops only the references. The old views stay in the coordinator until showConfirmation
     * removes the tab by type and addBelowAnchor removes the page by tag.
     */
    override fun onStop() {
        super.onStop()
        transactionsTabLayout = null
        accountPageView = null
    }

    override fun onDestroy() {
        // Calls PriroVoFeature.onShow before the fragment's own destruction.
        PriroVoFeature.onShow()
        super.onDestroy()
    }

    /**
     * Disposes all three subscriptions before the view is torn down, so no callback touches the
     * binding afterwards.
     */
    override fun onDestroyView() {
        disposeIfNotDisposed(transactionsSubscription)
        disposeIfNotDisposed(subscription)
        disposeIfNotDisposed(refreshSubscription)
        super.onDestroyView()
    }

    companion object {
        /**
         * The fragment result key that a sender must use for the hidden-card banner to appear.
         */
        private const val HIDE_CARD_REQUEST = "HIDE_CARD_REQUEST"
        /**
         * A unique object, so findViewWithTag, which compares with equals, matches only the view
         * tagged by addBelowAnchor.
         */
        private val VIEW_TAG = Any()
    }
}
