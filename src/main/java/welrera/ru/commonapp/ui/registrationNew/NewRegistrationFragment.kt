/*
 * Runs a registration flow as a web page inside a WebView and ties that page to native screens. On
 * view creation the fragment builds the sign-in URL from the optional token argument and the app
 * id, then loads the WebView. It also wires the toolbar and the back button, and connects
 * media-chooser results. The pending file ValueCallback is shared state: it is set when the page
 * asks for a file and answered by either the upload stream or the chooser-closed result. Leaving
 * the screen posts a fragment result under REQUEST_KEY and closes the fragment through
 * navigationManager.
 */
package welrera.ru.commonapp.ui.registrationNew

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.appinfo.AppInfo
import by.kirich1409.viewbindingdelegate.viewBinding
import belritra.DeepLinkHandler
import navigation.NavigationManager
import app.files.UploadStateProvider
import javax.inject.Provider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.debug
import messaging.ChainFactory
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.bl.files.impl.FilesResultEvent
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentNewRegistrationBinding
import welrera.ru.commonapp.ui.bankServices.common.webview.WebViewClientCallbacks
import welrera.ru.commonapp.ui.mediaChooser.FileType
import welrera.ru.commonapp.ui.mediaChooser.MediaChoice
import welrera.ru.commonapp.ui.mediaChooser.MediaChooserFragment
import welrera.ru.utils.disposeIfNotDisposed
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import io.reactivex.disposables.Disposable
import security.PinRequirement
import visibility.visibleOr

class NewRegistrationFragment : BaseFragment(R.layout.fragment_new_registration), PinRequirement, WebViewClientCallbacks,
    MvpView {
    companion object {
        const val ARGS_WEB_TOKEN_KEY = "webToken"
        const val REQUEST_KEY = "REGISTRATION_REQUEST_KEY"
        const val RESULT_KEY = "REGISTRATION_RESULT_KEY"

        private const val MEDIA_CHOOSER_FRAGMENT_TAG = "MediaChooserFragment"
        private const val MEDIA_CHOOSER_REQUEST_KEY = "MEDIA_CHOOSER_REQUEST_KEY"

        fun newArguments(webToken: String) = bundleOf(ARGS_WEB_TOKEN_KEY to webToken)

        /**
         * The token is stored under ARGS_WEB_TOKEN_KEY and read back lazily by webTokenLazy.
         */
        fun newInstance(webToken: String) = NewRegistrationFragment().apply { arguments = newArguments(webToken) }
    }

    @Inject
    internal lateinit var presenterProvider: Provider<NewRegistrationPresenter>
    @Inject
    internal lateinit var analyticsTracker: ChainFactory
    @Inject
    internal lateinit var appInfo: AppInfo
    @Inject
    internal lateinit var deepLinkHandler: DeepLinkHandler
    @Inject
    internal lateinit var navigationManager: NavigationManager
    @Inject
    internal lateinit var webViewJavascriptInterface: WebViewJavascriptInterface
    @Inject
    lateinit var mediaChooserListener: UploadStateProvider

    private var subscription: Disposable? = null
    private val binding by viewBinding(FragmentNewRegistrationBinding::bind)
    /**
     * The value is null when there are no arguments or the key is absent, which makes hasWebToken
     * false.
     */
    private val webTokenLazy = lazy { arguments?.getString(ARGS_WEB_TOKEN_KEY) }
    /**
     * This is lazy because appInfo is only injected in onPreCreate.
     */
    private val signInUrlLazy = lazy { appInfo.appId }
    private val hasWebToken: Boolean
        get() = webTokenLazy.value != null
    /**
     * buildSignInUrl sets this before initWebView reads it, so their order in onViewCreated must
     * stay.
     */
    private lateinit var sUrl: String
    /**
     * Holds at most one pending page request for a file. It is answered with null when cancelled
     * or replaced, and with a single Uri when an upload arrives.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var pendingDisposable: Disposable? = null
    /**
     * After recreation this is true, so the token is left out of the URL and web storage is kept.
     */
    private var hasSavedState = false

    @InjectPresenter
    internal lateinit var presenter: NewRegistrationPresenter

    @ProvidePresenter
    fun createPresenter(): NewRegistrationPresenter {
        return presenterProvider.get()
    }

    override fun onPreCreate() {
        // This fills presenterProvider, appInfo and the other injected fields that createPresenter
        // and the lazy values depend on.
        WelreraApplication.getComponent().registrationComponent().injectInto(this)
    }

    override fun onPreDestroy() {
        // Disposed here rather than in onDestroyView; subscribeToMediaFiles disposes any earlier
        // subscription when a new view is created.
        subscription.disposeIfNotDisposed()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        setLoading(true)
    }

    override fun onPageFinished(view: WebView, url: String) {
        setLoading(false)
    }

    override fun shouldOverrideUrl(view: WebView, url: String): Boolean {
        // When the handler accepts the URL, returning true stops the WebView from loading it.
        // Otherwise the loader stays visible until onPageFinished.
        val handled = deepLinkHandler.handleUrl(requireContext(), url)
        if (!handled) setLoading(true)
        return handled
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean {
        // An earlier request that was never answered receives null before it is replaced.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback

        MediaChooserFragment.newInstance(
            MEDIA_CHOOSER_REQUEST_KEY,
            multipleSelection = false,
            fileType = FileType.ANY,
            choicesType = arrayOf(MediaChoice.GET_FILE, MediaChoice.MAKE_PHOTO, MediaChoice.GET_PHOTO_FROM_GALLERY)
        )
            .show(childFragmentManager, MEDIA_CHOOSER_FRAGMENT_TAG)
        // Returning true tells the WebView that this fragment will answer filePathCallback itself.
        return true
    }

    override fun canGoBack(): Boolean {
        // This returns whether the fragment is attached; setLoading uses it so late WebView
        // callbacks do not touch the binding.
        return isAdded
    }

    override fun setLoading(isLoading: Boolean) {
        if (canGoBack()) {
            // While loading, the WebView becomes INVISIBLE and keeps its layout space. When
            // loading ends, the loading view becomes GONE.
            binding.webView.visibility = visibleOr(!isLoading, View.INVISIBLE)
            binding.loadingView.visibility = visibleOr(isLoading, View.GONE)
        }
    }

    override fun getPageUrl(): String {
        return "NewRegistrationFragment"
    }

    override fun onDestroyView() {
        pendingDisposable?.disposeIfNotDisposed()
        // The binding is only usable while a view exists. The page is blanked and stopped before
        // destroy().
        if (view != null) {
            binding.webView.apply {
                loadUrl("about:blank")
                stopLoading()
                destroy()
            }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hasSavedState = savedInstanceState != null
        // The token itself is never written to the log
        debug("Token: ${webTokenLazy.value?.let { "<hidden>" }}")
        buildSignInUrl()
        initWebView()
        setupToolbar()
        registerBackCallback()
        subscribeToMediaFiles()
        registerMediaChooserListener()
    }

    private fun buildSignInUrl() {
        // With token abc on a first creation, the URL is the app id plus the signin query followed
        // by &mobileToken=abc&redirectUri=openaccount. Without a token, or after recreation, only
        // the base signin query is used.
        sUrl = when {
            webTokenLazy.value != null && !hasSavedState -> "${signInUrlLazy.value}" +
                    "#/signin?Platform=android&mobileVersion=6.22.0" +
                    "&mobileToken=${webTokenLazy.value}" +
                    "&redirectUri=openaccount"

            else -> "${signInUrlLazy.value}#/signin?Platform=android&mobileVersion=6.22.0"
        }
    }

    private fun subscribeToMediaFiles() {
        subscription.disposeIfNotDisposed()
        // Only events for this fragment's chooser key with a non-empty file list pass through. The
        // first file alone is sent because the chooser opens with multipleSelection = false.
        subscription = mediaChooserListener
            .getUploadStates()
            .filter { it.requestCode == MEDIA_CHOOSER_REQUEST_KEY }
            .map(FilesResultEvent::files)
            .filter { it.isNotEmpty() }
            .subscribe {
                filePathCallback?.onReceiveValue(arrayOf(it[0].uri))
                filePathCallback = null
            }
    }

    private fun registerBackCallback() {
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this) {
                // Back first steps through the web history. Once that history is empty, it
                // finishes without calling the presenter, unlike the close button.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finishWithResult()
                }
            }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Dispatching to Dispatchers.Main queues this block, so WebView setup runs after the rest
        // of onViewCreated has finished.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.webView.apply {
                configure(this@NewRegistrationFragment)
                // This exposes the injected object to the page's JavaScript under the name
                // mbMixPanel.
                addJavascriptInterface(webViewJavascriptInterface, "mbMixPanel")
                settings.apply {
                    useWideViewPort = true
                    loadWithOverviewMode = true
                }
            }
            // Storage is wiped only when a fresh token is sent, so a recreated fragment keeps the
            // page's existing session.
            if (hasWebToken && !hasSavedState)
                WebStorage.getInstance().deleteAllData()
            binding.webView.loadUrl(sUrl)
            // The mobile token part of the URL is not logged
            debug("loadUrl: ${sUrl.substringBefore("&mobileToken=")}")
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            onCloseClicked()
        }
    }

    private fun onCloseClicked() {
        when {
            // With a token, running processes are stopped and web storage is cleared. Without one,
            // the presenter logs out.
            hasWebToken -> {
                presenter.resetProcess()
                WebStorage.getInstance().deleteAllData()
            }
            else -> presenter.cancelProcess()
        }
        finishWithResult()
    }

    private fun finishWithResult() {
        // The result is always true, whatever path led to closing.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to true))
        navigationManager.close(this)
    }

    private fun registerMediaChooserListener() {
        childFragmentManager.setFragmentResultListener(
            "MEDIA_CHOOSER_CLOSED_REQUEST_KEY",
            this
        ) { _, bundle ->
            if (bundle.getBoolean("MEDIA_CHOOSER_CLOSED_RESULT_KEY")) {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }
}
