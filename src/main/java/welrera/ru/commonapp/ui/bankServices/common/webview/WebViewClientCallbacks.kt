/*
 * Callbacks a web-view host implements for url overriding, page state, loading, back navigation,
 * downloads and file choosing. Four members have defaults: no download listener, a no-op page
 * start and a file chooser that declines.
 */
package welrera.ru.commonapp.ui.bankServices.common.webview

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

interface WebViewClientCallbacks {

    fun shouldOverrideUrl(
        view: WebView,
        url: String
    ): Boolean

    fun getPageUrl(): String

    /**
     * The default null means no download listener is supplied.
     */
    fun getDownloadListener(): DownloadListener? {
        return null
    }

    fun canGoBack(): Boolean

    fun setLoading(loading: Boolean)

    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    /**
     * The default returns false and never uses filePathCallback.
     */
    fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        return false
    }

    fun onPageFinished(view: WebView, url: String)
}
