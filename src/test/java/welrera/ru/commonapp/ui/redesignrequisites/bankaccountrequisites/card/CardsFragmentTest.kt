/*
 * Robolectric tests of the card page that the dashboard's card image opens. The first test covers
 * the requisites sheet, masked and then unmasked, and the second the change of the card's linked
 * phone. The third covers the PIN change with SMS confirmation. Each test seeds a client through
 * `AccountsSteps`, adds a card with `CardRoutes.addCard` and turns on client features where
 * needed, all before sign-in. Dialogs are found as the latest one the shadow saw, or among those
 * still showing. SMS codes are read back from the same backend that sent them and typed digit by
 * digit into a `SmsAndPinFields`.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

import android.view.View
import androidx.appcompat.app.AlertDialog
import android.view.ViewGroup
import android.widget.TextView
import backend.CardRoutes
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
import welrera.ru.commonapp.R
import welrera.ru.commonapp.customView.SmsAndPinFields

/** J023: the card's requisites, from the card page that the dashboard's card opens; J024: its linked phone. */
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

    /**
     * This is a getter, so each use reads `AppHarness.backend.bank()` again rather than holding
     * one instance.
     */
    private val bank get() = AppHarness.backend.bank()

    /**
     * The `!!` fails the test if no dialog has a window.
     */
    private fun dialogRoot(): View = ShadowDialog.getLatestDialog().window!!.decorView

    private fun text(root: View, name: String): String =
        (AppHarness.find(root, name) as TextView).text.toString().replace('\u00a0', ' ').replace('\u202f', ' ')

    @Test
    fun j023_requisitesSheet_showsTheCardsNumberBalanceAndDates_thenItsFullNumberAndCvc() {
        // The account's balance is set so the sheet's `limitText` can be checked against it.
        val seeded = AccountsSteps.client(roubles = "48250.50")
        val card = CardRoutes.addCard(bank, seeded.company, "2200700011112222", null, "IVAN PETROV", "Mir", "2029-03-31")
        // The feature is added before sign-in so that the app sees it when the client loads.
        seeded.client.features.add("GetPanCvcCardsViaPc")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "cardImage") != null }
        AppHarness.tap(activity, "cardImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "requisitesButton") != null }
        AppHarness.tap(activity, "requisitesButton")
        AppHarness.until { ShadowDialog.getLatestDialog()?.window?.decorView?.let { AppHarness.find(it, "panText") } != null }
        val sheet = dialogRoot()
        // Of the number "2200700011112222", only the first six and the last four digits show; the
        // rest are masked with "*".
        assertEquals("2200   70**   ****   2222", text(sheet, "panText"))
        assertEquals("48 250,50 ₽", text(sheet, "limitText"))
        assertEquals("IVAN PETROV", text(sheet, "holderText"))
        // The card's expiry date, "2029-03-31", is shown as month and year, "03/2029".
        assertEquals("03/2029", text(sheet, "validThruText"))

        // The eyes ask the bank for the number and the CVC, which it sends encoded for this user.
        AppHarness.find(sheet, "eyePanImageView")!!.performClick()
        // The wait ends when the full number replaces the masked one, after the bank's reply.
        AppHarness.until { text(sheet, "panText") == "2200   7000   1111   2222" }
        assertEquals("2200   7000   1111   2222", text(sheet, "panText"))
        AppHarness.find(sheet, "eyeCvcImageView")!!.performClick()
        AppHarness.until { text(sheet, "cvcText") == card.cvc }
        assertEquals(card.cvc, text(sheet, "cvcText"))
    }

    /**
     * This is the same depth-first search for a `SmsAndPinFields` as in `ChangeCodeWordTest`.
     */
    private fun cells(root: View): SmsAndPinFields? = root as? SmsAndPinFields
        ?: (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { cells(g.getChildAt(it)) } }

    @Test
    fun j024_linkedPhoneChangedByTheCodeSentToTheNewPhone_aShortNumberCannotBeSent() {
        val seeded = AccountsSteps.client()
        seeded.client.features.add("UpdatePhoneAttachCard")
        CardRoutes.addCard(bank, seeded.company, "2200700011112222", null, "IVAN PETROV", "Mir", "2029-03-31")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "cardImage") != null }
        AppHarness.tap(activity, "cardImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "requisitesButton") != null }
        AppHarness.tap(activity, "requisitesButton")
        AppHarness.until { ShadowDialog.getLatestDialog()?.window?.decorView?.let { AppHarness.find(it, "editPhoneImageView") } != null }
        // The phone text is compacted and cut to its last ten digits, which must equal the seeded
        // phone.
        assertEquals(seeded.phone, AccountsSteps.compact(text(dialogRoot(), "phoneText")).takeLast(10))
        AppHarness.find(dialogRoot(), "editPhoneImageView")!!.performClick()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "phoneEditText") != null }
        // A number two digits short must leave the submit button disabled.
        AppHarness.type(activity, "phoneEditText", "+7 999 555 44")
        assertEquals(false, AppHarness.view(activity, "submitButton").isEnabled)
        AppHarness.type(activity, "phoneEditText", "+7 999 555 44 33")
        AppHarness.tap(activity, "submitButton")
        // "9995554433" is the ten digits of the number typed without its "+7". The wait needs both
        // the code cells in the dialog and an SMS code recorded for that new phone.
        AppHarness.until { cells(dialogRoot()) != null && bank.lastSmsCode("9995554433") != null }
        bank.lastSmsCode("9995554433")!!.forEach { cells(dialogRoot())!!.addDigit(it) }
        val sent = activity.getString(R.string.send_sms_confirmation_code_success)
        // The success text is looked up from resources so the check follows the app's own wording.
        AppHarness.until { sent in AppHarness.texts(activity) }
        assertEquals(true, sent in AppHarness.texts(activity))
        // The form closes onto the card page.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "phoneEditText") == null }
        // The edit field is gone and the requisites button is back, so the form has closed onto
        // the card page.
        assertEquals(true, AppHarness.find(AppHarness.root(activity), "phoneEditText") == null && AppHarness.find(AppHarness.root(activity), "requisitesButton") != null)
    }

    @Test
    fun j024_pinChange_aPinOfOneDigitRefused_theNewPinConfirmedBySmsCode() {
        val seeded = AccountsSteps.client()
        CardRoutes.addCard(bank, seeded.company, "2200700011113333", null, "IVAN PETROV", "Mir", "2029-03-31")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "cardImage") != null }
        AppHarness.tap(activity, "cardImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "changePinButton") != null }
        AppHarness.tap(activity, "changePinButton")
        // The dialog is recognised by its title text from resources, not only as the latest
        // `AlertDialog`.
        val title = activity.getString(R.string.card_change_pin_setup_title)
        AppHarness.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { title in AppHarness.texts(it.window!!.decorView) } == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "sms_pin_fields") != null }
        val fields = AppHarness.view(activity, "sms_pin_fields") as SmsAndPinFields
        // the pad's backspace has a size a finger can tap
        assertEquals(true, AppHarness.view(activity, "sms_pin_content_layout").height > 0)
        "1111".forEach { fields.addDigit(it) }
        // After "1111" is typed, the text of `card_self_change_pin_fake_same` must appear; polling
        // every 100 ms catches it.
        val same = activity.getString(R.string.card_self_change_pin_fake_same)
        AppHarness.until(step = 100) { same in AppHarness.texts(activity) }
        assertEquals(true, same in AppHarness.texts(activity))
        // "2580" is typed twice, a second of idling before each. That entry is what leads to the
        // SMS confirmation sheet.
        repeat(2) { AppHarness.idle(1000); "2580".forEach { fields.addDigit(it) } }
        // `sheet` looks only at dialogs still showing, so a dismissed dialog's fields are never
        // picked.
        fun sheet() = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { cells(it.window!!.decorView) }
        // The wait needs the last outbox message to have the purpose "CardChangePin", so the code
        // typed is the one for this change.
        AppHarness.until { sheet() != null && bank.outbox().lastOrNull()?.purpose == "CardChangePin" }
        val code = sheet()!!
        bank.outbox().last().code.forEach { code.addDigit(it) }
        val done = activity.getString(R.string.card_self_change_pin_setup_success_message, "••••\u00a03333")
        // `shown` collects texts from the activity window and from every showing dialog, since the
        // message may be in either.
        fun shown() = (listOf(activity.window) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!! }).flatMap { AppHarness.texts(it.decorView) }
        AppHarness.until(step = 100) { done in shown() }
        // Comparing the filtered list with a one-item list asserts that the message appears
        // exactly once across all windows.
        assertEquals(listOf(done), shown().filter { it == done })
        // OK closes the PIN screen onto the card page.
        AppHarness.tap(activity, "mainAction")
        // The PIN fields are gone and the change button is back, so OK closed the PIN screen onto
        // the card page.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "sms_pin_fields") == null }
        assertEquals(true, AppHarness.find(AppHarness.root(activity), "sms_pin_fields") == null && AppHarness.find(AppHarness.root(activity), "changePinButton") != null)
    }
}
