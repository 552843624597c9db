package welrera.ru.commonapp.ui.chat.tasks.view

import backend.ChatRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.SignIn
import welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.ArchiveChatsFragment
import welrera.ru.commonapp.ui.chat.tasks.view.searchChats.SearchChatsFragment

/** J089: the chats tab lists the client's chats with the bank; the toolbar's archive lists the archived ones; the search finds a message. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatsFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun textView(root: android.view.View, text: String): android.widget.TextView? {
        if (root.visibility != android.view.View.VISIBLE) return null
        if (root is android.widget.TextView && root.text?.toString() == text) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) textView(root.getChildAt(i), text)?.let { return it }
        return null
    }
    private fun tapText(activity: android.app.Activity, text: String) {
        AppHarness.until { textView(AppHarness.root(activity), text) != null }
        var view: android.view.View = textView(AppHarness.root(activity), text) ?: error("no '$text'")
        while (!view.isClickable && view.parent is android.view.View) view = view.parent as android.view.View
        view.performClick()
        AppHarness.idle(500)
    }

    @Test
    fun j089_chatsTabListsTheChats_theArchiveListsTheArchivedOne_theSearchFindsAMessage() {
        val seeded = AccountsSteps.client()
        val old = ChatRoutes.openChat(AppHarness.backend, seeded.client, "Старый вопрос").apply { status = "ClosedByClient" }
        ChatRoutes.addMessage(AppHarness.backend, old, false, "Как сменить тариф?")
        ChatRoutes.addMessage(AppHarness.backend, ChatRoutes.openChat(AppHarness.backend, seeded.client, "Выписка за ноябрь"), true, "Выписка готова")
        ChatRoutes.openChat(AppHarness.backend, seeded.client, "Смена тарифа").archived = true
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.tap(activity, "navigation_chats")
        AppHarness.until { AppHarness.texts(activity).containsAll(listOf("Выписка за ноябрь", "Старый вопрос")) }
        val chats = AppHarness.texts(activity)
        assertTrue(chats.toString(), chats.indexOf("Выписка за ноябрь") in 0 until chats.indexOf("Старый вопрос"))
        assertFalse(chats.toString(), "Смена тарифа" in chats)

        // The search: one letter is too short; a word finds the message that holds it (the bank answers by comet).
        AppHarness.tap(activity, "searchBox")
        AppHarness.until { SignIn.shown(activity) is SearchChatsFragment }
        AppHarness.type(activity, "transactionsSearchBox", "т")
        AppHarness.until(step = 300) { AppHarness.find(AppHarness.root(activity), "tsQueryTooShortLayout") != null }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.find(AppHarness.root(activity), "tsQueryTooShortLayout") != null)
        AppHarness.type(activity, "transactionsSearchBox", "тариф")
        AppHarness.until(step = 300) { "Как сменить тариф?" in AppHarness.texts(activity) }
        val found = AppHarness.texts(activity)
        assertTrue(found.toString(), "Как сменить тариф?" in found && "Выписка готова" !in found)
        activity.onBackPressedDispatcher.onBackPressed()
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        println("AFTER BACK: " + all(activity.supportFragmentManager).map { it.javaClass.simpleName })
        AppHarness.until { SignIn.shown(activity) is ChatsFragment }
        println("AFTER UNTIL: " + all(activity.supportFragmentManager).map { it.javaClass.simpleName })
        AppHarness.tap(activity, "archive")
        println("AFTER ARCHIVE: " + all(activity.supportFragmentManager).map { it.javaClass.simpleName })
        AppHarness.until { SignIn.shown(activity) is ArchiveChatsFragment && "Смена тарифа" in AppHarness.texts(activity) }
        println("ARCHIVE: " + SignIn.shown(activity) + " " + AppHarness.texts(activity))
        val archived = AppHarness.texts(activity)
        assertEquals(archived.toString(), listOf(true, false, false), listOf("Смена тарифа", "Выписка за ноябрь", "Старый вопрос").map { it in archived })
        tapText(activity, "Смена тарифа")
        AppHarness.idle(2000)
        println("AFTER ARCHIVE TAP: " + SignIn.shown(activity) + " " + AppHarness.texts(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.idle(1000)
        println("BACK1: " + SignIn.shown(activity) + " " + AppHarness.texts(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.idle(1000)
        println("BACK2: " + SignIn.shown(activity) + " " + AppHarness.texts(activity))
        tapText(activity, "Выписка за ноябрь")
        AppHarness.idle(2000)
        println("AFTER CHAT TAP: " + SignIn.shown(activity) + " " + AppHarness.texts(activity))

    }
}
