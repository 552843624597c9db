package welrera.ru.commonapp.ui.sytavel.thirdstep

import android.util.Base64
import android.webkit.WebView

object WebViewLoader {
    // Passes the HTML to the web view as base64-encoded data.
    fun load(view: WebView, html: String) {
        // The bytes are UTF-8, matching the charset passed to loadData.
        val encodedHtml = Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING)
        view.loadData(encodedHtml, "text/html; charset=UTF-8;", "base64")
    }
}
