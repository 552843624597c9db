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

/** J089: the chats tab lists the client's chats with the bank; the toolbar's archive lists the archived ones. */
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

    @Test
    fun j089_chatsTabListsTheChats_theArchiveListsTheArchivedOne() {
        val seeded = AccountsSteps.client()
        ChatRoutes.openChat(AppHarness.backend, seeded.client, "Старый вопрос").status = "ClosedByClient"
        ChatRoutes.openChat(AppHarness.backend, seeded.client, "Выписка за ноябрь")
        ChatRoutes.openChat(AppHarness.backend, seeded.client, "Смена тарифа").archived = true
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.tap(activity, "navigation_chats")
        AppHarness.until { AppHarness.texts(activity).containsAll(listOf("Выписка за ноябрь", "Старый вопрос")) }
        val chats = AppHarness.texts(activity)
        assertTrue(chats.toString(), chats.indexOf("Выписка за ноябрь") in 0 until chats.indexOf("Старый вопрос"))
        assertFalse(chats.toString(), "Смена тарифа" in chats)

        AppHarness.tap(activity, "archive")
        AppHarness.until { SignIn.shown(activity) is ArchiveChatsFragment && "Смена тарифа" in AppHarness.texts(activity) }
        val archived = AppHarness.texts(activity)
        assertEquals(archived.toString(), listOf(true, false, false), listOf("Смена тарифа", "Выписка за ноябрь", "Старый вопрос").map { it in archived })
    }
}
