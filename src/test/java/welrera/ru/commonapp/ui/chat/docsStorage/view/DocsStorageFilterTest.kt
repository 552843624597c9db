package welrera.ru.commonapp.ui.chat.docsStorage.view

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.children
import backend.ChatRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness

/** J091: the documents storage's filter by type leaves only the files of that type. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DocsStorageFilterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun j091_filterByPdf_leavesOnlyThePdf() {
        val seeded = AccountsSteps.client()
        ChatRoutes.openChat(AppHarness.backend, seeded.client, "Договор").archived = true
        ChatRoutes.addFile(AppHarness.backend, seeded.client, "Договор", true, "Акт сверки.pdf", 24_000)
        ChatRoutes.addFile(AppHarness.backend, seeded.client, "Договор", false, "Реквизиты.xlsx", 8_000)
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.tap(activity, "navigation_chats")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "archive") != null }
        AppHarness.tap(activity, "archive")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "menu_docs_storage") != null }
        AppHarness.tap(activity, "menu_docs_storage")
        AppHarness.until { AppHarness.texts(activity).containsAll(listOf("7.8 KB", "23.4 KB")) }

        // "Menu", its second item (the filter) in the popup's own window, "PDF", "Apply".
        fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap(::views) ?: emptySequence())
        AppHarness.tap(activity, "menuButton")
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val popup = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>).last() as View
        val list = views(popup).filterIsInstance<ListView>().first()
        list.performItemClick(list.getChildAt(1), 1, list.adapter.getItemId(1))
        AppHarness.idle(500)
        for (text in listOf("PDF", "Apply")) {
            AppHarness.until { text in AppHarness.texts(activity) }
            var view = views(AppHarness.root(activity)).first { it.isShown && (it as? TextView)?.text?.toString() == text }
            while (!view.isClickable && view.parent is View) view = view.parent as View
            view.performClick()
            AppHarness.idle(500)
        }
        AppHarness.until { AppHarness.texts(activity).let { "23.4 KB" in it && "7.8 KB" !in it } }
        assertEquals(AppHarness.texts(activity).toString(), listOf(true, false), listOf("23.4 KB", "7.8 KB").map { it in AppHarness.texts(activity) })
    }
}
