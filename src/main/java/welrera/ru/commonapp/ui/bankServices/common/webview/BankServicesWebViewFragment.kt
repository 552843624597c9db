package welrera.ru.commonapp.ui.bankServices.common.webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.analytics6.CommandListener
import app.appinfo.AppInfo
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import belritra.DeepLinkHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import common.ComponentUtils
import databinding.FragmentModulcreditWebviewBinding
import download.storage.FileStorage
import messaging.ChainFactory
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import visibility.VisibilityUtils
import javax.inject.Inject
import javax.inject.Provider
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.service.download.DownloadService
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.commonapp.ui.widget.ModuleWebView

/**
 * Shows a bank service's web page (a product landing or a service section of the web bank). The
 * page path and the toolbar title come from the arguments; the page is loaded once the presenter
 * has built the auth parameters, and the page talks back through the "Android" script interface.
 */
class BankServicesWebViewFragment : BaseFragment(ResIdsPrimary.fragment_alvalix_webview),
    BankServiceWebViewView, WebViewClientCallbacks {

    private val binding: FragmentModulcreditWebviewBinding by viewBinding(
        { fragment: Fragment -> FragmentModulcreditWebviewBinding.bind(fragment.requireView()) },
        ComponentUtils.noOpCallback()
    )

    @Inject
    internal lateinit var appInfo: AppInfo

    @Inject
    internal lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    internal lateinit var externalStorage: FileStorage

    @Inject
    internal lateinit var navigationManager: NavigationManager

    @Inject
    internal lateinit var presenterProvider: Provider<BankServiceWebViewPresenter>

    @Inject
    internal lateinit var uiExceptionResolverBuilderFactory: ChainFactory

    @Inject
    internal lateinit var analyticsTracker: CommandListener

    @InjectPresenter
    internal lateinit var presenter: BankServiceWebViewPresenter

    private val resourcePath: String
        get() = arguments?.getString(KEY_URL).orEmpty()

    private val screenTitle: String
        get() = arguments?.getString(KEY_TITLE).orEmpty()

    private val creditOpensChat: Boolean
        get() = arguments?.getBoolean(KEY_CREDIT_OPENS_CHAT) ?: false

    override fun onPreCreate() {
        // Fills presenterProvider, which providePresenter reads.
        WelreraApplication.component.createBankServicesWebViewInjector(
            BankServiceWebViewPresenterFactory()
        ).inject(this)
    }

    @ProvidePresenter
    fun providePresenter(): BankServiceWebViewPresenter = presenterProvider.get()

    @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        // Credit landings offer a way to the chat about the product; other services don't.
        binding.closeButton.visibility = VisibilityUtils.toVisibility(creditOpensChat, View.GONE)
        binding.closeButton.setOnClickListener { openChat() }

        setLoading(true)
        val webView = binding.webView as ModuleWebView
        webView.configure(this)
        webView.addJavascriptInterface(PageBridge(), BRIDGE_NAME)
        presenter.signalWebViewInited()
    }

    private fun setupToolbar() = with(binding.toolbar) {
        title = screenTitle
        setNavigationOnClickListener {
            // Steps back inside the page first; the screen closes once the page has no history.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                navigationManager.goBack(this@BankServicesWebViewFragment)
            }
        }
    }

    private fun pageUrl(params: String): String {
        // The path is relative to the web bank's address; a full address of the web bank is loaded
        // as it is.
        val path = resourcePath
        val bankBase = appInfo.appId.trimEnd('/')
        val base = if (path == bankBase || path.startsWith("$bankBase/")) path
        else bankBase + "/" + path.trimStart('/')
        val separator = if (base.contains('?')) "&" else "?"
        return base + separator + "params=" + Uri.encode(params)
    }

    override fun loadWebView(url: String) {
        requireActivity().runOnUiThread {
            binding.webView.loadUrl(pageUrl(url))
        }
    }

    override fun setAuthData(token: String, companyId: String) {
        val script = "window.setAuthData && window.setAuthData(" +
            org.json.JSONObject.quote(token) + "," + org.json.JSONObject.quote(companyId) + ")"
        requireActivity().runOnUiThread {
            binding.webView.evaluateJavascript(script, null)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // The page and the loader swap places and keep their layout space.
        binding.webView.visibility = VisibilityUtils.toVisibility(isLoading.not(), View.INVISIBLE)
        binding.loadingView.visibility = VisibilityUtils.toVisibility(isLoading, View.INVISIBLE)
    }

    override fun showUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            showError(e)
        }
    }

    override fun showError(error: Throwable) {
        uiExceptionResolverBuilderFactory.build(requireActivity(), binding.root).build().resolve(error)
    }

    override fun showRegistrationRequired() {
        Toast.makeText(requireContext(), R.string.bank_service_registration_required, Toast.LENGTH_LONG).show()
    }

    override fun showRegistrationDone() {
        Toast.makeText(requireContext(), R.string.bank_service_registration_done, Toast.LENGTH_LONG).show()
    }

    override fun showQRPay() {
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.fromFragment(this),
                destinationId = R.id.qrPayFragment
            )
        )
    }

    override fun showServiceUnavailable() {
        Toast.makeText(requireContext(), R.string.bank_service_unavailable, Toast.LENGTH_LONG).show()
    }

    override fun startDownloadService(url: String) {
        // The application context is passed, so the download does not hold a reference to the
        // activity.
        DownloadService.startFileDownload(
            requireActivity().applicationContext, url, URLUtil.guessFileName(url, null, null), "other"
        )
    }

    /**
     * The pay section is a page of the web bank, so it is shown the way the page itself is.
     */
    override fun showWebviewPay() {
        showWebview()
    }

    override fun showWebview() {
        setLoading(false)
    }

    override fun showPay() {
        showQRPay()
    }

    override fun evaluateMarketplaceScript(script: String, args: String) {
        requireActivity().runOnUiThread {
            binding.webView.evaluateJavascript("$script($args)", null)
        }
    }

    override fun shouldOverrideUrl(view: WebView, url: String): Boolean {
        // App links go to the deep link handler; other sites open outside the app; the web bank's
        // own pages stay in the view.
        return when {
            url.startsWith("welrera://") -> deepLinkHandler.handleUrl(requireActivity(), url)
            url.startsWith(appInfo.appId) -> false
            url.startsWith("http://") || url.startsWith("https://") -> {
                presenter.openExternalUrl(url)
                true
            }
            else -> false
        }
    }

    override fun getPageUrl(): String = "BankServicesWebViewFragment"

    /**
     * Back is allowed only while the fragment is attached.
     */
    override fun canGoBack(): Boolean = isAdded

    override fun onPageFinished(view: WebView, url: String) {
        setLoading(false)
    }

    private fun openChat() {
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.fromFragment(this),
                destinationId = ResourceIds.chat_destination,
                args = MessagesFragment.createArgs(Uri.parse(CHAT_LINK))
            )
        )
    }

    /**
     * Calls from the page's scripts. They arrive on a background thread; the presenter hands its
     * results to the view state, which the view applies on the main thread.
     */
    private inner class PageBridge {

        @JavascriptInterface
        fun requestAuthData() {
            activity?.runOnUiThread { presenter.sendAuthData() }
        }

        @JavascriptInterface
        fun registration(isRegistered: Boolean) {
            activity?.runOnUiThread { presenter.handleRegistration(isRegistered) }
        }

        @JavascriptInterface
        fun openService(serviceName: String) {
            activity?.runOnUiThread { presenter.openService(serviceName) }
        }

        @JavascriptInterface
        fun openUrl(url: String) {
            activity?.runOnUiThread { presenter.openExternalUrl(url) }
        }

        @JavascriptInterface
        fun openMarketplace() {
            activity?.runOnUiThread { presenter.openMarketplace() }
        }
    }

    object Factory {

        /**
         * Arguments for a service opened from an offer: its name titles the screen and its landing
         * is the page.
         */
        fun createArguments(
            serviceName: String,
            productSystem: String,
            productGroup: String,
            landingUrl: String,
            creditOpensChat: Boolean
        ): Bundle = createArgs(landingUrl, serviceName, productSystem, productGroup, creditOpensChat)
    }

    companion object {
        private const val KEY_URL = "key_url"
        private const val KEY_TITLE = "key_title"
        private const val KEY_PRODUCT_SYSTEM = "key_product_system"
        private const val KEY_PRODUCT_GROUP = "key_product_group"
        private const val KEY_CREDIT_OPENS_CHAT = "key_credit_opens_chat"
        private const val BRIDGE_NAME = "Android"
        private const val CHAT_LINK = "welrera://chat?text=&productSysName=Credit&relatedGroupName=Products"

        fun createArgs(
            url: String?,
            title: String,
            productSystem: String? = null,
            productGroup: String? = null,
            creditOpensChat: Boolean = false
        ): Bundle = bundleOf(
            KEY_URL to url,
            KEY_TITLE to title,
            KEY_PRODUCT_SYSTEM to productSystem,
            KEY_PRODUCT_GROUP to productGroup,
            KEY_CREDIT_OPENS_CHAT to creditOpensChat
        )

        /**
         * The same arguments as query parameters of the web page deep link.
         */
        fun createArgsList(resourcePath: String, screenTitle: String): List<Pair<String, String>> =
            listOf(KEY_URL to resourcePath, KEY_TITLE to screenTitle)

        fun buildArgs(landingUrl: String, title: String, group: String, category: String): List<Pair<String, String>> =
            createArgsList(landingUrl, title) + listOf(KEY_PRODUCT_SYSTEM to group, KEY_PRODUCT_GROUP to category)
    }
}
