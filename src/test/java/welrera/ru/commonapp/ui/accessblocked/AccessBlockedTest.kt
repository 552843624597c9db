package welrera.ru.commonapp.ui.accessblocked

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import support.AppHarness
import support.SignIn
import welrera.ru.commonapp.R
import welrera.ru.commonapp.ui.chooseCompany.requisites.fragments.RequisitesFragment

/** J007: a blocked company's user lands on the blocked screen, whose menu names the block; its logout asks first (staying keeps the screen), then leads to the PIN screen in its place. J020: its requisites screen's Share sends the account's requisites. */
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
        // Without chat the blocked screen shows the company's requisites first, in its own host; back leads to its menu.
        val inner = { (SignIn.shown(activity) as? AccessBlockedFragment)?.childFragmentManager?.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment }
        AppHarness.until { inner() is RequisitesFragment }
        // The back key reaches the activity's onBackPressed, which hands it to the blocked screen.
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "secondaryButton") != null }
        assertTrue(SignIn.shown(activity) is AccessBlockedFragment)
        // The menu's banner names the block once the menu is shown again.
        AppHarness.until { "AccountBlocked" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "AccountBlocked" in AppHarness.texts(activity))

        AppHarness.tap(activity, "secondaryButton")
        AppHarness.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppHarness.idle()
        assertTrue(SignIn.shown(activity) is AccessBlockedFragment && AppHarness.find(AppHarness.root(activity), "secondaryButton") != null)
        AppHarness.tap(activity, "secondaryButton")
        AppHarness.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Logged out, the app asks for the PIN again (the logout graph), in place of the blocked screen.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "digitButton1") != null && SignIn.shown(activity) !is AccessBlockedFragment }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.find(AppHarness.root(activity), "digitButton1") != null)
        assertTrue(SignIn.shown(activity)?.javaClass?.simpleName, SignIn.shown(activity) !is AccessBlockedFragment)
    }

    @Test
    fun blockedCompany_requisitesShareSendsTheAccount() {
        val bank = AppHarness.backend.bank()
        val client = bank.addClient("9992290002", "Secret-123", "Ivan", "Petrov")
        val company = bank.addCompany(client, "Romashka", "7701234567")
        company.blockType = "AccountBlocked"
        val account = bank.addAccount(company, "RUR", BigDecimal("10.00"), "CheckingAccount")
        val activity = SignIn.signIn("9992290002", "Secret-123")
        // The company requisites screen, shown first; its Share sends the account's requisites.
        AppHarness.until { account.number in AppHarness.texts(activity) }
        AppHarness.tap(activity, "shareButton")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, account.number in text && "040000001" in text)
    }
}
