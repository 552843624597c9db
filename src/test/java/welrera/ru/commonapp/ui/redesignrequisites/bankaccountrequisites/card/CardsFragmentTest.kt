package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.BankFile
import backend.CardRoutes
import welrera.ru.commonapp.R
import welrera.ru.commonapp.customView.SmsAndPinFields
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import support.AccountsSteps
import support.AppHarness

/** J023: the card's requisites, from the card page that the dashboard's card opens; J024: its PIN and linked phone. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CardsFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private val bank get() = AppHarness.backend.bank()

    private fun dialogRoot(): View = ShadowDialog.getLatestDialog().window!!.decorView

    private fun text(root: View, name: String): String =
        (AppHarness.find(root, name) as TextView).text.toString().replace('\u00a0', ' ').replace('\u202f', ' ')

    @Test
    fun j023_requisitesSheet_showsTheCardsNumberBalanceAndDates() {
        val seeded = AccountsSteps.client(roubles = "48250.50")
        CardRoutes.addCard(bank, seeded.company, "2200700011112222", null, "IVAN PETROV", "Mir", "2029-03-31")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "cardImage") != null }
        AppHarness.tap(activity, "cardImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "requisitesButton") != null }
        AppHarness.tap(activity, "requisitesButton")
        AppHarness.until { AppHarness.find(dialogRoot(), "panText") != null }
        val sheet = dialogRoot()
        assertEquals("2200   70**   ****   2222", text(sheet, "panText"))
        assertEquals("48 250,50 ₽", text(sheet, "limitText"))
        assertEquals("IVAN PETROV", text(sheet, "holderText"))
        assertEquals("03/2029", text(sheet, "validThruText"))
    }

    private fun cells(root: View): SmsAndPinFields? = root as? SmsAndPinFields
        ?: (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { cells(g.getChildAt(it)) } }

    /** Types the last SMS code into the code sheet (a dialog) as the phone receiving it. */
    private fun enterSmsCode(phone: String) {
        AppHarness.until { cells(dialogRoot()) != null }
        bank.lastSmsCode(phone)!!.forEach { cells(dialogRoot())!!.addDigit(it) }
        AppHarness.idle(300)
    }

    @Test
    fun j024_pinSetAfterAMismatchedRepeat_thenTheLinkedPhoneChangedByCode() {
        val seeded = AccountsSteps.client()
        BankFile.read(AppHarness.backend, listOf("feature code=UpdatePhoneAttachCard"))
        val card = CardRoutes.addCard(bank, seeded.company, "2200700011112222", null, "IVAN PETROV", "Mir", "2029-03-31")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "cardImage") != null }
        AppHarness.tap(activity, "cardImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "changePinButton") != null }
        AppHarness.tap(activity, "changePinButton")
        AppHarness.until(step = 500) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "smsPinFields") != null }
        val pin = AppHarness.view(activity, "smsPinFields") as SmsAndPinFields
        "3815".forEach { pin.addDigit(it) }
        AppHarness.idle(300)
        "3816".forEach { pin.addDigit(it) }
        val mismatch = activity.getString(R.string.card_self_change_pin_not_matched, activity.resources.getQuantityString(R.plurals.plural_repets, 2, 2))
        AppHarness.until { mismatch in AppHarness.texts(activity) }
        assertEquals(mismatch, text(AppHarness.root(activity), "smsPinMessageTextView"))
        "3815".forEach { pin.addDigit(it) }
        enterSmsCode(seeded.phone)
        val done = activity.getString(R.string.card_self_change_pin_setup_success_message, "••••\u00a02222")
        AppHarness.until { done in AppHarness.texts(activity) }
        assertEquals(true, done in AppHarness.texts(activity))
        AppHarness.tap(activity, "mainAction")

        AppHarness.tap(activity, "requisitesButton")
        AppHarness.until { AppHarness.find(dialogRoot(), "editPhoneImageView") != null }
        AppHarness.find(dialogRoot(), "editPhoneImageView")!!.performClick()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "phoneEditText") != null }
        AppHarness.type(activity, "phoneEditText", "+7 999 555 44 33")
        AppHarness.tap(activity, "submitButton")
        enterSmsCode("9995554433")
        val sent = activity.getString(R.string.send_sms_confirmation_code_success)
        AppHarness.until { sent in AppHarness.texts(activity) }
        assertEquals(true, sent in AppHarness.texts(activity))
        assertEquals("9995554433", card.phone)
    }
}
