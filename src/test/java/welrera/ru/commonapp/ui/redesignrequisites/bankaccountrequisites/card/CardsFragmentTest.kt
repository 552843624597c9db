package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.CardRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** J023 (the card's requisites from the card page) and J024 (a new PIN, confirmed by SMS), from the dashboard's card. */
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

    /** Signs in a company head whose main account has a card, and opens the card page from the dashboard's card. */
    private fun cardPage(): Pair<Activity, CardRoutes.Card> {
        val seeded = AccountsSteps.client(roubles = "48250.50")
        val card = CardRoutes.addCard(bank, seeded.company, "2200700011112222", null, "IVAN PETROV", "Mir", "2029-03-31")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "cardImage") != null }
        AppHarness.tap(activity, "cardImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "requisitesButton") != null }
        return activity to card
    }

    private fun dialogRoot(): View = ShadowDialog.getLatestDialog().window!!.decorView

    private fun text(root: View, name: String): String = (AppHarness.find(root, name) as TextView).text.toString()

    private fun withText(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun codeCells(root: View): SmsAndPinFields? = root as? SmsAndPinFields
        ?: (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { codeCells(g.getChildAt(it)) } }

    @Test
    fun j023_requisitesSheet_showsTheCardsNumberBalanceAndDates() {
        val (activity, _) = cardPage()
        AppHarness.tap(activity, "requisitesButton")
        AppHarness.until { AppHarness.find(dialogRoot(), "panText") != null }
        val sheet = dialogRoot()
        assertEquals("2200   70**   ****   2222", text(sheet, "panText"))
        assertEquals("48 250,50 ₽", text(sheet, "limitText"))
        assertEquals("IVAN PETROV", text(sheet, "holderText"))
        assertEquals("03/2029", text(sheet, "validThruText"))
    }

    @Test
    fun j024_newPin_sameDigitsRefused_thenSetByTheSmsCode() {
        val (activity, _) = cardPage()
        AppHarness.tap(activity, "changePinButton")
        AppHarness.until { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHarness.idle(300)
        val screen = AppHarness.view(activity, "main_container")
        AppHarness.until { withText(screen, "7") != null }
        fun typePin(pin: String) = pin.forEach { withText(screen, it.toString())!!.performClick(); AppHarness.idle() }

        typePin("1111")
        val same = activity.getString(R.string.card_self_change_pin_fake_same)
        AppHarness.until { same in AppHarness.texts(activity) }
        assertTrue(same in AppHarness.texts(activity))

        typePin("4739")
        typePin("4739")
        AppHarness.until { codeCells(dialogRoot()) != null }
        bank.outbox().last().code.forEach { codeCells(dialogRoot())!!.addDigit(it) }
        AppHarness.idle(300)
        val done = activity.getString(R.string.card_self_change_pin_success_message, "••••\u00a02222")
        AppHarness.until { withText(dialogRoot(), done) != null }
        assertTrue(withText(dialogRoot(), done) != null)
    }
}
