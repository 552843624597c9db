/*
 * Object that the registration fragment exposes to its WebView's JavaScript as mbMixPanel, holding
 * an injected CommandListener and Gson.
 */
package welrera.ru.commonapp.ui.registrationNew

import app.analytics6.CommandListener
import com.google.gson.Gson
import javax.inject.Inject

class WebViewJavascriptInterface {

    @Inject
    internal lateinit var mixPanelTracker: CommandListener

    @Inject
    internal lateinit var gson: Gson
}
