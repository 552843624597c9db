/*
 * Checks the company switcher against a client with two companies, each holding one rouble
 * account. The chip's text names the current company. The test taps the chip to open the top
 * sheet, checks names, balances and their sum, and then picks rows found by exact text. Picking
 * the current company must leave the chip unchanged, and picking the other must switch it.
 */
package welrera.ru.commonapp.ui.main.changecompany.sheet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import java.math.BigDecimal

/** J017: the company chip opens the top sheet with each company's balance and their sum; the chosen company becomes current. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChangeCompanyTopSheetTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * Depth-first search for a TextView whose text equals the given text exactly, then a climb to
     * its nearest clickable ancestor, counting the view itself. It returns null when no text
     * matches, and first throws when a match has no clickable ancestor.
     */
    private fun row(root: View, text: String): View? =
        if (root is TextView && root.text.toString() == text) generateSequence(root as View) { it.parent as? View }.first { it.isClickable }
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it), text) } }

    @Test
    fun switchCompany_theCurrentOneChangesNothing_theOtherBecomesCurrent() {
        val seeded = AccountsSteps.client(companyName = "ООО Альфа", roubles = "1000.50")
        val bank = AppHarness.backend.bank()
        val second = bank.addCompany(seeded.client, "ООО Бета", "7700000002")
        bank.addAccount(second, "RUR", BigDecimal("250.25"), "CheckingAccount")
        val activity = AccountsSteps.signIn(seeded)
        val sheet = AppHarness.view(activity, "changeCompanyTopSheet")
        // Waits for at least five texts: two names, two balances and the sum.
        AppHarness.until { AppHarness.texts(sheet).size >= 5 }
        val chip = { AppHarness.shown(activity, "itemText") }
        val current = chip()
        // Which company starts as current is not assumed. The other one is derived from whatever
        // the chip shows.
        val other = if (current == "ООО Альфа") "ООО Бета" else "ООО Альфа"

        AppHarness.tap(activity, "changeCompanyView")
        val sheetTexts = AppHarness.texts(sheet).map(AccountsSteps::compact)
        // Texts are compared after AccountsSteps.compact, so the expected values carry no spaces.
        // The sum is 1000.50 + 250.25 = 1250.75.
        assertTrue(sheetTexts.toString(), sheetTexts.containsAll(listOf("ОООАльфа", "1000,50₽", "ОООБета", "250,25₽", "1250,75₽")))
        row(sheet, current)!!.performClick()
        // There is no change to poll for when the current company is picked again, so a fixed idle
        // gives any switch time to show before the check.
        AppHarness.idle(500)
        assertEquals(current, chip())

        AppHarness.tap(activity, "changeCompanyView")
        row(sheet, other)!!.performClick()
        AppHarness.until { chip() == other }
        assertEquals(other, chip())
    }
}
