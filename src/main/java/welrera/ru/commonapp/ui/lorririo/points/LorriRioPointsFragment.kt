/*
 * Shows the user's registered points in a list, lets them pick one and attach it through the view
 * model, and hands a success result back to the previous screen. onViewCreated wires the list, the
 * terms link, the buttons and the observers. After that, view model state redraws the list and the
 * loading and retry stubs, and one-off events show an error banner or send the result and go back.
 * Tapping the link in the terms text downloads a rules PDF, asking for storage permissions first
 * only when storage is legacy.
 */
package welrera.ru.commonapp.ui.lorririo.points

import analytics.qrpay.StartedRegistrationEvent
import app.analytics6.CommandListener
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import app.retail.RegisteredEvmeRen
import app.evmeren.ui.EvmeRenItem
import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import download.storage.FileStorage
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.CommonApplication.component
import welrera.ru.commonapp.databinding.FragmentLorririoPointsBinding
import welrera.ru.commonapp.service.download.DownloadService
import welrera.ru.commonapp.ui.lorririo.points.model.LorriRioPointsStatus
import welrera.ru.commonapp.ui.lorririo.points.model.LorriRioPointsViewEvent
import welrera.ru.commonapp.ui.lorririo.points.model.LorriRioPointsViewModel
import welrera.ru.commonapp.ui.lorririo.points.model.LorriRioPointsViewState
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.disposeIfNotDisposed
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.mikepenz.fastadapter.IAdapter
import ui.adapter.list.ListAdapter2

class LorriRioPointsFragment : BaseFragment(R.layout.fragment_lorririo_points) {

    override fun onPreCreate() {
        // Fills every @Inject field; the viewModels delegate reads viewModelFactory only on first
        // access, so injection has to happen before observeViewModel touches viewModel.
        component.lorriRioComponent().inject(this)
    }

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var analyticsTracker: CommandListener

    @Inject
    lateinit var externalStorage: FileStorage

    /**
     * Binds to requireView(), so it is only usable between onViewCreated and onDestroyView.
     */
    private val binding by viewBinding({ fragment: Fragment ->
        FragmentLorririoPointsBinding.bind(fragment.requireView())
    })

    @Inject
    lateinit var garsaToService: FeatureToggleRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: LorriRioPointsViewModel by viewModels { viewModelFactory }

    /**
     * Created once per fragment rather than per view, and attached again to each new RecyclerView
     * in setupRecycler.
     */
    private val adapter = ListAdapter2<EvmeRenItem>()

    /**
     * Holds the storage-permission subscription so onDestroyView can drop it and a late answer
     * cannot start a download or toast with no view.
     */
    private var disposable: Disposable? = null

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.disposeIfNotDisposed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before observeViewModel, so the first state rendered already has
        // a list to fill.
        setupRecycler()
        setupTerms()
        setupClickListeners()
        observeViewModel()
        updateEasterEggImage()
    }

    private fun setupClickListeners() = with(binding) {
        toolbar.setNavigationOnClickListener(::onNavigationClick)
        setGroupClickListener(createPoint) { openCreatePoint() }
        actionButton.setOnClickListener(::onAddCardClick)
        secondaryButton.setOnClickListener(::onRetryClick)
    }

    private fun setupTerms() = with(binding) {
        // Without this movement method the ClickableSpan added below never receives taps.
        titleText.movementMethod = LinkMovementMethod.getInstance()
        val spannableString = SpannableString(getString(R.string.lorririo_points_terms_text))

        val privacyLinkText = getString(R.string.common_user_agreement_link_caption)

        spannableString.applyClickableLink(privacyLinkText)
        titleText.text = SpannableStringBuilder(spannableString).append(" ")
    }

    private fun SpannableString.applyClickableLink(targetText: String) {
        // Only the first occurrence is linked; for a caption of 14 characters found at index 10
        // the span covers 10 to 24, end exclusive. If the caption is absent, the terms are shown
        // with no link at all.
        val startIndex = this.indexOf(targetText)
        if (startIndex == -1) return

        val endIndex = startIndex + targetText.length

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                checkPermissionAndDownload()
            }
        }

        this.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }


    private fun updateEasterEggImage() {
        // The toggle is read once per view creation, so a change is only seen when the view is
        // rebuilt.
        if (garsaToService.isEnabled(FeatureToggle.NewYearEasterEggInMobileAndroid)) {
            binding.badgeImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.badge_filled_101))
        } else {
            binding.badgeImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.badge_filled_102))
        }
    }

    private fun onNavigationClick(v: View) {
        navigationManager.back(this)
    }

    private fun onAddCardClick(v: View) {
        // The outcome arrives later through handleEvent as NoPointSelected or
        // ConnectPointSucceeded.
        viewModel.attachSelectedPoint()
    }

    private fun onRetryClick(v: View) {
        // Retry always reloads the points list, including when the retry stub was shown by
        // AttachFailed.
        viewModel.loadRetailPoints()
    }

    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun handleEvent(event: LorriRioPointsViewEvent) {
        when (event) {
            LorriRioPointsViewEvent.NoPointSelected -> showErrorBanner()
            LorriRioPointsViewEvent.ConnectPointSucceeded -> {
                // The result is set before going back, so the previous screen has it when it
                // resumes.
                sendLorriRioResult()
                navigationManager.back(this)
            }

            is LorriRioPointsViewEvent.ConnectPointFailed -> Unit
        }
    }

    private fun showErrorBanner() {
        val banner = NotificationBanner(requireContext()).Builder()
        banner.setType(NotificationBannerView.NotificationType.ERROR)
        banner.setMessage(getString(R.string.notification_banner_error_title))
        banner.setDismissable(true)
        banner.show(true)
    }

    private fun sendLorriRioResult() {
        // The keys are private here, so the receiving listener must use the same string literals
        // to read the boolean.
        setFragmentResult(REQUEST_CODE_IS_LORRIRIO, bundleOf(RESULT_LORRIRIO_REQUEST to true))
    }

    private fun renderState(state: LorriRioPointsViewState) {
        updateList(
            points = state.data ?: emptyList(),
            selectedPoint = state.selectedPoint
        )
        renderUiState(state.status)
    }

    private fun updateList(points: List<RegisteredEvmeRen>, selectedPoint: RegisteredEvmeRen?) {
        // An item is active when its id matches the selected point's id; with no selection none is
        // active. For ids 1, 2 and 3 and selected id 2, only the second item is active.
        val items = points.map { point ->
            EvmeRenItem(
                evmeRen = point,
                isActive = point.id == selectedPoint?.id
            )
        }
        // Replaces the whole item set; the item animator is null so these full rebuilds do not
        // animate.
        adapter.setNewItems(items)
    }

    private fun renderUiState(state: LorriRioPointsStatus) = with(binding) {
        when (state) {
            is LorriRioPointsStatus.Loading -> {
                hide(retryStub)
                show(loadingStub)
                // The initial load uses an opaque background that covers the list.
                loadingStub.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.loading_background))
            }

            is LorriRioPointsStatus.Loaded -> {
                hide(retryStub)
                hide(loadingStub)
            }

            is LorriRioPointsStatus.FailedLoadingPoints -> {
                show(retryStub)
                hide(loadingStub)
            }

            is LorriRioPointsStatus.Attaching -> {
                // Attaching leaves retryStub as it was and only overlays the loading stub.
                show(loadingStub)
                // Transparent, so the list stays visible while a point is being attached.
                loadingStub.setBackgroundColor(Color.TRANSPARENT)
            }

            is LorriRioPointsStatus.Attached -> {
                hide(loadingStub)
            }

            is LorriRioPointsStatus.AttachFailed -> {
                show(retryStub)
                hide(loadingStub)
            }
        }
    }

    private fun setupRecycler() {
        binding.recyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@LorriRioPointsFragment.adapter
        }

        // Clicks go to the view model only; the highlighted item changes when the next state comes
        // back.
        adapter.setOnItemClickListener(::onPointClick)
    }

    private fun onPointClick(view: View, context: IAdapter<EvmeRenItem>, item: EvmeRenItem, listPosition: Int): Boolean {
        val itemPoint = item.evmeRen
        selectPoint(itemPoint)
        // Returning true marks the click as handled by this listener.
        return true
    }

    private fun selectPoint(item: RegisteredEvmeRen) {
        viewModel.selectPoint(item)
    }

    private fun openCreatePoint() {
        analyticsTracker.track(StartedRegistrationEvent())
        val command = NavigationCommand(
            navController = NavigationHelper.forFragment(this),
            destinationId = R.id.lorriRioCreatePointFragment,
        )
        navigationManager.navigate(command)
    }

    // A Group has no clicks of its own, so the listener goes on every view it references.
    private fun setGroupClickListener(groupCompat: Group, onClick: (View) -> Unit) {
        // Each referenced id is looked up from the root view, so it must resolve somewhere in the
        // window's hierarchy; each such view then gets the same handler.
        groupCompat.referencedIds.forEach { referencedId ->
            groupCompat.rootView
                .findViewById<View>(referencedId)
                .setOnClickListener(onClick)
        }
    }

    private fun downloadRules() {
        val url = getString(R.string.config_url_cashless_payments_rules)
        // Uses the application context, so the download does not hold the activity; the file name
        // is fixed, so the same name is used on every tap.
        DownloadService.startFileDownload(
            requireActivity().applicationContext,
            url,
            "Cashless payments rules.pdf",
            "other"
        )
    }

    // Legacy storage needs the storage permissions before the download can start.
    private fun checkPermissionAndDownload() {
        if (externalStorage.usesLegacyStorage()) {
            // The subscription replaces whatever disposable was stored before.
            disposable = RxPermissions(this)
                .request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe { granted ->
                    if (granted) {
                        downloadRules()
                    } else {
                        showToast()
                    }
                }
        } else {
            // Scoped storage needs no runtime permission here, so the download starts at once.
            downloadRules()
        }
    }

    private fun showToast() {
        Toast.makeText(requireContext(), requireContext().getString(R.string.cont6_error_notification_text), Toast.LENGTH_LONG).show()
    }

    private companion object {
        /**
         * Key under which the fragment result is published.
         */
        private const val REQUEST_CODE_IS_LORRIRIO = "REQUEST_CODE_IS_LORRIRIO"
        /**
         * Key of the boolean inside the result bundle.
         */
        private const val RESULT_LORRIRIO_REQUEST = "RESULT_LORRIRIO_REQUEST"
    }
}
