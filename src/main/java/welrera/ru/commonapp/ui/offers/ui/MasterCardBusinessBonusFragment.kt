/*
 * Shows one bonus offer, passed in the fragment arguments, as a landing screen and hands the
 * user's connect request to a Moxy presenter, while the ErrorStateView callbacks show empty, error
 * and success results. onPreCreate pulls a DI component from ComponentRegistry and injects the
 * fields, onCreate logs an analytics event and builds the progress dialog, and onViewCreated wires
 * the toolbar, carousel, rule link and buttons before updateViews sets the final state from the
 * offer. Success ends in a dialog whose dismissal navigates back. Errors go either to a
 * notification banner or to a resolver chain.
 */
package welrera.ru.commonapp.ui.offers.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.analytics.events2.OpenedLandingEvent
import app.analytics6.CommandListener
import app.di2.ComponentRegistry
import app.dialogs.MessageDialog
import app.dispatch.IntentHelper
import app.messagedialog.MessageDialogView
import app.resources.R
import app.ui.binding.OnboardingBinding
import app.view.offers.ErrorStateView
import javax.inject.Provider
import javax.inject.Inject
import messaging.ChainFactory
import navigation.NavigationManager
import offer.ButtonState
import offer.Offer
import offers.OfferItem
import offers.di.OffersFragmentBinder
import ui.adapter.list.ListAdapter2
import visibility.toVisibility
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.ui.offers.presentation.presenter.MasterCardBusinessBonusPresenter
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.withRussianLocale
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.welrera.core.network.error.ApiError

class MasterCardBusinessBonusFragment : BaseFragment(), ErrorStateView {

    private var _binding: OnboardingBinding? = null
    /**
     * Non-null access to _binding, valid only between onCreateView and onDestroyView; outside that
     * window the !! throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenterProvider: Provider<MasterCardBusinessBonusPresenter>

    @InjectPresenter
    lateinit var presenter: MasterCardBusinessBonusPresenter

    @Inject
    lateinit var uiExceptionResolver: ChainFactory

    @Inject
    lateinit var analyticsTracker: CommandListener

    @Inject
    lateinit var intentStarter: IntentHelper

    @Inject
    lateinit var navigationManager: NavigationManager

    private var offersUiComponent: OffersFragmentBinder? = null
    private lateinit var progressDialog: MessageDialog
    /**
     * Lives as long as the fragment, not the view, so its items survive a view rebuild;
     * setupPopularOffers relies on that when it skips refilling.
     */
    private val adapter = ListAdapter2<OfferItem>()
    /**
     * Resolved once on first access. The arguments must hold an Offer under EXT_OFFER, as
     * createArguments builds them, or the cast throws.
     */
    private val offer: Offer by lazy { arguments?.getSerializable(EXT_OFFER) as Offer }

    companion object {
        private const val EXT_OFFER = "EXT_OFFER"
        fun createArguments(
            offer: Offer
        ) = bundleOf(EXT_OFFER to offer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent on every onCreate, so a recreated fragment logs the event again.
        analyticsTracker.onCommand(OpenedLandingEvent())
        // Needs a context, so it is built here; showEmpty, showError and showContent use it and
        // must not run before onCreate.
        progressDialog = MessageDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = OnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removes the observer registered in setupPopularOffers while binding is still set; after
        // _binding is nulled, binding would throw.
        adapter.unregisterAdapterDataObserver(binding.pageIndicator.adapterDataObserver)
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        showOfferTitle()
        setupPopularOffers()
        setupRuleLink()
        setupPrimaryButton()
        setupSecondaryButton()
        // Runs last so its popularOffersLayout choices for joined offers override what
        // setupPopularOffers just set.
        updateViews()
    }


    private fun updateViews() {
        // Clickable only for Visible; Disabled keeps the button on screen but inactive, and any
        // other state passes false to toVisibility.
        binding.backButton.isEnabled = offer.showConnectBtnState == ButtonState.Visible
        binding.backButton.visibility =
            (offer.showConnectBtnState in arrayOf(ButtonState.Visible, ButtonState.Disabled)).toVisibility()
        // A joined offer switches to the share layout: carousel and rule link hidden, bonus
        // counter shown with a tinted bottom bar.
        if (offer.isJoinedAction) {
            binding.bottomBar.background =
                ResourcesCompat.getDrawable(resources, R.color.bonus_background, null)
            binding.popularOffersLayout.hide()
            binding.ruleLinkTextView.hide()
            binding.nextButton.text = getString(R.string.master_card_business_bonus_share)
            binding.bonusCountLayout.show()
            // sumPay is truncated by toInt and used both to pick the plural form and as the shown
            // number, e.g. sumPay 5.9 gives 5 for both.
            binding.titleText.text = requireContext()
                .withRussianLocale()
                .resources
                .getQuantityString(
                    R.plurals.master_card_bonus_p,
                        offer.sumPay.toInt(),
                    offer.sumPay.toInt(),
                )
        } else {
            binding.bonusCountLayout.hide()
            binding.bottomBar.background = null
            // Null bonus data, a null list and an empty list all take the activate label, and the
            // popular block stays hidden as setupPopularOffers left it.
            if (offer.masterCardBonusData?.masterCardOfferList?.isNotEmpty() == true) {
                binding.popularOffersLayout.show()
                binding.nextButton.text = getString(R.string.master_card_business_bonus_next)
            } else {
                binding.nextButton.text = getString(R.string.master_card_business_bonus_activate)
            }
            binding.ruleLinkTextView.show()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            navigationManager.back(this)
        }
    }

    private fun setupPrimaryButton() {
        binding.backButton.setOnClickListener {
            // Hands the connect request to the presenter; clicks only arrive while updateViews
            // leaves the button enabled, that is for ButtonState.Visible.
            presenter.requestConnection()
        }
    }

    private fun showOfferTitle() {
        binding.descriptionText.text = offer.subTitle
    }

    private fun setupSecondaryButton() {
        // The click shares the same fixed text whichever label updateViews put on the button.
        binding.nextButton.setOnClickListener {
            intentStarter.shareText(
                requireContext(),
                getString(R.string.master_card_business_bonus_share_description)
            )
        }
    }

    private fun setupPopularOffers() {
        binding.pagerList.adapter = adapter
        binding.pagerList.layoutManager = LinearLayoutManager(
            this.requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )
        val snappyRecyclerView: SnapHelper = PagerSnapHelper()
        snappyRecyclerView.attachToRecyclerView(binding.pagerList)
        // The indicator shares the pager's snap helper, and its data observer is registered on the
        // adapter here and removed again in onDestroyView.
        binding.pageIndicator.attachToRecyclerView(binding.pagerList, snappyRecyclerView)
        adapter.registerAdapterDataObserver(binding.pageIndicator.adapterDataObserver)

        // A null list yields null rather than true, so missing data lands in the else branch and
        // hides the block.
        when (offers()?.isNotEmpty()) {
            true -> {
                binding.popularOffersLayout.show()
                // Items are added only while the adapter is empty, so a rebuilt view reuses the
                // retained items instead of appending duplicates.
                if (adapter.itemCount == 0) {
                    offers()?.forEach {
                        adapter.addItem(OfferItem(it))
                    }
                }
            }
            else -> binding.popularOffersLayout.hide()
        }
    }

    private fun offers() = offer.masterCardBonusData?.masterCardOfferList

    private fun setupRuleLink() {
        // Lets links inside the rule text react to taps.
        binding.ruleLinkTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Moxy uses this to get the presenter from the injected provider rather than creating it
     * itself.
     */
    @ProvidePresenter
    fun providePresenter(): MasterCardBusinessBonusPresenter {
        return presenterProvider.get()
    }

    /**
     * Reuses the progress dialog to show the generic error title and description as text only.
     */
    override fun showEmpty() {
        progressDialog.showTextOnly(
            getString(R.string.answer_error),
            getString(R.string.answer_error_description)
        )
    }

    override fun showError(t: Throwable) {
        progressDialog.dismiss()
        when (t) {
            is ApiError -> {
                val notificationBanner = NotificationBanner(requireContext())
                val builder = notificationBanner.Builder().apply {
                    setTitle(getString(R.string.master_card_business_bonus_error))
                    setMessage(
                        t.message
                            ?: t.userFriendlyMessage
                    )
                    setType(NotificationBannerView.NotificationType.ERROR)
                }
                builder.show(true)
            }
            else -> {
                // Any other error goes to the resolver chain built for the activity and current
                // view; once the view is gone, nothing is shown.
                view?.let {
                    uiExceptionResolver.build(
                        requireActivity(),
                        it
                    ).build().resolve(t)
                }
            }
        }
    }

    override fun showContent() {
        // Clears any progress state before the success dialog opens.
        progressDialog.dismiss()
        // The front button closes the dialog through FinalStageCallback, and the dismiss listener
        // navigates back from this fragment.
        MessageDialogView(requireContext())
            .Builder(
                imageResId = R.drawable.ic_success,
                title = MessageDialogView.Title(getString(R.string.rate)),
                description = getString(R.string.master_card_business_bonus_success),
                mainActionText = getString(R.string.confirm_done_operation),
                mainActionClickListener = FinalStageCallback,
                onDismissListener = { navigationManager.back(this) },
            )
            .show(true)
    }


    override fun onPreCreate() {
        // Finds the component factory by the binder's class name; a missing registration throws
        // IllegalStateException before anything is injected.
        val registry = ComponentRegistry.getLazyInstance()
        val factory = registry.factories[OffersFragmentBinder::class.java.name]
            ?: throw IllegalStateException("Factory for ${OffersFragmentBinder::class.java.name} not registered")
        // The component is kept in offersUiComponent and fills this fragment's @Inject fields.
        val component = registry.getComponent(factory) as OffersFragmentBinder
        offersUiComponent = component
        component.injectMasterCardBusinessBonusFragment(this)
    }

    override fun onPreDestroy() {
        val registry = ComponentRegistry.getLazyInstance()
        val factory = registry.factories[OffersFragmentBinder::class.java.name]
            ?: throw IllegalStateException("Factory for ${OffersFragmentBinder::class.java.name} not registered")
        // Releases the component obtained in onPreCreate, found again under the same key, so a
        // missing factory throws here too.
        registry.releaseComponent(factory)
    }

}
