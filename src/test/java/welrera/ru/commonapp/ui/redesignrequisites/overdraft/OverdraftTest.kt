/*
 * Seeds a client with a 500 000 overdraft at 9.5% and 120 000 of debt, signs in and checks that
 * the dashboard shows what is left of the limit. It then clicks the line labelled "овердрафт" and
 * checks that the conditions dialog lists the remainder, the full limit, the rate and the debt.
 * The clickableWith helper finds the view to click by its visible text, so the test does not
 * depend on view ids.
 */
package welrera.ru.commonapp.ui.redesignrequisites.overdraft

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.RequisitesRoutes
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import java.math.BigDecimal

/** J021: the dashboard's overdraft line (what is left of the limit) opens the overdraft's conditions. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OverdraftTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * Depth-first search. On a visible TextView whose text matches exactly, it returns the nearest
     * view with a click listener, starting with the TextView and going up through its parents.
     * Otherwise it recurses into each child of a ViewGroup and returns the first hit. Hidden text
     * views never match.
     */
    private fun clickableWith(root: View, text: String): View? =
        if (root is TextView && root.visibility == View.VISIBLE && root.text.toString() == text)
            generateSequence(root as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickableWith(g.getChildAt(it), text) } }

    @Test
    fun overdraftLine_opensTheConditions() {
        val seeded = AccountsSteps.client()
        val overdraft = RequisitesRoutes.openOverdraft(AppHarness.backend.bank(), seeded.company, BigDecimal("500000"), 9.5)
        // Setting the debt after opening leaves 500 000 − 120 000 = 380 000, the "+380000"
        // asserted below.
        overdraft.debt = BigDecimal("120000")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { clickableWith(AppHarness.root(activity), "овердрафт") != null }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.texts(activity).map(AccountsSteps::compact).any { it.startsWith("+380000") })

        clickableWith(AppHarness.root(activity), "овердрафт")!!.performClick()
        // The rate is the signal that the dialog is filled: 9.5 is shown with two fraction digits,
        // and the amounts as "380000,00₽" and so on.
        AppHarness.until { "9.50%" in AccountsSteps.dialogTexts() }
        assertTrue(AccountsSteps.dialogTexts().toString(), AccountsSteps.dialogTexts().containsAll(listOf("380000,00₽", "500000,00₽", "9.50%", "120000,00₽")))
    }
}
