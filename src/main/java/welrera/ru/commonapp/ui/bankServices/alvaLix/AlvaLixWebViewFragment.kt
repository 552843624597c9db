/*
 * Shows a sign-in web page in a WebView that is loaded only after the presenter supplies a web
 * token. onViewCreated builds the base URL with the selected company. loadWithToken appends the
 * token and loads the page, and onPageFinished asks the presenter to hide the loader. A download
 * from the page passes a storage-permission check on legacy storage, then goes through the
 * presenter back to startFileDownload, which hands it to DownloadService. Credit-status deep links
 * go to the deep-link handler and close the screen, and the close button opens the chat screen.
 */
package welrera.ru.commonapp.ui.bankServices.alvaLix

import welrera.ru.commonapp.ui.widget.ModuleWebView
import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.appinfo.AppInfo
import by.kirich1409.viewbindingdelegate.viewBinding
import common.ComponentUtils
import databinding.FragmentModulcreditWebviewBinding
import belritra.DeepLinkHandler
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.service.download.DownloadService
import welrera.ru.commonapp.ui.bankServices.common.webview.WebViewClientCallbacks
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.utils.disposeIfNotDisposed
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.tbruyelle.rxpermissions2.RxPermissions
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.resources.ResourceIds2
import download.storage.FileStorage
import messaging.ChainFactory
import visibility.VisibilityUtils
import io.reactivex.disposables.Disposable

class AlvaLixWebViewFragment : BaseFragment(ResIdsPrimary.fragment_alvalix_webview),
    AlvaLixWebView, WebViewClientCallbacks {

    /**
     * Page address: onViewCreated builds it and loadWithToken extends it, so its final value
     * depends on that call order.
     */
    private var url: String = ""
    private val binding: FragmentModulcreditWebviewBinding by viewBinding(
        { fragment: Fragment -> FragmentModulcreditWebviewBinding.bind(fragment.requireView()) },
        ComponentUtils.noOpCallback()
    )

    /**
     * Holds the latest storage-permission request so that onDestroy can dispose it.
     */
    private var permissionSubscription: Disposable? = null

    /**
     * Fixed chat deep link that openChat turns into arguments for the chat screen.
     */
    private val chatLink: String
        get() {
            return "welrera://chat?text=&productSysName=Alvalix&relatedGroupName=Products"
        }

    @Inject
    internal lateinit var navigationManager: NavigationManager

    @Inject
    internal lateinit var presenterProvider: Provider<AlvaLixWebViewPresenter>

    @Inject
    internal lateinit var appInfo: AppInfo

    @Inject
    internal lateinit var uiExceptionResolverBuilderFactory: ChainFactory

    @Inject
    internal lateinit var accountContext: AccountState

    @Inject
    internal lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    internal lateinit var externalStorage: FileStorage

    @InjectPresenter
    internal lateinit var presenter: AlvaLixWebViewPresenter

    /**
     * Injection runs here, before the presenter is created, because providePresenter reads
     * presenterProvider; the injector is given a fresh PresenterFactory.
     */
    override fun onPreCreate() {
        WelreraApplication.component.createAlvaLixInjector(
            PresenterFactory()
        ).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears all WebStorage data before the page is set up, so data stored by an earlier visit
        // is not reused.
        WebStorage.getInstance().deleteAllData()
        // Example: a selected company with id 42 gives a sign-in URL ending in
        // &selectedCompany=42; with no account or no company id that parameter is left out.
        url =
            appInfo.appId + "#/signin?redirectUri=webViewAlvaLix&Platform=android&mobileVersion=6.22.0"

        val integrationAccount = accountContext.getSelectedAccountInfo()
        integrationAccount?.companyId?.let {
            url += "&selectedCompany=$it"
        }

        setupToolbar()
        binding.closeButton.setOnClickListener { openChat() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Storage is cleared again on destroy, and the pending permission subscription is disposed
        // so its callback cannot reach requireContext on a detached fragment.
        WebStorage.getInstance().deleteAllData()
        permissionSubscription.disposeIfNotDisposed()
    }

    override fun shouldOverrideUrl(view: WebView, url: String): Boolean {
        // Only URLs containing the credit-status scheme are intercepted. The deep-link handler
        // receives the URL, the screen is popped with onBackPressed, and the handler's result is
        // returned. Every other URL returns false.
        return if (url.contains("welrera://creditstatus")) {
            val result = deepLinkHandler.handleUrl(requireActivity(), url)
            requireActivity().onBackPressed()
            result
        } else {
            false
        }
    }

    override fun canGoBack(): Boolean = isAdded

    @SuppressLint("SetJavaScriptEnabled")
    override fun loadWithToken(token: String) {
        // Appends to the URL built in onViewCreated, for example
        // ...&selectedCompany=42&mobileToken=T.
        url += "&mobileToken=$token"

        // WebView work is posted to the UI thread.
        requireActivity().runOnUiThread {
            (binding.webView as ModuleWebView).configure(this)
            binding.webView.loadUrl(url)
            // The loader stays visible until onPageFinished leads to presenter.onPageLoaded.
            setLoading(true)
        }

    }

    override fun getPageUrl(): String = "AlvaLixWebViewActivity"

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        return super.onShowFileChooser(
            webView,
            filePathCallback,
            fileChooserParams
        )
    }

    override fun onPageStarted(
        webView: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        super.onPageStarted(webView, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        // Goes through the presenter, which answers with setLoading(false).
        presenter.onPageLoaded()
    }

    override fun startFileDownload(url: String) {
        // The file name is the URL part after the last slash, so .../docs/a.pdf gives a.pdf.
        DownloadService.startFileDownload(
            context = requireContext(),
            fileUrl = url,
            fileName = getFileNameFromUrl(url)
        )
    }

    override fun setLoading(isLoading: Boolean) {
        // The web view and the loader are toggled in opposite directions, with View.INVISIBLE as
        // the hidden state, so the hidden view keeps its layout space.
        binding.webView.setVisibility(VisibilityUtils.toVisibility(isLoading.not(), View.INVISIBLE))
        binding.loadingView.setVisibility(VisibilityUtils.toVisibility(isLoading, View.INVISIBLE))
    }

    override fun showError(err: Throwable) {
        // Builds a resolver for the activity and root view from the chain factory and lets it
        // handle the error.
        uiExceptionResolverBuilderFactory.build(requireActivity(), binding.root)
            .build()
            .resolve(err)
    }

    /**
     * Only the URL is used from the listener's arguments; a null URL is passed on as an empty
     * string.
     */
    override fun getDownloadListener(): DownloadListener = DownloadListener { url, _, _, _, _ ->
        if (externalStorage.usesLegacyStorage()) {
            permissionSubscription = RxPermissions(this)
                .request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe { granted ->
                    if (granted) {
                        presenter.openUrl(url ?: "")
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(ResourceIds2.storage_permission_denied),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
        } else {
            // Non-legacy storage skips the permission request.
            presenter.openUrl(url ?: "")
        }
    }

    private fun setupToolbar() = with(binding.toolbar) {
        setTitle(getString(ResourceIds2.alvalix_title))
        setNavigationOnClickListener {
            // The navigation icon goes back through navigationManager.
            navigationManager.goBack(this@AlvaLixWebViewFragment)
        }
    }

    private fun navigateToChat(args: Bundle?) {
        // Navigates to the chat destination with this fragment's nav controller; args may be null.
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.fromFragment(this),
                destinationId = ResourceIds.chat_destination,
                args = args
            )
        )
    }

    private fun openChat() {
        val url = chatLink

        // A non-empty link is parsed into chat arguments; an empty link opens the chat without
        // arguments.
        if (url.isNotEmpty()) {
            val args = MessagesFragment.createArgs(Uri.parse(url))
            navigateToChat(args)
        } else {
            navigateToChat(null)
        }
    }

    // Takes the part after the last slash as the file name
    private fun getFileNameFromUrl(url: String): String = when {
        // Empty input or input without a slash falls back to file.pdf.
        url.isEmpty() || url.lastIndexOf("/") < 0 -> "file.pdf"
        else -> {
            url.substring(url.lastIndexOf("/") + 1)
        }
    }

    /**
     * Moxy calls this to build the presenter, which needs an ApiRepository and so comes from the
     * injected provider.
     */
    @ProvidePresenter
    fun providePresenter(): AlvaLixWebViewPresenter {
        return presenterProvider.get()
    }

}
