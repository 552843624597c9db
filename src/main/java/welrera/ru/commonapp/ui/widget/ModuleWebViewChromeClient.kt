/*
 * A WebChromeClient that logs page console messages, grants every permission a page asks for, and
 * hands file-chooser requests to the shared callbacks.
 */
package welrera.ru.commonapp.ui.widget

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import logging.debugFormat
import welrera.ru.commonapp.ui.bankServices.common.webview.WebViewClientCallbacks
import welrera.ru.utils.ConsoleMessageLogger

class ModuleWebViewChromeClient(private val webViewContext: WebViewClientCallbacks) : WebChromeClient() {
    /**
     * The page URL is read once, when the client is built, so later navigation does not change
     * what the logger is given.
     */
    private val logger = ConsoleMessageLogger(webViewContext.getPageUrl())

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        logger.logMessage(consoleMessage)
        // Returns the default result, so the WebView's own console handling still applies after
        // logging.
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        debugFormat("TAG", "onPermissionRequest")
        // Every requested resource is granted without filtering.
        request.grant(request.resources)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // The boolean tells the WebView whether filePathCallback will be invoked. Returning true
        // obliges the callbacks to call it.
        return webViewContext.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }
}
