/*
 * Shows a contact card screen: received and sent amounts, company name, extra per-account amounts,
 * a transactions list, a warning footer, a check-result banner and toolbar actions. The fragment
 * is the Moxy view for CardContactPresenter, which pushes data through the CardContactView
 * callbacks. User taps go back to the presenter or become NavigationManager commands. onPreCreate
 * must run first, because injection fills presenterProvider, which providePresenter needs. The
 * binding exists only between onCreateView and onDestroyView, and screenState lets onStart reopen
 * the requisites sheet.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.view

import io.reactivex.disposables.Disposable

import app.ui.binding.HomeScreenBinding2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.setFragmentResultListener

import app.dialogs.MessageDialog
import app.injection.account.ObdatorFilter
import app.payments.format.PaymentUtils
import app.account.PaymentScreenMode
import app.evmeren.PointOwnerType
import app.wellero.PaymentsNavigator
import app.contact.InfoContactParams
import app.contacts.card.CardContactModule
import app.analytics5.CheckingPartnersOpenedEvent
import download.storage.FileStorage as AccountHelper

import company.ObdatorDetails

import javax.inject.Provider

import javax.inject.Inject

import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager

import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.checkingObdator.CheckingObdatorFragment
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.presenter.CardContactPresenter
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.info.InfoContact
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostFragment
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentParams
import welrera.ru.commonapp.ui.refillAccount.refillDetail.RefillDetailFragment
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsView
import welrera.ru.commonapp.ui.transactionspager.shared.TransactionsFilterFactory
import welrera.ru.commonapp.utils.MenuUtils
import welrera.ru.design.extensions.visibleOr
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.disposeIfNotDisposed

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Every CardContactView callback here writes into the binding, so the presenter may only call them
 * while a view exists.
 */
class CardContactFragment : BaseFragment(), CardContactView {

    /**
     * Used only by providePresenter, so Moxy gets a presenter built from the component that
     * onPreCreate injects.
     */
    @Inject
    lateinit var presenterProvider: Provider<CardContactPresenter>

    @Inject
    lateinit var accountHelper: AccountHelper

    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: CardContactPresenter

    /**
     * Null before onCreateView and after onDestroyView; requireBinding throws on null, so view
     * work outside that window fails loudly.
     */
    private var binding: HomeScreenBinding2? = null

    /**
     * Created in onViewCreated and dropped in onDestroyView; showConfirmDialog uses a safe call,
     * so nothing is shown while it is null.
     */
    private var dialog: MessageDialog? = null
    /**
     * Holds the last card toggle animation so onDestroyView can strip its listener, whose end
     * callback would otherwise call requireBinding after the binding is cleared.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Disposed in onDestroyView if set.
     */
    private var subscription: Disposable? = null

    /**
     * Reads the InfoContactParams that createArguments stores under "PARAMS". From Android 13 the
     * typed getSerializable is used, and before that an untyped read with a safe cast. Missing
     * arguments or a value of another type both end in null and throw IllegalStateException on
     * first access.
     */
    private val paramsLazy = lazy {
        arguments?.let {

            val params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                it.getSerializable(
                    "PARAMS",
                    InfoContactParams::class.java
                )
            } else {
                it.getSerializable("PARAMS")
                        as? InfoContactParams
            }

            params
        } ?: error("Missing InfoContactParams in arguments.")
    }

    /**
     * DEFAULT or REQUISITES. It is set by showRequisitesDialog, reset by the sheet's cancel
     * listener, and read in onStart.
     */
    private var screenState = ScreenState.DEFAULT

    private val params by paramsLazy

    /**
     * The first touch of params happens here, so bad arguments fail at creation. The obdator and
     * the full params go into CardContactModule before the fields are injected.
     */
    override fun onPreCreate() {
        val obdator = params.obdator

        WelreraApplication.getComponent()
            .cardContactComponent(CardContactModule(obdator, params))
            .inject(this)
    }

    /**
     * Passes showDetails on as hideComponentWithMultipleAccount, so true hides the payment and
     * refresh rows and the action button.
     */
    override fun fillLayout(
        getAmount: Double,
        getCurrencyCode: String,
        sentAmount: Double,
        sentCurrencyCode: String,
        companyName: String,
        showDetails: Boolean
    ) {
        showBalancesAndCompany(
            getAmount,
            getCurrencyCode,
            sentAmount,
            sentCurrencyCode,
            companyName,
            showDetails
        )
    }

    override fun setupMenu(accountIsCurrent: Boolean) {
        setMenuItemsEnabled(accountIsCurrent)
    }

    /**
     * Builds refill arguments for this obdator card, with null as the second argument, and
     * navigates to the refill_details destination from this fragment.
     */
    override fun goToInvoiceActivity(obdatorDetails: ObdatorDetails) {
        val args = RefillDetailFragment.createForObdatorCard(
            obdatorDetails,
            null
        )

        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.fromFragment(this),
                R.id.refill_details,
                args
            )
        )
    }

    /**
     * ObdatorFilter takes bankCode first, then obdatorId. The list only uses the pending filter,
     * and it shares this fragment's mvpDelegate. Each call appends another AllTransactionsView to
     * secondBlock without removing earlier ones.
     */
    override fun initTransactions(obdatorId: String, bankCode: String) {
        val obdator = ObdatorFilter(bankCode, obdatorId)
        val filterFactory = TransactionsFilterFactory(obdator)
        val pendingProvider = filterFactory.pendingFilter()

        val transactions = AllTransactionsView(
            requireContext(),
            obdator,
            pendingProvider,
            mvpDelegate
        )

        // Full width and content height, with an offset_16 gap above the list.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.topMargin = resources.getDimensionPixelOffset(R.dimen.offset_16)

        requireBinding().secondBlock.addView(transactions, params)
    }

    /**
     * Toggles contentFrame through visibleOr, which maps the Boolean to a visibility value.
     */
    fun setProgressVisible(visible: Boolean) {
        requireBinding().contentFrame.visibility = visible.visibleOr()
    }

    /**
     * The warning text is parsed as HTML before display, so tags in it are rendered rather than
     * shown.
     */
    override fun showWarning(warningText: String) {
        val binding = requireBinding()
        binding.footerBlock.visibility = View.VISIBLE
        binding.footerText.text = Html.fromHtml(warningText)
    }

    override fun hideWarning() {
        requireBinding().footerBlock.visibility = View.GONE
    }

    /**
     * Only action_info follows the flag; every other item is forced enabled. Enabled icons get
     * alpha 255 and disabled ones 0. For example, false disables action_info and hides its icon,
     * while requisites stays enabled and visible. Both icons are then re-tinted.
     */
    fun setMenuItemsEnabled(enabled: Boolean) {
        val menu = requireBinding().toolbar.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            item.isEnabled = if (item.itemId == R.id.action_info) enabled
            else true

            with(item) {
                if (isEnabled) this.icon?.alpha = 0xFF
                else this.icon?.alpha = 0x00
            }
        }

        MenuUtils.tintMenuIcon(context, menu, R.id.action_info)
        MenuUtils.tintMenuIcon(context, menu, R.id.requisites)
    }

    /**
     * Disables every item. The alpha is integer math: 0xFF / 255 is 1, times 100 is 100 out of
     * 255.
     */
    override fun disableMenu() {
        requireBinding().toolbar.menu.let { menu ->
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                item.isEnabled = false
                item.icon?.alpha = 0xFF / 255 * 100
            }
        }
    }

    override fun showLoading(isShow: Boolean) {
        setProgressVisible(isShow)
    }

    /**
     * The binding is assigned before setupToolbar because that method reads it through
     * requireBinding. attachToRoot is false because the caller attaches the returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = HomeScreenBinding2.inflate(inflater, container, false)

        setupToolbar()

        return requireBinding().root
    }

    /**
     * The title is blank and the navigation icon acts as back. The click listener handles
     * action_info and requisites itself and returns true even when presenter.obdatorCard2 is null,
     * so such taps are consumed with no effect. Other items fall through to onOptionsItemSelected.
     */
    private fun setupToolbar() {
        setHasOptionsMenu(true)
        val toolbar = requireBinding().toolbar
        with(toolbar) {
            title = ""
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            inflateMenu(R.menu.list_overflow)

            setOnMenuItemClickListener {
                when (it.itemId) {

                    R.id.action_info -> {
                        if (presenter.obdatorCard2 != null) {
                            presenter.trackContactLayer()
                            // Inside with(toolbar) this refers to the toolbar, so navigation is
                            // resolved from that view, not from the fragment.
                            navigationManager.navigate(
                                NavigationCommand(
                                    NavigationHelper.fromView(this),
                                    R.id.action_payments_info
                                )
                            )
                        }
                        true
                    }

                    R.id.requisites -> {
                        if (presenter.obdatorCard2 != null) {
                            showRequisitesDialog()
                        }
                        true
                    }
                    else -> onOptionsItemSelected(it)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reopen the requisites sheet if it was showing and is no longer attached
        if (screenState == ScreenState.REQUISITES &&
            requireActivity().supportFragmentManager.findFragmentByTag("obdator") == null
        ) {
            showRequisitesDialog()
        }
    }

    /**
     * Listeners are removed before the binding is nulled, so a running hide animation cannot reach
     * requireBinding in onAnimationEnd.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.disposeIfNotDisposed()
        animatorSet?.removeAllListeners()
        animatorSet = null
        binding = null
        dialog = null
    }

    /**
     * Each time the menu is prepared the presenter is asked to refresh the card state; super is
     * not called.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        presenter.updateCardState()
    }

    /**
     * Maps the home id to back navigation and leaves anything else to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed(); true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @ProvidePresenter
    fun providePresenter(): CardContactPresenter = presenterProvider.get()

    fun setCompanyName(nameCompany: String) {
        requireBinding().secondLabel.text = nameCompany
    }

    /**
     * Shows the received amount in headerText, formatted with its currency symbol.
     */
    fun setGetAmount(getAmount: Double, currency: String) {
        with(requireBinding()) {
            headerText.text = MoneyFormatter.formatWithCurrencySymbol(
                getAmount,
                currency,
                true
            )
        }
    }

    /**
     * Shows the sent amount in captionText, formatted the same way as the received amount.
     */
    fun setSentAmount(sentAmount: Double, currency: String) {
        with(requireBinding()) {
            captionText.text = MoneyFormatter.formatWithCurrencySymbol(
                sentAmount,
                currency,
                true
            )
        }
    }

    /**
     * Sets both amounts and the company name. Rows are only ever hidden here, so a later call with
     * false does not make them visible again.
     */
    fun showBalancesAndCompany(
        getAmount: Double,
        getCurr: String,
        sentAmount: Double,
        sentCurr: String,
        nameCompany: String,
        hideComponentWithMultipleAccount: Boolean
    ) {
        setGetAmount(getAmount, getCurr)
        setSentAmount(sentAmount, sentCurr)
        setCompanyName(nameCompany)
        if (hideComponentWithMultipleAccount) {
            with(requireBinding()) {
                secondRow.visibility = View.GONE
                actionButton.visibility = View.GONE
                firstRow.visibility = View.GONE
            }
        }
    }

    /**
     * Listeners, the dialog and the fragment-result listener are set up once the view exists,
     * since all three depend on it or on the fragment's context.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()
        initProgressDialog()
        registerResultListener()
    }

    private fun initProgressDialog() {
        dialog = MessageDialog(requireContext(), cancelable = true)
    }

    /**
     * secondRow starts a payment, firstRow reports card details opened, actionButton toggles the
     * rows, and titleText opens the obdator check screen.
     */
    private fun bindClickListeners() {
        with(requireBinding()) {
            secondRow.setOnClickListener { startPayment() }
            firstRow.setOnClickListener { refreshCard() }
            actionButton.setOnClickListener { toggleActions() }
            titleText.setOnClickListener { openCheckingObdator() }
        }
    }

    /**
     * Shows titleText alone and hides the banner, after resetting thirdBlock's position.
     */
    override fun showJalsaLiaButton() {
        applyBannerTopMargin()
        with(requireBinding()) {
            titleText.visibility = View.VISIBLE
            bannerView.visibility = View.GONE
        }
    }

    /**
     * The banner's action opens the confirmation dialog; titleText stays visible next to the
     * banner.
     */
    override fun showCheckResult(
        description: String,
        notificationType: NotificationBannerView.NotificationType,
        fileUrl: String
    ) {
        applyBannerTopMargin()
        with(requireBinding()) {
            bannerView.visibility = View.VISIBLE
            titleText.visibility = View.VISIBLE

            bannerView.Builder().apply {
                setDescription(description)
                type = notificationType
                actionListener = { showConfirmDialog() }
            }.show()
        }
    }

    /**
     * Replaces thirdBlock's layout params on each call: full width, height 1 px, placed below
     * secondBlock with a 20 dp top margin converted to pixels. At a density of 2.0 that is a 40 px
     * margin.
     */
    @Suppress("MagicNumber")
    private fun applyBannerTopMargin() {
        with(requireBinding()) {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                1
            ).apply {
                val offsetPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    resources.displayMetrics
                )

                setMargins(0, offsetPx.toInt(), 0, 0)
                addRule(
                    RelativeLayout.BELOW,
                    R.id.secondBlock
                )
            }

            thirdBlock.layoutParams = params
        }
    }

    /**
     * The single button uses the shared DismissDialog, so pressing it just closes the dialog.
     */
    private fun showConfirmDialog() {
        dialog?.showWithDefaultIcon(
            getString(R.string.btnImOk),
            getString(R.string.txtRequestIsSended),
            textButton = getString(R.string.btnOk),
            buttonAction = DismissDialog.instance
        )
    }

    /**
     * The visibility of secondRow is the only toggle state. If it is GONE the rows are shown,
     * otherwise they are hidden.
     */
    private fun toggleActions() {
        if (requireBinding().secondRow.visibility == View.GONE) {
            animateCardVisibility(true)
        } else {
            animateCardVisibility(false)
        }
    }

    /**
     * When showing, both rows are made visible before fading from 0 to 1 so the fade can be seen.
     * secondPanel and bannerPanel fade out and the button turns from 0 to 135 degrees. Hiding runs
     * the reverse, and the rows stay visible until the set ends. The panels only change alpha and
     * are never set GONE.
     */
    private fun animateCardVisibility(show: Boolean) {
        val binding = requireBinding()

        val firstRowAnimation: ObjectAnimator
        val secondRowAnimation: ObjectAnimator
        val secondPanelAnimation: ObjectAnimator
        val firstPanelAnimation: ObjectAnimator
        val rotationAnimation: ObjectAnimator

        if (show) {
            binding.secondRow.visibility = View.VISIBLE
            binding.firstRow.visibility = View.VISIBLE

            firstRowAnimation = ObjectAnimator.ofFloat(
                binding.secondRow,
                View.ALPHA,
                0f,
                1f
            )
            secondRowAnimation = ObjectAnimator.ofFloat(
                binding.firstRow,
                View.ALPHA,
                0f,
                1f
            )
            secondPanelAnimation = ObjectAnimator.ofFloat(
                binding.secondPanel,
                View.ALPHA,
                1f,
                0f
            )

            firstPanelAnimation = ObjectAnimator.ofFloat(
                binding.bannerPanel,
                View.ALPHA,
                1f,
                0f
            )

            rotationAnimation = ObjectAnimator.ofFloat(
                binding.actionButton,
                View.ROTATION,
                0f,
                135f
            )
        } else {
            firstRowAnimation = ObjectAnimator.ofFloat(
                binding.secondRow,
                View.ALPHA,
                1f,
                0f
            )
            secondRowAnimation = ObjectAnimator.ofFloat(
                binding.firstRow,
                View.ALPHA,
                1f,
                0f
            )
            secondPanelAnimation = ObjectAnimator.ofFloat(
                binding.secondPanel,
                View.ALPHA,
                0f,
                1f
            )
            firstPanelAnimation = ObjectAnimator.ofFloat(
                binding.bannerPanel,
                View.ALPHA,
                0f,
                1f
            )
            rotationAnimation = ObjectAnimator.ofFloat(
                binding.actionButton,
                View.ROTATION,
                135f,
                0f
            )
        }

        // All five animators run together for 200 ms, and the field is pointed at the new set each
        // time.
        animatorSet = AnimatorSet().apply {
            playTogether(
                firstRowAnimation,
                secondRowAnimation,
                secondPanelAnimation,
                firstPanelAnimation,
                rotationAnimation
            )
            duration = 200

            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // The rows are removed from layout only after a hide finishes; doing it
                    // earlier would cut off the fade-out.
                    override fun onAnimationEnd(animation: Animator) {
                        if (!show) {
                            requireBinding().secondRow.visibility = View.GONE
                            requireBinding().firstRow.visibility = View.GONE
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                }
            )

            start()
        }
    }

    /**
     * Listens under CHECKING_OBDATOR_REQUEST_KEY. A missing CHECKING_OBDATOR_RESULT_KEY reads as
     * false, and only true makes the presenter re-check the feature.
     */
    private fun registerResultListener() {
        setFragmentResultListener(
            "CHECKING_OBDATOR_REQUEST_KEY",
            { _, bundle ->
                val result =
                    bundle.getBoolean("CHECKING_OBDATOR_RESULT_KEY")
                if (result) {
                    presenter.checkFeatureEnabled()
                }
            }
        )
    }

    /**
     * Indices 0, 1 and 2 map to sendAdd1, sendAdd2 and sendAdd3. Any other value, such as 5 or -1,
     * writes to sendAdd1.
     */
    override fun fillAdditionalSentLayout(
        currency: String,
        bankAmount: Double,
        accountIndex: Int
    ) {
        when (accountIndex) {
            0 -> showAmount(requireBinding().sendAdd1, bankAmount, currency)

            1 -> {
                showAmount(requireBinding().sendAdd2, bankAmount, currency)
            }

            2 -> showAmount(requireBinding().sendAdd3, bankAmount, currency)

            else -> showAmount(requireBinding().sendAdd1, bankAmount, currency)
        }
    }

    /**
     * Same mapping for received amounts: 0 to 2 go to receiveAdd1 to receiveAdd3, and anything
     * else goes to receiveAdd1.
     */
    override fun fillAdditionalGetLayout(
        currency: String,
        bankAmount: Double,
        accountIndex: Int
    ) {
        when (accountIndex) {
            0 -> showAmount(requireBinding().receiveAdd1, bankAmount, currency)

            1 -> showAmount(requireBinding().receiveAdd2, bankAmount, currency)

            2 -> showAmount(requireBinding().receiveAdd3, bankAmount, currency)

            else -> showAmount(requireBinding().receiveAdd1, bankAmount, currency)
        }
    }

    /**
     * Makes the view visible before setting the formatted amount, so each filled slot shows once
     * written.
     */
    private fun showAmount(view: TextView, bankAmount: Double, currencyCode: String) {
        view.run {
            visibility = View.VISIBLE
            text = MoneyFormatter.formatWithCurrencySymbol(
                bankAmount,
                currencyCode,
                true
            )
        }
    }

    /**
     * The state is set before the sheet is shown, so onStart knows to reopen it. Only cancelling
     * the sheet resets it to DEFAULT.
     */
    private fun showRequisitesDialog() {
        screenState = ScreenState.REQUISITES

        val sheet = InfoContact.newInstance(
            presenter.obdatorCard2
        )

        // The tag must stay "obdator"; onStart looks the sheet up by this tag to decide whether
        // to reopen it.
        sheet.show(requireActivity().supportFragmentManager, "obdator")
        sheet.setCancelListener {
            screenState = ScreenState.DEFAULT
        }
    }

    /**
     * Reads the check model from the presenter and records a NEW_CHECK event before navigating. It
     * passes the INN, OGRN and short name with needToUpdateObdatorData set to false. A result
     * posted under the request key is handled by registerResultListener.
     */
    private fun openCheckingObdator() {
        val data = presenter.checkingObdatorModel
        presenter.trackCardEvent(CheckingPartnersOpenedEvent.CheckingPartnersType.NEW_CHECK)

        val params = CheckingObdatorFragment.createArguments(
            inn = data.inn,
            ogrn = data.ogrn,
            shortName = data.shortCompanyName,
            needToUpdateObdatorData = false
        )
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.fromFragment(this),
                R.id.checking_obdator_destination,
                params
            )
        )
    }

    private fun startPayment() {
        // Supported obdator types open the newer payment flow with a derived category; all
        // others go through PaymentHostFragment in "new" mode with only the obdator id.
        if (PaymentsNavigator.supportsPaymentType(presenter.obdatorType)) {
            PaymentsNavigator.openFromView(
                context = requireContext(),
                actionId = R.id.cardContactFragment,
                openedFrom = PointOwnerType.Unknown,
                paymentAction = PaymentScreenMode.NEW_PAYMENT,
                paymentCategory = PaymentUtils.toPaymentCategory(presenter.obdatorType),
                obdatorId = presenter.obdatorId
            )
        } else {
            // Positional arguments: only the second, "new", and the fourth, the obdator id, are
            // filled; the rest are null.
            val paymentParams = PaymentParams(
                null,
                "new",
                null,
                presenter.obdatorId,
                null,
                null
            )
            val args = PaymentHostFragment.createArguments(
                paymentParams
            )
            navigationManager.navigate(
                NavigationCommand(
                    NavigationHelper.fromFragment(this),
                    R.id.action_new_payment,
                    args
                )
            )
        }
        // Tracked after either branch, so each payment start is recorded once.
        presenter.trackObdatorInteraction()
    }

    private fun refreshCard() {
        presenter.onCardDetailsOpened()
    }

    /**
     * Throws NullPointerException when called outside the view lifecycle.
     */
    private fun requireBinding() = binding!!

    /**
     * A function object that dismisses the dialog it receives. The private constructor leaves
     * instance as the only copy.
     */
    private class DismissDialog private constructor() :
        (Dialog) -> Unit {

        override fun invoke(dialog: Dialog) {
            dialog.dismiss()
        }

        companion object {
            val instance = DismissDialog()
        }
    }

    companion object Factory {
        /**
         * Writes under "PARAMS", the same key paramsLazy reads, so the two must change together.
         */
        fun createArguments(params: InfoContactParams): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("PARAMS", params)
            return bundle
        }
    }

    /**
     * Tracks whether the requisites sheet should be showing, so it can be restored in onStart.
     */
    private enum class ScreenState {
        DEFAULT,
        REQUISITES
    }
}
