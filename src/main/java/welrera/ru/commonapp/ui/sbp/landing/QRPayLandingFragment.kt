package welrera.ru.commonapp.ui.sbp.landing

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import app.appinfo.App
import welrera.ru.commonapp.databinding.FragmentQrpayLandingBinding
import welrera.ru.commonapp.ui.bankServices.common.webview.WebViewClientCallbacks
import welrera.ru.commonapp.ui.sbp.viewModel.LandingViewModel
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.evmeren.registration.LandingViewState
import welrera.ru.commonapp.ui.sbp.model.LandingViewEvent
import visibility.visibleOr as visibilityOf
import welrera.ru.commonapp.ui.widget.ModuleWebView
import javax.inject.Inject

class QRPayLandingFragment : BaseFragment(R.layout.fragment_qrpay_landing), WebViewClientCallbacks {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    private val viewModel by viewModels<LandingViewModel> { viewModelFactory }

    private val binding by viewBinding(FragmentQrpayLandingBinding::bind)

    override fun getPageUrl(): String = "QRPayLandingFragment"

    /**
     * Fills both lateinit fields; the viewModels delegate reads viewModelFactory on first access,
     * so that access must come after this call.
     */
    override fun onPreCreate() {
        App.getComponent()
            .qrPayComponent()
            .inject(this)
    }

    /**
     * Observers are registered before initWebView calls loadLanding, so the view model's responses
     * already have observers attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        observeViewModel()
        initWebView()
    }

    private fun bindListeners() = with(binding) {
        toolbar.setNavigationOnClickListener { navigationManager.navigateBack(this@QRPayLandingFragment) }
        errorImage.setOnClickListener { openChat() }
    }

    private fun observeViewModel() {
        viewModel.getState().observe(viewLifecycleOwner) { state -> updateState(state) }
        viewModel.getEvents().observe(viewLifecycleOwner) { sideEffect -> handleEffect(sideEffect) }
    }

    private fun initWebView() {
        (binding.webView as ModuleWebView).configure(this)
        viewModel.loadLanding()
    }

    private fun openQrPayScreen() {
        // Navigates with the root navigation controller found for this fragment, not a nested one.
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.rootIdOf(this),
                destinationId = R.id.qrPayFragment,
            )
        )
    }

    private fun handleEffect(sideEffect: LandingViewEvent) {
        when (sideEffect) {
            is LandingViewEvent.OpenLandingPage -> binding.webView.loadUrl(sideEffect.url)
            is LandingViewEvent.Checked -> openQrPayScreen()
            is LandingViewEvent.RightsError -> showError(sideEffect)
        }
    }

    private fun updateState(state: LandingViewState) = with(binding) {
        // Hidden loader keeps its place in the layout
        loadingView.visibility = visibilityOf(state.isLoading, View.INVISIBLE)
    }

    /**
     * The banner can be dismissed by the user and shows the text carried by the event.
     */
    private fun showError(rightsError: LandingViewEvent.RightsError) {
        NotificationBanner(requireContext())
            .Builder()
            .apply {
                setMessage(rightsError.text)
                setType(NotificationBannerView.NotificationType.ERROR)
                setDismissable(true)
                show(true)
            }
    }

    /**
     * Loading is shown from the view model state in updateState, so this callback does nothing.
     */
    override fun setLoading(enabled: Boolean) { }

    override fun shouldOverrideUrl(view: WebView, url: String): Boolean {
        // Only an exact match of this link is handled: it starts registration loading and returns
        // true, while any other URL returns false.
        if (url == "samplebank://qrpay") {
            viewModel.loadRegistration()
            return true
        }
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        viewModel.handleUrl(url)
    }

    /**
     * Returns true only while the fragment is added to its activity.
     */
    override fun canGoBack(): Boolean = isAdded

    private fun openChat() {
        navigationManager.openUri(
            this,
            Uri.Builder().scheme("Samplebank".lowercase()).authority("chat").build()
        )
    }

    companion object
}
