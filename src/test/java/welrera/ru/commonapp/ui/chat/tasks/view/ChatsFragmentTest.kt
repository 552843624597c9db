/*
 * Drives the chats tab through Robolectric against one backend started for the whole class. Each
 * UI test seeds a fresh client's chats with ChatRoutes before signing in, opens the chats tab and
 * finds views by their id names through AppHarness. Because the looper is paused, every step that
 * loads or animates is followed by AppHarness.until polling or AppHarness.idle before anything is
 * asserted. The app is ended after each test while the backend keeps running. One test calls
 * TasksStateMapper directly with no views.
 */
package welrera.ru.commonapp.ui.chat.tasks.view

import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import app.chat.TypingEvent
import app.task.Task2
import backend.ChatRoutes
import chat.tasks.item.ChatTaskItem
import letterdrawable.LetterDrawable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.SignIn
import welrera.ru.bl.chat.tasks.TasksState
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.ArchiveChatsFragment
import welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats.ArchiveSearchChatsFragment
import welrera.ru.commonapp.ui.chat.tasks.view.searchChats.SearchChatsFragment
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksEvent
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksStateMapper

/** J089: the chats tab lists the client's chats with the bank; the search finds a message; the toolbar's archive lists the archived ones. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h800dp") // a phone's height, as the start's: both groups of the list show without a scroll
class ChatsFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    /**
     * Ends the app after each test so the next signIn starts from a fresh activity, while the
     * seeded backend data stays in place.
     */
    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun j089_chatsTabListsTheChats_theSearchFindsAMessage_theArchiveListsTheArchivedOne() {
        // All chats are created before signIn so the list's first load already holds them.
        val seeded = AccountsSteps.client()
        // A chat closed by the client still belongs in the main list, but it should sort after the
        // open chat.
        val old = ChatRoutes.openChat(AppHarness.backend, seeded.client, "Старый вопрос").apply { status = "ClosedByClient" }
        // This message holds the word the search types later, so it is the hit the search must
        // find.
        ChatRoutes.addMessage(AppHarness.backend, old, false, "Как сменить тариф?")
        // This open chat's message lacks the query word, so the search must leave it out.
        ChatRoutes.addMessage(AppHarness.backend, ChatRoutes.openChat(AppHarness.backend, seeded.client, "Выписка за ноябрь"), true, "Выписка готова")
        // The archived chat must be missing from the main list and the only chat in the archive.
        ChatRoutes.openChat(AppHarness.backend, seeded.client, "Смена тарифа").archived = true
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.tap(activity, "navigation_chats")
        // The list loads asynchronously, so the test waits until both topics are drawn before it
        // reads the texts.
        AppHarness.until { AppHarness.texts(activity).containsAll(listOf("Выписка за ноябрь", "Старый вопрос")) }
        val chats = AppHarness.texts(activity)
        // indexOf gives -1 for a missing text, so the range check fails if either topic is missing
        // or the order is wrong. For example, with the open chat at 3 and the closed one at 7, 3
        // is in 0 until 7 and the check passes. Swapped, 7 is not in 0 until 3.
        assertTrue(chats.toString(), chats.indexOf("Выписка за ноябрь") in 0 until chats.indexOf("Старый вопрос"))
        // The archived chat is filtered out of the main list.
        assertFalse(chats.toString(), "Смена тарифа" in chats)

        // The search: one letter is too short; a word finds the message that holds it (the bank answers by comet).
        AppHarness.tap(activity, "searchBox")
        // The tap on the search box replaces the shown fragment with the search screen, so typing
        // waits for that screen.
        AppHarness.until { SignIn.shown(activity) is SearchChatsFragment }
        // A query of a single letter must bring up the too-short layout instead of results.
        AppHarness.type(activity, "transactionsSearchBox", "т")
        AppHarness.until(step = 300) { AppHarness.find(AppHarness.root(activity), "tsQueryTooShortLayout") != null }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.find(AppHarness.root(activity), "tsQueryTooShortLayout") != null)
        AppHarness.type(activity, "transactionsSearchBox", "тариф")
        AppHarness.until(step = 300) { "Как сменить тариф?" in AppHarness.texts(activity) }
        val found = AppHarness.texts(activity)
        // The hit must be the closed chat's message, and the open chat's message must stay out of
        // the results.
        assertTrue(found.toString(), "Как сменить тариф?" in found && "Выписка готова" !in found)
        // The button that clears the query shows its word.
        assertEquals("Reset", AppHarness.shown(activity, "clearSearchBoxBtn"))
        // Back leaves the search, and the next wait confirms that the chats list is shown again.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.until { SignIn.shown(activity) is ChatsFragment }

        // The archive, opened right after the search: only the archived chat, not the open ones loaded as the search closed.
        AppHarness.tap(activity, "archive")
        // The wait checks the fragment and its content together, since the archive fragment can
        // show before its list has loaded.
        AppHarness.until { SignIn.shown(activity) is ArchiveChatsFragment && "Смена тарифа" in AppHarness.texts(activity) }
        val archived = AppHarness.texts(activity)
        // Mapping the three topics to booleans reports all of them in one failure; the expected
        // value is true for the archived topic only.
        assertEquals(archived.toString(), listOf(true, false, false), listOf("Смена тарифа", "Выписка за ноябрь", "Старый вопрос").map { it in archived })
    }

    @Test
    fun j089_aLongPressSelectsClosedChats_theSelectionsImageArchivesThem() {
        val seeded = AccountsSteps.client()
        // The closed chats are kept so their archived flags can be read after the archive tap.
        val closed = listOf("Старый вопрос", "Закрытие счёта").map { topic ->
            ChatRoutes.openChat(AppHarness.backend, seeded.client, topic).apply { status = "ClosedByClient" }
                .also { ChatRoutes.addMessage(AppHarness.backend, it, true, "Вопрос решён") }
        }
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.tap(activity, "navigation_chats")
        AppHarness.until { AppHarness.texts(activity).containsAll(listOf("Старый вопрос", "Закрытие счёта")) }
        // The RecyclerView is read as a ViewGroup so its laid-out rows can be walked.
        val list = AppHarness.view(activity, "tsTasksRecyclerView") as ViewGroup
        // Only rows attached to the list are searched; first throws if no row holds the topic,
        // which the h800dp height avoids here.
        fun row(topic: String) = (0 until list.childCount).map(list::getChildAt).first { topic in AppHarness.texts(it) }
        // A long press starts the selection, and the following plain tap adds the second chat to
        // it.
        row("Старый вопрос").performLongClick()
        // With the paused looper, idle runs the posted work so the selection state is applied
        // before the next click.
        AppHarness.idle()
        row("Закрытие счёта").performClick()
        AppHarness.idle()

        // The selection's archive image shows with a size (the toolbar is hidden meanwhile); its tap moves both chats to the archive.
        val archive = AppHarness.view(activity, "menuImage")
        // A view that is present but not laid out would have zero width or height, so both sizes
        // are checked.
        assertTrue("menuImage ${archive.width}x${archive.height}", archive.width > 0 && archive.height > 0)
        archive.performClick()
        // The wait reads the archived flags on the chat objects that openChat returned, until the
        // archive request has set both.
        AppHarness.until { closed.all { it.archived } }
        assertEquals(listOf(true, true), closed.map { it.archived })
    }

    /** J089: a chat selected for the archive shows a check in place of its avatar; an unselected one keeps its letter. */
    @Test
    fun j089_aSelectedChatsAvatarTellsItFromAnUnselectedOne() {
        val seeded = AccountsSteps.client()
        listOf("Старый вопрос", "Закрытие счёта").forEach { topic ->
            ChatRoutes.addMessage(AppHarness.backend, ChatRoutes.openChat(AppHarness.backend, seeded.client, topic).apply { status = "ClosedByClient" }, true, "Вопрос решён")
        }
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.tap(activity, "navigation_chats")
        AppHarness.until { AppHarness.texts(activity).containsAll(listOf("Старый вопрос", "Закрытие счёта")) }
        val list = AppHarness.view(activity, "tsTasksRecyclerView") as ViewGroup
        // Unlike the previous test, the row is cast to ViewGroup so its first child can be
        // reached.
        fun row(topic: String) = (0 until list.childCount).map(list::getChildAt).first { topic in AppHarness.texts(it) } as ViewGroup
        // The avatar is read as the drawable of the row's first child, which must be an ImageView.
        fun avatar(topic: String) = (row(topic).getChildAt(0) as ImageView).drawable
        // Before any selection, the avatar is a letter drawable.
        assertTrue(avatar("Старый вопрос") is LetterDrawable)
        row("Старый вопрос").performLongClick()
        AppHarness.idle()

        // After the long press, only the pressed chat's avatar changes; the other chat keeps its
        // letter drawable.
        assertFalse("${avatar("Старый вопрос")}", avatar("Старый вопрос") is LetterDrawable)
        assertTrue("${avatar("Закрытие счёта")}", avatar("Закрытие счёта") is LetterDrawable)
    }

    /** J089: back from the archive, a long press on a chat starts the selection, and a tap on a chat opens it. */
    @Test
    fun j089_backFromTheArchive_aLongPressSelects_aTapOpensAChat() {
        val seeded = AccountsSteps.client()
        ChatRoutes.addMessage(AppHarness.backend, ChatRoutes.openChat(AppHarness.backend, seeded.client, "Выписка за ноябрь"), true, "Выписка готова")
        ChatRoutes.openChat(AppHarness.backend, seeded.client, "Старый вопрос").apply { status = "ClosedByClient" }
            .also { ChatRoutes.addMessage(AppHarness.backend, it, false, "Как сменить тариф?") }
        ChatRoutes.openChat(AppHarness.backend, seeded.client, "Закрытие счёта").apply { status = "ClosedByClient" }
            .also { ChatRoutes.addMessage(AppHarness.backend, it, true, "Счёт закрыт") }
        ChatRoutes.openChat(AppHarness.backend, seeded.client, "Смена тарифа").archived = true
        // The archive is visited and left first, so selecting and opening are checked on the list
        // after the return.
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.tap(activity, "navigation_chats")
        AppHarness.until { AppHarness.texts(activity).containsAll(listOf("Выписка за ноябрь", "Старый вопрос")) }
        AppHarness.tap(activity, "archive")
        AppHarness.until { SignIn.shown(activity) is ArchiveChatsFragment && "Смена тарифа" in AppHarness.texts(activity) }
        activity.onBackPressedDispatcher.onBackPressed()
        // The wait also needs a topic in the texts, since the list can show before its rows come
        // back.
        AppHarness.until { SignIn.shown(activity) is ChatsFragment && "Старый вопрос" in AppHarness.texts(activity) }

        // The list is looked up again on every call, so the row comes from the view that is
        // currently shown after the back navigation.
        fun row(topic: String): android.view.View {
            val list = AppHarness.view(activity, "tsTasksRecyclerView") as ViewGroup
            return (0 until list.childCount).map(list::getChildAt).first { topic in AppHarness.texts(it) }
        }
        row("Старый вопрос").performLongClick()
        AppHarness.idle()
        row("Закрытие счёта").performClick()
        // menuImage appears only while a selection is active, so its presence shows the selection
        // has started.
        AppHarness.until(step = 300) { AppHarness.find(AppHarness.root(activity), "menuImage") != null }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.find(AppHarness.root(activity), "menuImage") != null)

        // The selection's close image leaves it; a tap on a chat then opens the chat.
        AppHarness.tap(activity, "avatarImage")
        // Waiting until menuImage is gone makes sure the next tap opens a chat instead of adding
        // it to a selection.
        AppHarness.until(step = 300) { AppHarness.find(AppHarness.root(activity), "menuImage") == null }
        row("Выписка за ноябрь").performClick()
        // This is the same MessagesFragment as the import, written with its package.
        AppHarness.until { SignIn.shown(activity) is welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment }
        assertTrue(SignIn.shown(activity).toString(), SignIn.shown(activity) is welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment)
    }

    /** J089: the archive's search box, after a search on the chats list, finds the archived chat (not the open ones). */
    @Test
    fun j089_afterTheChatsSearch_theArchivesSearchFindsTheArchivedChat() {
        val seeded = AccountsSteps.client()
        ChatRoutes.openChat(AppHarness.backend, seeded.client, "Старый вопрос").apply { status = "ClosedByClient" }
            .also { ChatRoutes.addMessage(AppHarness.backend, it, false, "Как сменить тариф?") }
        ChatRoutes.openChat(AppHarness.backend, seeded.client, "Смена тарифа").apply { archived = true }
            .also { ChatRoutes.addMessage(AppHarness.backend, it, true, "Тариф сменён") }
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.tap(activity, "navigation_chats")
        AppHarness.until { "Старый вопрос" in AppHarness.texts(activity) }
        // This search is typed into the chats list's own box, without opening the search screen.
        AppHarness.type(activity, "searchBoxEditText", "тариф")
        // The "Сообщения" text shows up with the message results, so the test waits for it.
        AppHarness.until(step = 300) { "Сообщения" in AppHarness.texts(activity) }
        val open = AppHarness.texts(activity)
        // The open list's search finds the closed chat's message but not the archived chat.
        assertTrue(open.toString(), "Как сменить тариф?" in open && "Смена тарифа" !in open)
        // Clearing the query and waiting for "Сообщения" to go restores the list before the
        // archive is opened.
        AppHarness.type(activity, "searchBoxEditText", "")
        AppHarness.until(step = 300) { "Сообщения" !in AppHarness.texts(activity) }

        AppHarness.tap(activity, "archive")
        AppHarness.until { SignIn.shown(activity) is ArchiveChatsFragment && "Смена тарифа" in AppHarness.texts(activity) }
        // The archive screen has its own box with the same id name, so the same type call reaches
        // it.
        AppHarness.type(activity, "searchBoxEditText", "тариф")
        AppHarness.until(step = 300) { "Сообщения" in AppHarness.texts(activity) }
        val found = AppHarness.texts(activity)
        // Within the archive, only the archived chat matches; the open chat's message must not
        // show.
        assertTrue(found.toString(), "Сообщения" in found && "Смена тарифа" in found && "Как сменить тариф?" !in found)
        // Cleared, the archive's list comes back.
        AppHarness.type(activity, "searchBoxEditText", "")
        AppHarness.until(step = 300) { "Сообщения" !in AppHarness.texts(activity) && "Смена тарифа" in AppHarness.texts(activity) }
        // Once the query is cleared, the archived chat shows again without the results text.
        assertEquals(AppHarness.texts(activity).toString(), listOf(false, true), listOf("Сообщения", "Смена тарифа").map { it in AppHarness.texts(activity) })
    }

    /** J089: the chats list shows a chat of status None without the events feed, and the feed's task of status None once. */
    @Test
    fun j089_aChatOfStatusNoneShowsWithoutTheFeed_theFeedOfStatusNoneShowsOnce() {
        // The mapper is tested directly, without views.
        val mapper = TasksStateMapper("")
        val none: (TasksEvent) -> Unit = {}
        // Every listener gets the same no-op lambda; the test reads only the built items.
        mapper.setEventListener(none); mapper.setArchiveDialogEventListener(none); mapper.setArchiveReturnDialogEventListener(none)
        mapper.setMassTransferArchiveDialogEventListener(none); mapper.setSelectedMassTransferArchiveDialogEventListener(none)
        mapper.setDeselectMassTransferArchiveDialogEventListener(none)
        // Builds a loaded state holding one task and keeps only the ChatTaskItem entries,
        // returning their task ids.
        fun listed(task: Task2) = mapper.buildRemoteState(TasksState.LoadedState(listOf(task), false, false, TypingEvent()), emptyList(), false)
            .items.filterIsInstance<ChatTaskItem>().map { it.taskId }
        val feed = "00000000-0000-0000-0000-000000000000"
        // Each single task must give exactly one chat item with its own id. For example, Task2(id
        // = "new") gives ["new"], and a repeated item would give ["new", "new"].
        assertEquals(listOf(listOf("new"), listOf(feed)), listOf(listed(Task2(id = "new")), listed(Task2(id = feed))))
    }

    /** J089: a hit of the archive's search screen opens its chat at the found message. */
    @Test
    fun j089_anArchiveSearchHitOpensItsChatAtTheFoundMessage() {
        val seeded = AccountsSteps.client()
        val chat = ChatRoutes.openChat(AppHarness.backend, seeded.client, "Смена тарифа").apply { archived = true }
        val message = ChatRoutes.addMessage(AppHarness.backend, chat, true, "Тариф сменён")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.tap(activity, "navigation_chats")
        AppHarness.until { SignIn.shown(activity) is ChatsFragment }
        // The archive search screen is added by hand over android.R.id.content; commitNow makes
        // its view exist before requireView is called.
        val search = ArchiveSearchChatsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, search).commitNow()
        AppHarness.idle()
        (AppHarness.find(search.requireView(), "editText") as EditText).setText("тариф")
        AppHarness.until(step = 300) { "Сообщения" in AppHarness.texts(search.requireView()) }
        val list = AppHarness.find(search.requireView(), "recyclerView") as ViewGroup
        (0 until list.childCount).map(list::getChildAt).first { "Тариф сменён" in AppHarness.texts(it) }.performClick()
        AppHarness.until { SignIn.shown(activity) is MessagesFragment }
        // The opened fragment's arguments must carry the found message's id as searchMessageId.
        assertEquals(message.id, MessagesFragment.readParams(SignIn.shown(activity)?.arguments).searchMessageId)
    }
}
