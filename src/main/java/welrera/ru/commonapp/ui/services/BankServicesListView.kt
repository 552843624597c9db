/*
 * Renders the bank services screen as a FrameLayout: two service lists, three fixed tiles and a
 * swipe-to-refresh, driven by a Moxy presenter attached to the parent delegate. Construction
 * injects dependencies, hooks the view into the delegate and then wires the adapters and click
 * handlers, in that order. Taps on list items go through handleServiceClick, which either
 * navigates directly or asks the presenter, then records an analytics event. The presenter answers
 * through the BankServicesListMvpView callbacks, which fill the lists, toggle their blocks, update
 * tile text, show errors or issue NavigationCommand calls on navigationManager.
 */
package welrera.ru.commonapp.ui.services

import app.analytics.agents.AgentsNavigation.AgentsStart
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.events.CreditType
import bank.service.BankService
import credit.line.ui.CreditLineState
import javax.inject.Provider
import javax.inject.Inject
import messaging.ChainFactory
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.baseRecyclerView.SpacingItemDecoration
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import app.ui.binding.BankServicesBinding
import app.ui.binding.ImageTextBinding
import welrera.ru.commonapp.ui.bankServices.common.adapter.BankServicesAdapter
import welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView
import welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListPresenter
import welrera.ru.commonapp.ui.bankServices.common.webview.BankServicesWebViewFragment
import welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestData
import welrera.ru.commonapp.ui.card.createcard.CardType
import welrera.ru.commonapp.ui.card.selectcard.SelectCardArgs
import welrera.ru.commonapp.ui.card.selectcard.SelectCardFragment
import welrera.ru.commonapp.ui.creditline.fragments.connectCreditLineFragment.ConnectCreditLineFragment
import welrera.ru.commonapp.ui.redesignrequisites.creditline.CreditLineFragment
import welrera.ru.commonapp.ui.sbp.QRPayFragment
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import visibility.toVisibility

/**
 * The only constructor takes a parent MvpDelegate, so this view cannot be inflated from XML, which
 * is what the suppressed lint check is about.
 */
@SuppressLint("ViewConstructor")
class BankServicesListView(context: Context, parentDelegate: MvpDelegate<*>) : FrameLayout(context),
    BankServicesListMvpView {

    @Inject
    lateinit var chainFactory: ChainFactory

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Read only in providePresenter, which Moxy calls when it needs a presenter for this view.
     */
    @Inject
    lateinit var presenterProvider: Provider<BankServicesListPresenter>

    /**
     * enabledServiceAdapter feeds servicesList and disabledServiceAdapter feeds secondList. Both
     * are assigned in setupViews, and both send clicks to handleServiceClick.
     */
    private lateinit var enabledServiceAdapter: BankServicesAdapter
    private lateinit var disabledServiceAdapter: BankServicesAdapter

    @InjectPresenter
    lateinit var presenter: BankServicesListPresenter


    /**
     * Inflated and attached during property initialization, which runs before the init block
     * below, so setupViews can already use it.
     */
    private val binding: BankServicesBinding =
        BankServicesBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Wraps the serviceOne tile so that applyNewCardDescription can replace its title text.
     */
    private val contentBinding: ImageTextBinding = ImageTextBinding.bind(binding.serviceOne)

    init {
        // Injection runs first so that presenterProvider and navigationManager are set before the
        // delegate holder can ask for the presenter and before any click handler can fire.
        WelreraApplication.getComponent().bankServicesListInjector().inject(this)
        ViewDelegateHolder(this, parentDelegate)
        setupViews()
    }

    /**
     * Uses a single-column vertical staggered grid with auto-measure and no fixed size, so the
     * list's height follows its content. The horizontal spacing is passed twice and the vertical
     * spacing twice to SpacingItemDecoration. Returns the new adapter for the caller to keep.
     */
    private fun setupAdapter(list: RecyclerView): BankServicesAdapter {
        val serviceLayoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        serviceLayoutManager.isAutoMeasureEnabled = true
        list.layoutManager = serviceLayoutManager
        list.setHasFixedSize(false)

        val serviceAdapter = BankServicesAdapter(::handleServiceClick)
        list.adapter = serviceAdapter

        val marginHorizontal = resources.getDimensionPixelSize(R.dimen.services_spacing_horizontal)
        val marginVertical = resources.getDimensionPixelSize(R.dimen.services_spacing_vertical)
        list.addItemDecoration(
            SpacingItemDecoration(
                marginHorizontal, marginHorizontal, marginVertical, marginVertical
            )
        )

        return serviceAdapter
    }

    private fun openWebView(bankService: BankService, fromDialog: Boolean) {
        // Opened from a dialog, the web view always shows the SytaVel page
        val url = if (fromDialog) "sytavel/" else bankService.serviceUrlLanding
        // The last flag is true only when productName equals the KZN credit type; a MODUL_CREDIT
        // product, for example, passes false.
        val bundle = BankServicesWebViewFragment.createArgs(
            url, getServiceTitle(bankService), bankService.productSystem,
            bankService.productGroup, bankService.productName == CreditType.KZN.creditType
        )
        val command = NavigationCommand(NavigationHelper.from(this), R.id.bankServicesWebView, bundle)
        navigationManager.navigate(command)
    }

    /**
     * The swipe indicator is cleared as soon as the reload is requested, not when it finishes; the
     * loading state is shown separately through setLoading.
     */
    private fun onRefresh() {
        presenter.loadServices()
        binding.refresh.isRefreshing = false
    }

    private fun handleServiceClick(bankService: BankService) {
        // QRPay and the credit products go back through the presenter. LorriRio and BelriTra open
        // their screens directly, and any other product opens its landing page in the web view.
        when (bankService.productName) {
            "QRPay" -> presenter.openService(bankService)
            "LorriRio" -> openQrPay()
            "BelriTra" -> openBelriTraScreen()
            // Both credit types share one branch and are handled by the presenter's
            // onServiceAction.
            CreditType.KZN.creditType, CreditType.MODUL_CREDIT.creditType -> {
                presenter.onServiceAction(bankService)
            }

            else -> openWebView(bankService, false)
        }
        // Runs after every branch, so each tap is tracked whichever screen it opens.
        presenter.trackServiceClick(bankService)
    }

    /**
     * A service whose name equals the temporary offer title is shown under the SytaVel title. Any
     * other name passes through unchanged.
     */
    private fun getServiceTitle(bankService: BankService): String {
        return if (bankService.name == resources.getString(R.string.temporarily_offer_title)) {
            resources.getString(R.string.modul_pay_title)
        } else {
            bankService.name
        }
    }

    private fun openQrPay() {
        val bundle = QRPayFragment.buildArgs(AgentsStart)
        val command = NavigationCommand(NavigationHelper.from(this), R.id.qrPayFragment, bundle)
        navigationManager.navigate(command)
    }

    private fun openBelriTraScreen() {
        val command = NavigationCommand(NavigationHelper.from(this), R.id.belriTraActivity)
        navigationManager.navigate(command)
    }

    private fun openConnectCreditLine(widgetType: CreditLineState, cardName: String?) {
        val bundle = ConnectCreditLineFragment.createArguments(widgetType, cardName)
        val command =
            NavigationCommand(NavigationHelper.from(this), R.id.connectCreditLineFragment, bundle)
        navigationManager.navigate(command)
    }

    /**
     * Passes only closeLayerCaseError, so the other select-card parameters take the defaults
     * declared in BankServicesListMvpView.
     */
    private fun showDefaultState() {
        navigateToSelectCardFragment(closeLayerCaseError = true)
    }

    /**
     * Builds both lists, then the debounced tile handlers. serviceOne asks the presenter about
     * ordering a card, and serviceTwo opens the QR pay terms through navigationManager.
     * serviceThree navigates through findNavController() instead of navigationManager.
     */
    private fun setupViews() {
        enabledServiceAdapter = setupAdapter(binding.servicesList)
        disabledServiceAdapter = setupAdapter(binding.secondList)

        binding.refresh.setOnRefreshListener {
            onRefresh()
        }

        binding.serviceOne.setDebouncedClickListener {
            presenter.onCardOrderClick()
        }

        binding.serviceTwo.setDebouncedClickListener {
            navigationManager.navigate(
                NavigationCommand(NavigationHelper.from(this), R.id.qrPayTermsFragment)
            )
        }

        binding.serviceThree.setDebouncedClickListener {
            findNavController().navigate(R.id.singBIPay_fragment)
        }
    }

    override fun showCreditLanding(bankService: BankService) {
        openWebView(bankService, false)
    }

    /**
     * An empty list hides the block without clearing the adapter, so the previous items remain in
     * it while hidden. A non-empty list is submitted together with the presenter's isShowSytaVel
     * flag.
     */
    override fun appendDisabledServicesList(disabledList: List<BankService>) {
        if (disabledList.isNotEmpty()) {
            disabledServiceAdapter.submitContent(disabledList, presenter.isShowSytaVel())
            setDisabledVisible(true)
        } else {
            setDisabledVisible(false)
        }
    }

    /**
     * A null maxPercent leaves the tile's current text unchanged. Otherwise the value becomes the
     * format argument of available_percent, and the result is written to newPercent inside
     * serviceThree.
     */
    override fun setDescriptionDeposit(maxPercent: Double?) {
        if (maxPercent != null) {
            val percentTitle = resources.getString(R.string.available_percent, maxPercent)
            binding.serviceThree.findViewById<TextView>(R.id.newPercent).text = percentTitle
        }
    }

    override fun showSytaVelPage(bankService: BankService) {
        val command = NavigationCommand(NavigationHelper.from(this), R.id.addAccountFragment)
        navigationManager.navigate(command)
    }

    override fun showCreditDetails(creditLineId: String) {
        val bundle = CreditLineFragment.createArgs(creditLineId)
        val navigationCommand = NavigationCommand(
            NavigationHelper.from(this), R.id.creditLineFragment, bundle
        )
        navigationManager.navigate(navigationCommand)
    }

    override fun showSytaVelLanding(bankService: BankService) {
        openWebView(bankService, true)
    }

    override fun showCreditRequestScreen(widgetType: CreditLineState, cardName: String?) {
        openConnectCreditLine(widgetType, cardName)
    }

    /**
     * messageRes must be a string resource id; getString throws Resources.NotFoundException for
     * any other value.
     */
    override fun applyNewCardDescription(messageRes: Int) {
        contentBinding.title.text = resources.getString(messageRes)
    }

    override fun setLoading(loading: Boolean) {
        binding.loading.visibility = loading.toVisibility()
    }

    override fun showQRPayPage(bankService: BankService) {
        val command = NavigationCommand(NavigationHelper.from(this), R.id.qrPayFragment)
        navigationManager.navigate(command)
    }

    override fun showCreditCardActivity() {
        showDefaultState()
    }

    override fun showQRPayLanding(bankService: BankService) {
        openWebView(bankService, false)
    }

    /**
     * Reaches the NavController through the activity's nav_host_fragment, so context must be an
     * AppCompatActivity or the cast throws ClassCastException. If that fragment is not found, the
     * safe calls skip navigation without an error. The parameters are renamed into SelectCardArgs;
     * for example, plasticPreferred becomes isMarketCard and allowVirtual becomes
     * isOpenPlasticShowcase.
     */
    override fun navigateToSelectCardFragment(
        requestData: CardRequestData?,
        plasticPreferred: Boolean,
        cardId: String?,
        cardType: CardType?,
        allowVirtual: Boolean,
        closeLayerCaseError: Boolean
    ) {
        (context as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.findNavController()?.navigate(
                R.id.selectCardFragment,
                SelectCardFragment.createArguments(
                    SelectCardArgs(
                        cardExpirationParams = requestData,
                        isMarketCard = plasticPreferred,
                        requestId = cardId,
                        cardType = cardType,
                        isOpenPlasticShowcase = allowVirtual,
                        isCloseLayerCaseError = closeLayerCaseError
                    )
                )
            )
    }

    override fun showError(
        title: String?,
        message: String,
        actionMessage: String?,
        action: ((NotificationBanner) -> Unit)?
    ) {
        // The action label and callback are set together only when actionMessage is non-null, so
        // an action passed without a label is dropped. The title is set only when it is given.
        NotificationBanner(context).Builder().apply {
            setType(NotificationBannerView.NotificationType.ERROR)
            setMessage(message)
            actionMessage?.let {
                setActionLabel(it)
                setActionCallback(action)
            }
            title?.let(::setTitle)
        }.show(true)
    }

    @ProvidePresenter
    fun providePresenter(): BankServicesListPresenter {
        return presenterProvider.get()
    }

    /**
     * Follows the same pattern as the disabled list: an empty list only hides bottomBlock and
     * leaves the adapter's previous content in place.
     */
    override fun appendEnabledServicesList(enabledList: List<BankService>) {
        if (enabledList.isNotEmpty()) {
            enabledServiceAdapter.submitContent(enabledList, presenter.isShowSytaVel())
            setEnabledVisible(true)
        } else {
            setEnabledVisible(false)
        }
    }

    fun setDisabledVisible(visible: Boolean) {
        binding.topBlock.visibility = visible.toVisibility()
    }

    fun setEnabledVisible(visible: Boolean) {
        binding.bottomBlock.visibility = visible.toVisibility()
    }
}
