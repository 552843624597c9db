/*
 * Shows bank account rows in a RecyclerView and turns a tap on a row into navigation. The
 * constructor injects dependencies, builds the adapter with a debounced click handler and sets up
 * a single-column grid with item animations off. The presenter delivers rows through
 * showBankAccounts, which calls the registered listener, makes the view visible when it has more
 * than one row, and diffs the rows into the adapter. showBalanceList instead waits for the next
 * global layout, animates the list to its measured height, and then sets visibility and the expand
 * or collapse state. A tap goes through onAccountSelected, which picks account details, card
 * activation handling or virtual card creation, depending on which fields of the row are set.
 */
package welrera.ru.commonapp.ui.main.page.account.accountsview

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accounts2.AccountItem
import app.accounts2.AccountItem2
import app.accounts2.AccountItemDiffCallback
import app.card2.CardForActivationDto
import app.card2.CardStatus
import app.dispatch.IntentHelper
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil
import app.resources.ResourceIds
import app.ui.binding.DetailCardBinding
import app.ui.binding.RecyclerListBinding2
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.navControllerFor
import navigation.viewNavController
import javax.inject.Provider
import io.reactivex.Completable
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.card.createcard.CardType
import welrera.ru.commonapp.ui.card.createcard.CreateCardHostFragment
import welrera.ru.commonapp.ui.main.dashboard.IBottomNavigationSetup
import welrera.ru.commonapp.ui.main.page.account.CurrencyItem
import welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost.BankAccountHostFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardsFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.CardsParams
import welrera.ru.commonapp.utils.ViewHeightAnimator
import welrera.ru.commonapp.utils.setDebounceClickListener
import welrera.ru.design.extensions.show
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankCard
import welrera.ru.utils.MoneyFormatter
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import requisites2.AccountTransitionNames
import ui.adapter.list.ListAdapter2
import visibility.toVisibility

class AccountsView : ConstraintLayout, BankAccountsView {

    /**
     * The binding is inflated with this view as parent, and property initializers run before the
     * constructor body, so the RecyclerView is already there when the constructor configures it.
     */
    private val binding: RecyclerListBinding2 =
        RecyclerListBinding2.inflate(LayoutInflater.from(context), this)

    /**
     * Starts as a no-op, so showBankAccounts can call it whether or not setBankAccountListener was
     * ever called.
     */
    private var bankAccountListener: (List<AccountItem>) -> Unit = EmptyBankAccountsListener

    private lateinit var accountsAdapter: ListAdapter2<AccountItem>

    /**
     * Stays null until initMvpDelegate runs.
     */
    private var presenterDelegate: ViewDelegateHolder? = null

    @Inject
    lateinit var intentStarter: IntentHelper

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Injection comes first so that intentStarter, navigationManager and presenterProvider are
        // set before any click or presenter lookup can use them.
        WelreraApplication.component
            .accountsViewComponent()
            .inject(this)

        val adapter = ListAdapter2<AccountItem>()
        // A tap with a null view is ignored. The row's bank account cache key is passed along with
        // the row's amount, title and number views, and rows without a bank account get an empty
        // key.
        adapter.setDebounceClickListener { view, _, item, _ ->
            if (view != null) {
                val itemBinding = DetailCardBinding.bind(view)
                val amount = itemBinding.accountAmountTextView
                val title = itemBinding.accountTitleTextView
                val number = itemBinding.accountNumberTextView
                val key = item.accountData?.bankAccount?.cacheKey ?: ""
                val tNames = AccountTransitionNames(amount, title, number, key)
                onAccountSelected(tNames, item!!)
            }
        }
        // Stable ids must be declared before the adapter is attached, which happens below;
        // RecyclerView rejects this call once the adapter has observers.
        adapter.setHasStableIds(true)
        this.accountsAdapter = adapter

        binding.recyclerView.layoutManager = object : GridLayoutManager(context, 1) {
            override fun supportsPredictiveItemAnimations() = false
        }
        // Nested scrolling is off, so the list does not scroll on its own inside an enclosing
        // scroller.
        binding.recyclerView.isNestedScrollingEnabled = false

        binding.recyclerView.adapter = this.accountsAdapter
        // With no item animator, diff updates change rows without animation; height changes are
        // animated separately by HeightAnimation.
        binding.recyclerView.itemAnimator = null
    }

    /**
     * Expanding and collapsing feed the values 0 to 180, or 180 to 0, through ViewHeightAnimator
     * with AnimatedValueListener as the update callback.
     */
    private fun expandList() {
        animateSizeChanging(0, 180)
    }

    private fun collapseList() {
        animateSizeChanging(180, 0)
    }

    /**
     * Holds only when the view is GONE and has at least two rows: GONE with one row stays hidden,
     * and INVISIBLE with three rows is not changed here.
     */
    private fun shouldBeVisible(size: Int) =
            visibility == View.GONE && size > 1

    private fun animateSizeChanging(from: Int, to: Int) {
        ViewHeightAnimator.animateValue(from, to, AnimatedValueListener)
    }

    private fun handleCardStatus(item: CardForActivationDto) {
        // For waiting or failed activation, the chooser opens only if the card was transferred to
        // this user. An existing card opens a dialog keyed by cardId, or by an empty id. A card on
        // confirmation navigates to card creation, and the card holder is added to the arguments
        // only for a head of company. Any other status does nothing.
        when (item.getCardStatus()) {
            CardStatus.ACTIVATION_WAITING, CardStatus.ACTIVATION_ERROR -> {
                if (item.isTransferedForThisUser) {
                    intentStarter.openWithChooser(context, item.requestId, navigationManager)
                    presenter.onCardForActivation(item)
                }
            }
            CardStatus.EXISTS -> {
                intentStarter.openWithDialog(context, item.cardId ?: "", navigationManager)
                presenter.onCardForActivation(item)
            }
            CardStatus.ON_CONFIRMATION -> {
                val args: Bundle
                if (item.isHeadOfCompany) {
                    args = CreateCardHostFragment.requestArgs(item.requestId, item.isVirtual, item.paymentNetwork, item.cardHolder)
                } else {
                    args = CreateCardHostFragment.requestArgs(item.requestId, item.isVirtual, item.paymentNetwork)
                }
                val navController = navControllerFor(context)
                navigationManager.execute(NavigationCommand(navController, ResourceIds.createCardHostFragment, args))
            }
            else -> { }
        }
    }

    /**
     * Opens card creation preset to a virtual card.
     */
    private fun openVirtualCardCreation() {
        val args = CreateCardHostFragment.cardArgs(CardType.VIRTUAL)
        val navController = navControllerFor(context)
        navigationManager.execute(NavigationCommand(navController, ResourceIds.createCardDestination, args))
    }

    override fun showBalanceList(banks: List<AccountItem2>, state: BankAccountsView.CollapsingState?) {
        // The listener is one-shot: on the next layout pass it removes itself, animates the list
        // to its measured height, and only at the end of the animation sets visibility from the
        // row count. It then collapses on Collapsed and expands on any other state, including
        // null. Only banks.size is used here.
        val listener = (binding.recyclerView.viewTreeObserver.run {
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    animateHeightChange {
                        this@AccountsView.visibility = (banks.size > 1).toVisibility()
                        when (state) {
                            BankAccountsView.CollapsingState.Collapsed -> collapseList()
                            else -> expandList()
                        }
                    }
                }
            }
        })
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        if (shouldBeVisible(banks.size)) {
            show()
        }
    }

    /**
     * Wraps the parent Moxy delegate together with this view and keeps it in presenterDelegate.
     */
    fun initMvpDelegate(parentDelegate: MvpDelegate<*>) {
        presenterDelegate = ViewDelegateHolder(this, parentDelegate)
    }

    @InjectPresenter
    lateinit var presenter: BankAccountsPresenter

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Moxy calls this to create the presenter, so the instance comes from the injected Provider
     * set up in the constructor.
     */
    @ProvidePresenter
    fun providePresenter(): BankAccountsPresenter = presenterProvider.get()

    @Inject
    lateinit var presenterProvider: Provider<BankAccountsPresenter>

    fun setTotalBalanceContext(totalBalanceContext: CurrencyItem) {
        presenter.bindTotalBalanceContext(totalBalanceContext)
    }

    override fun showBankAccounts(bankAccounts: List<AccountItem>, state: BankAccountsView.CollapsingState?) {
        // The listener sees the new rows before the adapter is updated.
        bankAccountListener(bankAccounts)
        // This layout listener only removes itself on the first layout pass after the call.
        val listener = (binding.recyclerView.viewTreeObserver.run {
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        if (shouldBeVisible(bankAccounts.size)) {
            show()
        }
        // The argument is an Adapter rather than a List, so this resolves to the private overload,
        // which just makes sure the adapter is attached.
        setAdapterIfChanged(accountsAdapter)
        // FastAdapterDiffUtil compares the current itemList with the new rows through
        // AccountItemDiffCallback and applies only the changes.
        FastAdapterDiffUtil.set(accountsAdapter.itemList, bankAccounts, AccountItemDiffCallback())
    }

    /**
     * Shows the given rows in this view's own list, as showBankAccounts does.
     */
    fun setAdapterIfChanged(bankAccountItems: List<AccountItem>) {
        // The collapsing state is passed as null.
        showBankAccounts(bankAccountItems, null)
    }

    private fun setAdapterIfChanged(adapter: RecyclerView.Adapter<*>) {
        // Reassigning the same adapter would make RecyclerView drop and rebind all its views, so
        // it is skipped.
        if (binding.recyclerView.adapter == adapter) return
        binding.recyclerView.adapter = adapter
    }

    /**
     * Only the last listener set is kept.
     */
    fun setBankAccountListener(bankAccountListener: (List<AccountItem>) -> Unit) {
        this.bankAccountListener = bankAccountListener
    }

    private object EmptyBankAccountsListener : (List<AccountItem>) -> Unit {
        override fun invoke(items: List<AccountItem>) {

        }
    }

    private object AnimatedValueListener : (ValueAnimator) -> Unit {
        override fun invoke(valueAnimator: ValueAnimator) {
            // The animator must produce Int values, or this cast throws ClassCastException.
            val value = valueAnimator.animatedValue as Int
        }
    }

    /**
     * The Completable is cold: each subscription hands a new emitter to
     * clearSharedPreferencesAsync, which decides when it completes or fails.
     */
    fun createCompletable(): Completable {
        return Completable.create { presenter.clearSharedPreferencesAsync(it) }
    }

    private fun animateHeightChange(callback: () -> Unit) {
        val prevHeight = binding.recyclerView.height
        // Measuring with the exact current width and an unspecified height gives the full content
        // height of the list, whatever its current layout params are.
        binding.recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val nextHeight = binding.recyclerView.measuredHeight
        // The animation changes the height by a signed delta, so it can grow or shrink the list. A
        // delta of 0 still runs for the 50 ms base, and the callback still fires.
        val targetHeight = nextHeight - prevHeight
        val heightAnimation = HeightAnimation(prevHeight, targetHeight, this)
        heightAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                callback()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        // Duration grows with the height change in dp, plus a 50 ms base
        val px = Math.abs(targetHeight).toFloat()
        val density = context.resources.displayMetrics.density
        // For example, growing from 0 to 360 px at density 2 gives 50 + 0.5 × 360 / 2 = 140 ms.
        val duration = ((50f + 0.5f * px / density).toInt()).toLong()
        // The accelerate interpolator starts the change slowly and speeds it up toward the end.
        heightAnimation.interpolator = AccelerateInterpolator()
        heightAnimation.duration = duration
        binding.recyclerView.startAnimation(heightAnimation)
    }

    /**
     * The hosting context must implement IBottomNavigationSetup, or the cast throws. Loading is
     * cleared before navigating to the cards screen with the cards and account id.
     */
    override fun showCardsForAccount(cards: ArrayList<BankCard>, id: String) {
        (context as IBottomNavigationSetup).setLoading(false)
        val args = CardsFragment.args(CardsParams(cardsInfo = cards, bankAccountId = id))
        findNavController().navigate(ResourceIds.cardsDestination, args)
    }

    private fun onAccountSelected(transitionNames: AccountTransitionNames, item: AccountItem) {
        // The checks run in a fixed order: a bank account opens details, otherwise a card for
        // activation is handled, otherwise a virtual card request opens creation, and otherwise
        // nothing happens.
        item.accountData?.bankAccount?.let {
            if (it.bankCode == "Examplebank") openAccountDetails(it)
            else openAccountDetails(it)
        }?: run {
            item.cardForActivation?.let {
                handleCardStatus(it)
            }?: run {
                if (item.isVirtualCardRequest) {
                    openVirtualCardCreation()
                }
            }
        }
    }

    private fun openAccountDetails(bankAccount: BankAccount) {
        // The balance shown is effective minus reserved, so 1000 effective with 250 reserved shows
        // 750. reservedForPayments must be non-null, or this throws.
        val balance = bankAccount.effectiveBalance - bankAccount.reservedForPayments!!
        val formattedBalance = MoneyFormatter.formatWithCurrencySymbol(balance, bankAccount.currency, true)
        // The presenter hears about the selection before navigation starts.
        presenter.onBankAccountSelected(bankAccount)
        val accountArgs = BankAccountHostFragment.newArguments(bankAccount.cacheKey, bankAccount.accountName, BankAccount.getMaskedNumber(bankAccount.number), formattedBalance!!, null)
        // The controller is taken from the context, and the view's own controller is used when the
        // context is null.
        val navController = context?.let { navControllerFor(it) } ?: viewNavController(this)
        navigationManager.execute(NavigationCommand(navController, ResourceIds.bankAccountHostDestination, accountArgs))
    }

    /**
     * Sets the list height directly on each animation frame; willChangeBounds returning true tells
     * the animation system that layout bounds change.
     */
    private class HeightAnimation(
        val startHeight: Int,
            val deltaHeight: Int,
            val accountsView: AccountsView
    ) : Animation() {

        override fun willChangeBounds(): Boolean {
            return true
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // For example, starting at 100 with a delta of 200, half way (0.5) gives 200. The last
            // frame leaves the layout params at the final height.
            val value = startHeight + (deltaHeight * interpolatedTime).toInt()
            val layoutParams = accountsView.binding.recyclerView.layoutParams

            layoutParams.width = MATCH_PARENT
            layoutParams.height = value
            accountsView.binding.recyclerView.invalidate()
            // requestLayout is needed for the new layout params to take effect on this frame.
            accountsView.binding.recyclerView.requestLayout()
        }
    }
}
