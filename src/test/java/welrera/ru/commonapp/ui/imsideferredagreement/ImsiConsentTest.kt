package welrera.ru.commonapp.ui.imsideferredagreement

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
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

/** J008: a client whose bank asks for the SIM-check consent is asked after sign-in; allowing it tells the bank. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ImsiConsentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @Test
    fun signIn_asksForSimCheckConsent_allowTellsTheBank() {
        val bank = AppHarness.backend.bank()
        val client = bank.addClient("9992240001", "Secret-123", "Ivan", "Petrov")
        bank.addAccount(bank.addCompany(client, "Romashka", "7701234567"), "RUR", BigDecimal("10.00"), "CheckingAccount")
        client.imsiConsentRequired = true
        SignIn.signIn("9992240001", "Secret-123")
        AppHarness.until { ShadowDialog.getLatestDialog()?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHarness.until { !client.imsiConsentRequired && !dialog.isShowing }

        assertFalse(client.imsiConsentRequired)
        assertEquals(false, dialog.isShowing)
    }
}
