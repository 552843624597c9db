package welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost

import android.view.View
import android.widget.TextView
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

/** J016, J019: the dashboard lists the company's accounts; tapping one opens its page with its name and balance. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BankAccountHostFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun textView(root: View, text: String): TextView? =
        if (root is TextView && root.text.toString() == text && root.visibility == View.VISIBLE) root
        else (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { textView(g.getChildAt(it), text) } }

    @Test
    fun accountRow_opensTheAccountsPage() {
        val seeded = AccountsSteps.client()
        AppHarness.backend.bank().addAccount(seeded.company, "RUR", BigDecimal("2750.50"), "CheckingAccount").name = "Второй"
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { textView(AppHarness.root(activity), "Второй") != null }

        var row: View = textView(AppHarness.root(activity), "Второй")!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        AppHarness.idle(1000)
        AppHarness.until { AppHarness.texts(activity).map(AccountsSteps::compact).contains("2750,50₽") }
        val texts = AppHarness.texts(activity).map(AccountsSteps::compact)
        assertTrue(texts.toString(), "2750,50₽" in texts && "Второй" in texts)
        assertTrue(texts.toString(), AppHarness.find(AppHarness.root(activity), "navHostFragment") != null)
    }
}
