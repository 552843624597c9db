package welrera.ru.commonapp.ui.chat.docsStorage.view

import backend.ChatRoutes
import org.junit.After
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

/** J091: the archive's documents storage lists the files of the archived chats, which the bank sends by comet. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DocsStorageTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun archiveDocuments_listTheArchivedChatsFiles() {
        val seeded = AccountsSteps.client()
        ChatRoutes.openChat(AppHarness.backend, seeded.client, "Договор").archived = true
        ChatRoutes.addFile(AppHarness.backend, seeded.client, "Договор", true, "Акт сверки.pdf", 24_000)
        ChatRoutes.addFile(AppHarness.backend, seeded.client, "Договор", false, "Реквизиты.xlsx", 8_000)
        ChatRoutes.addFile(AppHarness.backend, seeded.client, "Оплата", false, "Счёт.pdf", 5_000)
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.tap(activity, "navigation_chats")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "archive") != null }
        AppHarness.tap(activity, "archive")
        AppHarness.until { SignIn.shown(activity) is ArchiveChatsFragment && AppHarness.find(AppHarness.root(activity), "menu_docs_storage") != null }
        AppHarness.tap(activity, "menu_docs_storage")
        AppHarness.until { "7.8 KB" in AppHarness.texts(activity) }
        // Each file under its chat, newest first, with its size the app works out (8 000 and 24 000 bytes); not the open chat's.
        val files = AppHarness.texts(activity)
        assertTrue(files.toString(), files.indexOf("7.8 KB") in 0 until files.indexOf("23.4 KB") && "Договор" in files && "Оплата" !in files && "4.9 KB" !in files)
    }
}
