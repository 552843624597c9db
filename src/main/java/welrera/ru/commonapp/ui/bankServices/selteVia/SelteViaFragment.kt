/*
 * Shows the web page at the app's base URL plus "seltevia" in a WebView and links it to a Moxy
 * presenter through the SelteViaView interface. onCreate builds the URL. onViewCreated attaches
 * the presenter, wires the back handling and the chat button, then loads the page. When that page
 * finishes, the presenter is asked to confirm the company. The presenter answers through
 * loadWebView, which pushes data into the page by JavaScript, or through showError. Back presses
 * and the toolbar close the connect sheet if it is open before leaving the screen.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia

import welrera.ru.commonapp.ui.widget.ModuleWebView
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.addCallback
import app.appinfo.AppInfo
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationHelper
import navigation.NavigationManager
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import messaging.ChainFactory
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.CommonApplication as ComponentHolder
import welrera.ru.commonapp.databinding.FragmentSelteViaBinding
import welrera.ru.commonapp.ui.bankServices.common.webview.WebViewClientCallbacks
import welrera.ru.design.extensions.hiddenIf
import welrera.ru.utils.UrlPathUtils
import moxy.presenter.InjectPresenter
import ui.curtain.CurtainBottomSheet
import visibility.visibleOr
import belritra.DeepLinkHandler

class SelteViaFragment : BaseFragment(R.layout.fragment_white_business), SelteViaView, WebViewClientCallbacks {
    private val binding by viewBinding(FragmentSelteViaBinding::bind)
    /**
     * Stays empty until onCreate sets it; onViewCreated runs later in the fragment lifecycle, so
     * initWebView never loads an empty URL.
     */
    private var url = ""

    @InjectPresenter
    lateinit var mSelteViaPresenter: SelteViaPresenter

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var uiExceptionResolverBuilderFactory: ChainFactory

    @Inject
    lateinit var appInfo: AppInfo

    // Public methods

    override fun getPageUrl(): String {
        return "SelteViaActivity"
    }

    override fun loadWebView(data: String?, clientInfo: String) {
        // A null data throws IllegalArgumentException whose message is the clientInfo_null string
        // resource, and nothing is sent to the page.
        requireNotNull(data) { getString(R.string.clientInfo_null) }
        sendDataToPage(data, clientInfo)
    }

    override fun onPreCreate() {
        ComponentHolder.component().inject(this)
    }

    // Private methods

    private fun sendDataToPage(data: String, clientInfo: String) {
        // Both strings are pasted unquoted into a javascript: URL, so each must already be a valid
        // JavaScript expression such as JSON text.
        val scriptTag = "javascript:window.dispatchClientInfo($clientInfo)|window.dispatchData($data)"
        binding.webView.loadUrl(scriptTag)
    }

    // Closes the connect sheet first, otherwise leaves the screen.
    private fun handleBack() {
        if (binding.approveConnectWhiteBussinessView.isConnected()) {
            binding.approveConnectWhiteBussinessView.close()
        } else {
            navigationManager.navigateBack(this)
        }
    }

    private fun registerBackCallback() {
        // Bound to viewLifecycleOwner, so it is removed when the view is destroyed; while the view
        // exists it takes every system back press.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBack()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            handleBack()
        }
    }

    private fun setupChatButton() {
        binding.closeButton.setOnClickListener {
            // The first segment is lowercased at runtime; "text" and "relatedGroupName" are sent
            // as empty values.
            navigationManager.navigateByDeepLink(
                NavigationHelper.getNavController(this),
                "Acmecorp".lowercase(),
                "chat",
                queryParams = listOf(
                    "text" to "",
                    "productSysName" to "BelriTra",
                    "relatedGroupName" to ""
                )
            )
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        (binding.webView as ModuleWebView).configure(this)
        // The loading state is set before the load and is cleared only by onPageFinished for the
        // matching path.
        setLoading(true)
        binding.webView.loadUrl(url)
        mSelteViaPresenter.ensureCompanyLoaded()
    }

    // UI updates

    override fun setLoading(isLoading: Boolean) {
        // The two views switch in opposite directions, with INVISIBLE as the hidden state.
        binding.loadingView.visibility = visibleOr(isLoading, View.INVISIBLE)
        binding.webView.visibility = hiddenIf(isLoading, View.INVISIBLE)
    }

    override fun showError(throwable: Throwable) {
        // A TimeoutException is dropped silently. A SelteViaException is toasted and leaves the
        // screen. Any other error goes to the resolver chain built from the activity and the root
        // view.
        if (throwable !is TimeoutException) {
            if (throwable is SelteViaException) {
                Toast.makeText(requireContext(), throwable.message, Toast.LENGTH_LONG).show()
                navigationManager.navigateBack(this)
            } else {
                uiExceptionResolverBuilderFactory.build(requireActivity(), binding.root)
                    .build()
                    .resolve(throwable)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before initWebView, which calls into the presenter.
        mSelteViaPresenter.attachView(this)
        setupToolbar()
        registerBackCallback()
        setupChatButton()
        initWebView()
        CurtainBottomSheet(binding.curtain, binding.approveConnectWhiteBussinessView)
    }

    override fun onDestroyView() {
        // The WebView is destroyed before super so the binding is still valid.
        binding.webView.destroy()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Base URL plus "seltevia"; the same value is loaded and then matched in
        // onPageFinished.
        url = appInfo.baseUrl + "seltevia"
    }

    override fun onPageFinished(view: WebView, url: String) {
        // Only a finished page whose path matches the loaded URL, by UrlPathUtils.hasSamePath,
        // confirms the company and hides the loader; other pages leave the loader showing.
        if (UrlPathUtils.hasSamePath(url, this.url)) {
            mSelteViaPresenter.confirmCompany()
            setLoading(false)
        }
    }

    override fun shouldOverrideUrl(view: WebView, url: String): Boolean {
        // The deep-link handler's verdict is returned unchanged to the WebView client.
        return deepLinkHandler.handleUrl(requireActivity(), url)
    }

    override fun canGoBack(): Boolean {
        // True whenever the fragment is attached, whatever the WebView's own history.
        return isAdded
    }

    // Intents

    fun handleBelriTraConnectIntent(intent: Intent?): Boolean {
        // A null intent or null data gives a null path and returns false. Only the exact path
        // "/belritra/connect" triggers the connect action, and it needs the view to exist.
        val path = intent?.data?.path
        if ("/belritra/connect" == path) {
            binding.approveConnectWhiteBussinessView.onConnectClick()
            return true
        }
        return false
    }

    companion object
}
