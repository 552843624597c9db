/*
 * Checks two sign-in paths that the backend client's flags switch on. When imsiConsentRequired is
 * set, an alert appears after sign-in, and its positive button must clear that flag on the bank
 * side. When simChanged is set, the phone step shows a warning dialog closed only by its confirm
 * button, and the outbox gets nothing for that phone. Every state change is polled with
 * AppHarness.until because the looper is paused.
 */
package welrera.ru.commonapp.ui.imsideferredagreement

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import support.AppHarness
import support.SignIn
import java.math.BigDecimal

/**
 * J008: a client whose bank asks for the SIM-check consent is asked after sign-in; allowing it tells the bank. A phone
 * whose SIM card was changed gets no login code: the phone step shows the SIM-change warning instead.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ImsiConsentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = support.AccountsSteps.endApp()

    @Test
    fun signIn_asksForSimCheckConsent_allowTellsTheBank() {
        val bank = AppHarness.backend.bank()
        val client = bank.addClient("9992240001", "Secret-123", "Ivan", "Petrov")
        bank.addAccount(bank.addCompany(client, "Romashka", "7701234567"), "RUR", BigDecimal("10.00"), "CheckingAccount")
        client.imsiConsentRequired = true
        SignIn.signIn("9992240001", "Secret-123")
        AppHarness.until { ShadowDialog.getLatestDialog()?.isShowing == true }

        // The cast fails if the latest dialog is not the androidx AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for both the backend flag to clear and the dialog to close, since the flag only
        // changes once the bank has been told.
        AppHarness.until { !client.imsiConsentRequired && !dialog.isShowing }

        assertFalse(client.imsiConsentRequired)
        assertEquals(false, dialog.isShowing)
    }

    @Test
    fun simChanged_phoneStepWarnsAndSendsNoCode() {
        val bank = AppHarness.backend.bank()
        val client = bank.addClient("9992240002", "Secret-123", "Ivan", "Petrov")
        bank.addAccount(bank.addCompany(client, "Vasilek", "7701234568"), "RUR", BigDecimal("10.00"), "CheckingAccount")
        client.simChanged = true
        // The device is prepared and the app launched by hand instead of SignIn.signIn, so the
        // test stops at the phone step.
        SignIn.prepareDevice()
        val activity = AppHarness.launch()
        SignIn.enterPhone(activity, "9992240002")
        // Yields the confirm button only while the latest dialog is showing, so waiting on it
        // waits for the warning to appear.
        val confirm = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { AppHarness.find(it, "btnConfirm") } }
        AppHarness.until { confirm() != null }

        val dialog = ShadowDialog.getLatestDialog()
        // No message for this phone in the outbox means no login code was sent.
        assertTrue(bank.outbox().none { it.phone == "9992240002" })
        // Back does not wave the warning away; only its button closes it.
        @Suppress("DEPRECATION") dialog.onBackPressed()
        // Idles after the back press so any dismissal would have run before the check.
        AppHarness.idle()
        assertTrue(dialog.isShowing)
        confirm()!!.performClick()
        AppHarness.until { !dialog.isShowing }
        assertFalse(dialog.isShowing)
    }
}
