/*
 * A WebViewClient that forwards page-start, page-finish and URL-loading decisions to the shared
 * callbacks, but only while canGoBack() is true. A failed host lookup is reloaded at most once.
 * SSL errors fall through to the default handling.
 */
package welrera.ru.commonapp.ui.widget

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import welrera.ru.commonapp.ui.bankServices.common.webview.WebViewClientCallbacks

class ModuleWebViewClient(private val webViewContext: WebViewClientCallbacks) : WebViewClient() {

    /**
     * Only this WebViewClient error code triggers the reload below. Every other error just reaches
     * super.
     */
    private val ignoredErrorCode = ERROR_HOST_LOOKUP
    /**
     * Never reset, so each client instance retries at most once over its whole life.
     */
    private var retryCount = 1

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // While canGoBack() is false, finished-page events are not forwarded at all.
        if (!webViewContext.canGoBack()) return
        webViewContext.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (!webViewContext.canGoBack()) return
        webViewContext.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // A failed host lookup is reloaded once
        if (ignoredErrorCode == error?.errorCode) {
            // The counter drops even when canGoBack() is false and no reload happens, so that case
            // uses up the single retry.
            if (retryCount > 0) {
                retryCount--
                view?.let {
                    if (webViewContext.canGoBack()) {
                        // Marks the page as loading before the reload restarts it.
                        webViewContext.setLoading(true)
                        it.reload()
                    }
                }
            }
        }
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The array never contains "high", so this branch is never taken. The error always goes to
        // the default handler, which cancels the load.
        if (arrayOf("dev", "inst").contains("high")) {
            handler.proceed()
        } else {
            super.onReceivedSslError(view, handler, error)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Returning true means the WebView does not load the URL itself. While canGoBack() is
        // false, every navigation is held back.
        return if (webViewContext.canGoBack()) {
            webViewContext.shouldOverrideUrl(view, url)
        } else true
    }

    /**
     * The request-based overload mirrors the String one, so both entry points make the same
     * decision.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        return if (webViewContext.canGoBack()) {
            webViewContext.shouldOverrideUrl(view, request.url.toString())
        } else
            true
    }
}
