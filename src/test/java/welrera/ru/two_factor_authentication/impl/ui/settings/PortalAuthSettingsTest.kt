package welrera.ru.two_factor_authentication.impl.ui.settings

import android.widget.TextView
import backend.BankFile
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.SignIn

/**
 * J006: the company page's security row opens the portal login settings; choosing the token there
 * shows a 5-digit code. The page's phone row opens the token for the phone change, with its time left.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PortalAuthSettingsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    private fun text(activity: android.app.Activity, name: String) =
        (AppHarness.find(AppHarness.root(activity), name) as? TextView)?.text?.toString().orEmpty()

    private fun companyPage(phone: String): androidx.activity.ComponentActivity {
        val bank = AppHarness.backend.bank()
        val client = bank.addClient(phone, "Secret-123", "Ivan", "Petrov")
        BankFile.read(AppHarness.backend, listOf("feature code=LoginByMobileToken client=$phone", "feature code=UseSecretKeyForChangePhone client=$phone"))
        bank.addAccount(bank.addCompany(client, "Romashka", "7701234567"), "RUR", BigDecimal("10.00"), "CheckingAccount")
        val activity = SignIn.signIn(phone, "Secret-123")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "profileImage") != null }
        AppHarness.tap(activity, "profileImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "btnCompany") != null }
        AppHarness.tap(activity, "btnCompany")
        return activity
    }

    @Test
    fun tokenChosen_showsItsCode() {
        val activity = companyPage("9992280001")
        val client = AppHarness.backend.bank().client("9992280001")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "settingsPhone") != null }
        AppHarness.tap(activity, "settingsPhone")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "tokenButton") != null }

        // SMS is already the way: choosing it again asks the bank nothing.
        AppHarness.tap(activity, "smsButton")
        assertEquals("BySms", client.portalAuthType)

        AppHarness.tap(activity, "tokenButton")
        AppHarness.until { client.portalAuthType == "ByToken" }
        assertEquals("ByToken", client.portalAuthType)
        // Opened again, the screen reads the bank's setting and shows the token's 5-digit code.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "settingsPhone") != null }
        AppHarness.tap(activity, "settingsPhone")
        AppHarness.until(40_000) { text(activity, "code").matches(Regex("\\d{5}")) }
        assertTrue(text(activity, "code"), text(activity, "code").matches(Regex("\\d{5}")))
    }

    @Test
    fun phoneChange_asksTheBankForTheTokensKey() {
        val activity = companyPage("9992280002")
        // The phone change asks the bank for the token's key, then shows the token and its seconds left.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "settingsAddress") != null }
        AppHarness.tap(activity, "settingsAddress")
        // The token's key comes from the bank after the screen's own start: a slow machine takes longer than 10 s.
        AppHarness.until(40_000) { text(activity, "tokenValue").matches(Regex("\\d{5}")) }
        assertTrue(text(activity, "tokenValue"), text(activity, "tokenValue").matches(Regex("\\d{5}")))
        assertTrue(text(activity, "tokenUpdateTime"), text(activity, "tokenUpdateTime").matches(Regex(".*: \\d+")))
    }
}
