package welrera.ru.commonapp.ui.statement.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import backend.StatementRoutes
import com.google.android.material.textfield.TextInputLayout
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
import support.SignIn
import welrera.ru.commonapp.ui.statement.ui.view.ScheduleStatementPage
import java.time.LocalDate

/** J084: a statement of the account ordered by e-mail from the account page, a wrong address refused; J085: a monthly statement scheduled on the second tab. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreateStatementFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun sheet(): View = ShadowDialog.getLatestDialog().window!!.decorView

    private fun views(root: View): Sequence<View> =
        sequenceOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    private fun tapIn(root: View, name: String) {
        AppHarness.until(step = 100) { AppHarness.find(root, name) != null }
        (AppHarness.find(root, name) ?: error("no '$name' in ${AppHarness.texts(root)}")).performClick()
        AppHarness.idle()
    }

    @Test
    fun j084_statementIsEmailedForTheLast30Days_aWrongAddressIsRefused() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until(step = 100) { "Checking account RUR" in AppHarness.texts(activity) }
        tapIn(AppHarness.root(activity), "accountTitleTextView")
        tapIn(AppHarness.root(activity), "statementView")
        AppHarness.until { SignIn.shown(activity) is CreateStatementFragment && AppHarness.find(AppHarness.root(activity), "button") != null }
        tapIn(AppHarness.root(activity), "button")
        tapIn(sheet(), "emailButton")
        AppHarness.until { AppHarness.find(sheet(), "firstEditText") != null }
        val form = sheet()
        (AppHarness.find(form, "firstEditText") as EditText).setText("boss-at-vektor")
        tapIn(form, "submitButton")
        assertEquals("Invalid email error", (AppHarness.find(form, "firstInputLayout") as TextInputLayout).error?.toString())
        assertTrue(StatementRoutes.orders(bank, seeded.company).isEmpty())

        (AppHarness.find(form, "firstEditText") as EditText).setText("boss@vektor.ru")
        (AppHarness.find(form, "secondEditText") as EditText).setText("За месяц")
        tapIn(form, "submitButton")
        AppHarness.until { "Statement data ready" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Statement data ready" in AppHarness.texts(activity))
        val order = StatementRoutes.orders(bank, seeded.company).single()
        assertEquals("Pdf/true/boss@vektor.ru", "${order.format}/${order.sendEmail}/${order.email}")
        assertEquals(listOf(seeded.account.id), order.bankAccountIds)
        assertEquals(LocalDate.now().minusDays(30), order.from)
    }

    @Test
    fun j085_aMonthlyStatementIsScheduled_andListed() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until(step = 100) { "Checking account RUR" in AppHarness.texts(activity) }
        tapIn(AppHarness.root(activity), "accountTitleTextView")
        tapIn(AppHarness.root(activity), "statementView")
        AppHarness.until { SignIn.shown(activity) is CreateStatementFragment && "Statement tab schedule" in AppHarness.texts(activity) }
        var tab: View = views(AppHarness.root(activity)).first { (it as? TextView)?.text?.toString() == "Statement tab schedule" }
        while (!tab.isClickable && tab.parent is View) tab = tab.parent as View
        tab.performClick()
        AppHarness.idle()
        fun page() = views(AppHarness.root(activity)).filterIsInstance<ScheduleStatementPage>().first()
        AppHarness.until { AppHarness.find(page(), "actionButton")?.isEnabled == true }
        assertTrue(AppHarness.texts(page()).toString(), "Schedule statement hint" in AppHarness.texts(page()))
        tapIn(page(), "actionButton")
        AppHarness.until { StatementRoutes.schedules(bank, seeded.company).isNotEmpty() && AppHarness.find(page(), "recyclerView") != null }
        val schedule = StatementRoutes.schedules(bank, seeded.company).single()
        assertEquals("Monthly/Pdf", "${schedule.repeatType}/${schedule.format}")
        assertEquals(listOf(seeded.account.id), schedule.bankAccountIds)
        AppHarness.until { ((AppHarness.find(page(), "recyclerView") as? RecyclerView)?.adapter?.itemCount ?: 0) == 1 }
        assertEquals(1, (AppHarness.find(page(), "recyclerView") as RecyclerView).adapter!!.itemCount)
    }
}
