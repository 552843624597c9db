/*
 * A WebView that configure() sets up once with the given callbacks. It enables JavaScript, DOM
 * storage, zoom, and content and file access, but blocks cross-access from file URLs. The same
 * callbacks object backs the download listener, the chrome client and the web client.
 */
package welrera.ru.commonapp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import welrera.ru.commonapp.ui.bankServices.common.webview.WebViewClientCallbacks
import welrera.ru.design.extensions.runDelayed

class ModuleWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs) {

    /**
     * Stored on configure, but not read anywhere in this class.
     */
    private var webContext: WebViewClientCallbacks? = null

    fun configure(webViewContext: WebViewClientCallbacks) {
        this.webContext = webViewContext
        settings.apply {
            javaScriptEnabled = true
            defaultTextEncodingName = "utf-8"
            allowContentAccess = true
            allowFileAccess = true
            setSupportZoom(true)
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            // Pages loaded from file URLs cannot read other file URLs or content from any origin.
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }

        // A download listener is installed only when the callbacks provide one. Otherwise the
        // WebView keeps its current one.
        webViewContext.getDownloadListener()?.let {
            setDownloadListener(it)
        }

        webChromeClient = ModuleWebViewChromeClient(webViewContext)
        webViewClient = ModuleWebViewClient(webViewContext)
    }

    /**
     * Every loadUrl(String) call is deferred through runDelayed with 1000L before reaching
     * WebView. Other load overloads are not delayed.
     */
    override fun loadUrl(url: String) {
        runDelayed(1000L) { super.loadUrl(url) }
    }
}
