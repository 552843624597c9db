/*
 * Drives the subscription-linking flow against the test backend to check the account picker. The
 * single test seeds a client through AccountsSteps, adds a second rouble account, turns on the C2C
 * feature and the company's SBP connection, and registers a subscription offer. It then signs in,
 * opens the offer's link and opens the picker. It checks that both accounts and their balances are
 * listed, then picks the second account. The backend is started once for the class in the
 * companion, and AccountsSteps.endApp runs after each test.
 */
package welrera.ru.commonapp.ui.accountSelection

import backend.SbpRoutes
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.ProductSteps

/** J018: the account picker lists the company's accounts with their balances; the chosen one becomes the linking screen's account. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountSelectorFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun j018_pickerListsBothAccounts_theChosenOneIsShown() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        // The second account's name is the text used to find its picker row and, later, the
        // selector; its 42000.00 balance is expected to render as "42 000,00 ₽".
        bank.addAccount(seeded.company, "RUR", BigDecimal("42000.00"), "CheckingAccount").name = "Резервный"
        seeded.client.features.add("NSPKScreenC2C")
        // The feature flag, the SBP connection and the offer all go into the backend's state
        // before sign-in.
        SbpRoutes.connection(AppHarness.backend, seeded.company).connected = true
        SbpRoutes.addSubscriptionOffer(bank, "QRSUB0018", "ООО Кофейня", "Кофе Хаус", "Кофе по подписке",
            "100000000222", "Кофе каждый день")
        val activity = AccountsSteps.signIn(seeded)

        ProductSteps.open(activity, "https://sub.nspk.ru/QRSUB0018")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "accountSelector") != null }
        AppHarness.tap(activity, "accountSelector")
        AppHarness.until { "Резервный" in AppHarness.texts(activity) }
        // Texts go through ProductSteps.plain before comparison; the seeded client's first account
        // is expected at "150 000,00 ₽" beside the new account's name and balance.
        val rows = AppHarness.texts(activity).map(ProductSteps::plain)
        assertEquals(true, rows.containsAll(listOf("150 000,00 ₽", "Резервный", "42 000,00 ₽")))

        ProductSteps.tapText(activity, "Резервный")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "successButton") != null }
        // Only the selector view's own texts are read, so the check shows the chosen account sits
        // in the selector, not just somewhere on screen.
        val selector = AppHarness.texts(AppHarness.view(activity, "accountSelector")).map(ProductSteps::plain)
        assertEquals(true, "Резервный" in selector && "42 000,00 ₽" in selector)
    }
}
