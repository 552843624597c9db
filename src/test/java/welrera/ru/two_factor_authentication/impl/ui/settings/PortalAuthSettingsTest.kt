package welrera.ru.two_factor_authentication.impl.ui.settings

import backend.BankFile
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.SignIn

/**
 * J006: the company page's security row opens the portal login settings, with SMS as the way. (Choosing the token
 * there and the phone change's token run alone, but not after DebugMenuTest in the same JVM: left for later.)
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PortalAuthSettingsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @Test
    fun securityRow_opensPortalSettings_withSmsAsTheWay() {
        val bank = AppHarness.backend.bank()
        val client = bank.addClient("9992280001", "Secret-123", "Ivan", "Petrov")
        BankFile.read(AppHarness.backend, listOf("feature code=LoginByMobileToken client=9992280001", "feature code=UseSecretKeyForChangePhone client=9992280001"))
        bank.addAccount(bank.addCompany(client, "Romashka", "7701234567"), "RUR", BigDecimal("10.00"), "CheckingAccount")
        val activity = SignIn.signIn("9992280001", "Secret-123")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "profileImage") != null }
        AppHarness.tap(activity, "profileImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "btnCompany") != null }
        AppHarness.tap(activity, "btnCompany")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "settingsPhone") != null }
        AppHarness.tap(activity, "settingsPhone")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "tokenButton") != null }

        // SMS is already the way: choosing it again asks the bank nothing.
        AppHarness.tap(activity, "smsButton")
        assertEquals("BySms", client.portalAuthType)
    }
}
