package welrera.ru.commonapp.ui.registrationNew

import android.webkit.WebView
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.SignIn
import welrera.ru.commonapp.R

/**
 * J003, the app's part: a phone the bank doesn't know goes, after its SMS code and a new PIN (a confirmation that
 * doesn't match is asked again), to the registration page, which the app opens with its web token.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NewRegistrationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @Test
    fun unknownPhone_afterCodeAndPin_opensTheRegistrationPage() {
        SignIn.prepareDevice()
        val activity = AppHarness.launch()
        SignIn.enterPhone(activity, "9991119901")
        SignIn.enterSmsCode(activity, "9991119901")

        SignIn.typePin(activity, SignIn.PIN)
        val retry = activity.getString(R.string.pin_calculation_retry_text)
        AppHarness.until { retry in AppHarness.texts(activity) }
        SignIn.typePin(activity, "1111")
        AppHarness.idle(300)
        assertTrue(AppHarness.texts(activity).toString(), SignIn.shown(activity) !is NewRegistrationFragment)
        SignIn.typePin(activity, SignIn.PIN)

        AppHarness.until { SignIn.shown(activity) is NewRegistrationFragment }
        val web = SignIn.shown(activity)!!.requireView().findViewById<WebView>(R.id.webView)
        // The web view loads a page a second after it is asked (ModuleWebView.loadUrl).
        AppHarness.until(step = 500) { shadowOf(web).lastLoadedUrl?.contains("#/signin") == true }
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.contains("#/signin?Platform=android&mobileVersion=6.22.0&mobileToken=") && url.endsWith("&redirectUri=openaccount"))
    }
}
