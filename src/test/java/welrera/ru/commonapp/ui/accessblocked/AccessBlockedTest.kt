package welrera.ru.commonapp.ui.accessblocked

import java.math.BigDecimal
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.SignIn
import welrera.ru.commonapp.ui.chooseCompany.requisites.fragments.RequisitesFragment

/** J007: a blocked company's user lands on the blocked screen, whose menu names the block. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccessBlockedTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @Test
    fun blockedCompany_showsTheBlock() {
        val bank = AppHarness.backend.bank()
        val client = bank.addClient("9992290001", "Secret-123", "Ivan", "Petrov")
        val company = bank.addCompany(client, "Romashka", "7701234567")
        company.blockType = "AccountBlocked"
        bank.addAccount(company, "RUR", BigDecimal("10.00"), "CheckingAccount")
        val activity = SignIn.signIn("9992290001", "Secret-123")
        // Without chat the blocked screen shows the company's requisites first; back leads to its menu.
        AppHarness.until { SignIn.shown(activity) is RequisitesFragment || AppHarness.find(AppHarness.root(activity), "secondaryButton") != null }
        if (SignIn.shown(activity) is RequisitesFragment) activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "secondaryButton") != null }
        assertTrue(SignIn.shown(activity) is AccessBlockedFragment)
        assertTrue(AppHarness.texts(activity).toString(), "AccountBlocked" in AppHarness.texts(activity))
    }
}
