package welrera.ru.commonapp.ui.files.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import support.AccountsSteps
import support.AppHarness
import support.SignIn
import java.io.File

/** J086: the statements on the phone, listed from the statement screen's sheet; one deleted from its actions. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StatementFileListFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun tapIn(root: View, name: String) {
        AppHarness.until(step = 100) { AppHarness.find(root, name) != null }
        (AppHarness.find(root, name) ?: error("no '$name' in ${AppHarness.texts(root)}")).performClick()
        AppHarness.idle()
    }

    private fun textView(root: View, text: String): TextView? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) textView(root.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun j086_statementFilesAreListed_andADeletedOneLeavesTheList() {
        val folder = File(RuntimeEnvironment.getApplication().cacheDir, "statements").apply { mkdirs() }
        val march = File(folder, "statement-2026-03.pdf").apply { writeText("%PDF-1.4 march") }
        File(folder, "statement-2026-04.xlsx").writeText("april")
        val activity = AccountsSteps.signIn(AccountsSteps.client())
        AppHarness.until(step = 100) { "Checking account RUR" in AppHarness.texts(activity) }
        tapIn(AppHarness.root(activity), "accountTitleTextView")
        tapIn(AppHarness.root(activity), "statementView")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "button") != null }
        tapIn(AppHarness.root(activity), "button")
        tapIn(ShadowDialog.getLatestDialog().window!!.decorView, "requestButton")
        AppHarness.until { SignIn.shown(activity) is StatementFileListFragment && AppHarness.texts(activity).containsAll(listOf(march.name, "statement-2026-04.xlsx")) }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.texts(activity).containsAll(listOf(march.name, "statement-2026-04.xlsx")))

        var row: View = textView(AppHarness.root(activity), march.name)!!
        while (!row.isClickable && row.parent is View) row = row.parent as View
        row.performClick()
        AppHarness.idle()
        tapIn(ShadowDialog.getLatestDialog().window!!.decorView, "actionDelete")
        AppHarness.until { march.name !in AppHarness.texts(activity) }
        assertEquals(listOf(false, true), listOf(march.name, "statement-2026-04.xlsx").map { it in AppHarness.texts(activity) })
        assertFalse(march.exists())
    }
}
