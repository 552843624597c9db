/*
 * Drives the chat screens against the backend's chat, event and document request routes. It covers
 * reading a conversation, downloading and sending files, sending text through the voice recorder's
 * button, the archive's documents storage with search, filter and forwarding, the events feed, and
 * a document request signed with an SMS code. Helpers find views by text or by type and tap the
 * way a finger does, climbing to the nearest clickable ancestor. send and tapMenuItem reach
 * private state by reflection: the recorder's binding field and the window manager's list of
 * views. pickFile stubs the content resolver so the picker result the app receives carries a fixed
 * small PDF.
 */
package welrera.ru.commonapp.ui.chat.messages.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.VoiceInputBinding
import backend.ChatRoutes
import backend.EventRoutes
import backend.TordaNorRoutes
import java.io.ByteArrayInputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.fakes.RoboCursor
import welrera.ru.commonapp.ui.mediaChooser.MediaChooserFragment
import support.AccountsSteps
import support.AppHarness
import support.SignIn
import welrera.ru.commonapp.ui.chat.messages.view.widget.recording.VoiceRecorderView

/** J009 (the `messages` link: the bank names the chat a question goes to), J090 (a chat with the bank: its messages and a voice message, a new one sent, then a file), J091 (the archive's documents storage: searched, a file forwarded to an open chat), J072 (the events feed, listed among the chats), J083 (the bank's document request, opened from its link in the feed: signing waits for a file, then a file is attached and the request signed with the SMS code). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatConversationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * Pre-order, depth-first search for the first visible TextView whose text equals text. A null
     * text never matches, and invisible subtrees are skipped.
     */
    private fun textView(root: View, text: String): TextView? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) textView(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the row that shows [text], as a finger on it does: the nearest clickable view holding it. */
    private fun tapText(activity: Activity, text: String) {
        AppHarness.until { textView(AppHarness.root(activity), text) != null }
        // When the text is missing, the error carries the shown screen's class and texts, so a
        // failure says where the app was.
        var view: View = textView(AppHarness.root(activity), text) ?: error("no '$text' on the screen: ${screen(activity)}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        AppHarness.idle(500)
    }

    /**
     * Unlike textView, this ignores visibility, so it can return a view of the given type inside a
     * hidden parent. The search is pre-order and depth-first.
     */
    private fun <T : View> ofType(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) ofType(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /**
     * The shown fragment's simple class name and every text on screen, used as the message of
     * failing assertions.
     */
    private fun screen(activity: Activity) = "${SignIn.shown(activity as androidx.fragment.app.FragmentActivity)?.javaClass?.simpleName}: ${AppHarness.texts(activity)}"

    /**
     * Matches on a substring rather than a whole text, and checks again after the wait, so the
     * result reflects the screen once the wait ends.
     */
    private fun shows(activity: Activity, text: String): Boolean {
        AppHarness.until { AppHarness.texts(activity).any { it.contains(text) } }
        return AppHarness.texts(activity).any { it.contains(text) }
    }

    /** Types into the editor and lifts the finger off its send button (the recorder's button sends once text is typed). */
    private fun send(activity: Activity, text: String) {
        AppHarness.type(activity, "messageInput", text)
        // A full second of idling lets the typed text reach the recorder before its button is
        // touched.
        AppHarness.idle(1000)
        val recorder = ofType(AppHarness.root(activity), VoiceRecorderView::class.java) ?: error("no editor on the screen: ${screen(activity)}")
        // binding is a private field read by reflection. Its divider view is the one the test
        // touches as the button.
        val button = (recorder.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(recorder) as VoiceInputBinding).divider
        val now = SystemClock.uptimeMillis()
        // Only an ACTION_UP at (1, 1) is dispatched, with equal down and event times, which as the
        // doc comment says sends once text is typed.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        AppHarness.idle(500)
    }

    @Test
    fun j090_chatShowsTheBanksAnswer_sendsAMessage_blankOneIsNotSent() {
        val seeded = AccountsSteps.client()
        // The chat starts with three messages: a 75 s voice message, a bank text and a 24 000-byte
        // bank file. The counts below build on that.
        val chat = ChatRoutes.openChat(AppHarness.backend, seeded.client, "Вопрос по выписке")
        ChatRoutes.addVoice(AppHarness.backend, seeded.client, "Вопрос по выписке", 75)
        ChatRoutes.addMessage(AppHarness.backend, chat, true, "Выписка отправлена на почту")
        ChatRoutes.addFile(AppHarness.backend, seeded.client, "Вопрос по выписке", true, "Выписка.pdf", 24_000)
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.tap(activity, "navigation_chats")
        tapText(activity, "Вопрос по выписке")
        assertTrue(screen(activity), shows(activity, "Выписка отправлена на почту"))
        // The client's earlier voice message, 75 s: its player shows 1 min 15 s.
        assertTrue(screen(activity), shows(activity, activity.getString(welrera.ru.commonapp.R.string.durationFormat, 1, 15)))

        // The bank's PDF: a tap downloads it into the chat's folder, all 24 000 bytes.
        val list = AppHarness.view(activity, "chatMessagesList") as androidx.recyclerview.widget.RecyclerView
        // Scrolls to the last item on each poll, because RecyclerView lays out only rows near the
        // visible window. The file's name appears in the list's texts only once its row is laid
        // out.
        AppHarness.until { list.scrollToPosition(list.adapter!!.itemCount - 1); AppHarness.texts(list).contains("Выписка.pdf") }
        tapText(activity, "Выписка.pdf")
        // DetailSteps.runDownload is called right after the tap. The wait that follows polls the
        // saved file's length.
        support.DetailSteps.runDownload()
        val saved = java.io.File(activity.cacheDir, "chat/Выписка.pdf")
        // The file is expected under the cache directory's chat folder, keeping the attachment's
        // name.
        AppHarness.until { saved.length() == 24_000L }
        assertEquals(24_000L, saved.length())

        // Three spaces count as blank. After idling, the chat must still hold its three seeded
        // messages.
        send(activity, "   ")
        AppHarness.idle(1000)
        assertEquals(3, chat.messages.size)

        send(activity, "Спасибо, получил")
        // A real text makes the count four, and it must be the last message.
        AppHarness.until { chat.messages.size == 4 }
        assertEquals("Спасибо, получил", chat.messages.last().text)
        // The field clears, so the text is not sent again; the sent message shows at the list's end.
        assertEquals("", (AppHarness.view(activity, "messageInput") as TextView).text.toString())
        AppHarness.until { list.scrollToPosition(list.adapter!!.itemCount - 1); AppHarness.texts(list).contains("Спасибо, получил") }
        assertTrue(screen(activity), AppHarness.texts(list).contains("Спасибо, получил"))

        // A file picked in the attach sheet is uploaded and goes to the bank as a message of its own.
        AppHarness.tap(activity, "attachIcon")
        // The attach icon has just opened the sheet. pickFile clicks its file row and answers the
        // picker with the stubbed document.
        pickFile(activity, Uri.parse("content://documents.test/act"), "akt.pdf")
        AppHarness.until { chat.messages.size == 5 }
        // Each file entry is read by index, with 1 as the name and 2 as the size. The size "9"
        // matches the 9 bytes that pickFile serves.
        assertEquals(listOf("akt.pdf" to "9"), chat.messages.last().files.map { it[1] to it[2] })
        // The sent file shows at the list's end, delivered: no sending spinner.
        AppHarness.until { list.scrollToPosition(list.adapter!!.itemCount - 1); AppHarness.texts(list).contains("akt.pdf") && AppHarness.find(list, "sendingProgressView") == null }
        assertTrue(screen(activity), AppHarness.texts(list).contains("akt.pdf") && AppHarness.find(list, "sendingProgressView") == null)
    }

    /** The attach sheet's file row (StatusRowBinding.secondRow, id LE); the phone's file picker hands back [file], a 9-byte PDF named [name]. */
    private fun pickFile(activity: androidx.fragment.app.FragmentActivity, file: Uri, name: String) {
        // The cursor answers the display-name and size queries for file, so the app sees name and
        // 9 bytes. The stream that follows serves "%PDF-1.4\n", which is 9 bytes: eight characters
        // plus the newline.
        shadowOf(activity.contentResolver).setCursor(file, RoboCursor().apply {
            setColumnNames(listOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE))
            setResults(arrayOf(arrayOf<Any>(name, 9L)))
        })
        shadowOf(activity.contentResolver).registerInputStreamSupplier(file) { ByteArrayInputStream("%PDF-1.4\n".toByteArray()) }
        // Flattens the whole fragment tree, each fragment followed by everything under its child
        // manager.
        fun all(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // Finds the MediaChooserFragment wherever it sits in the tree and searches its dialog's
        // window for the row with id LE. It returns null until that dialog is up.
        fun fileRow() = all(activity.supportFragmentManager)
            .filterIsInstance<MediaChooserFragment>().firstOrNull()?.dialog?.window?.decorView?.let { AppHarness.find(it, "LE") }
        AppHarness.until { fileRow() != null }
        (fileRow() ?: error("no file choice: " + activity.supportFragmentManager.fragments)).performClick()
        // The row starts the picker for a result. receiveResult hands RESULT_OK with file as the
        // data back to that same request, as the system picker would.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(file))
    }

    @Test
    fun j009_messagesLinkAsksTheBankWhichChatTakesTheQuestion_theOpenOneShowsAndTakesTheReply() {
        val seeded = AccountsSteps.client()
        // The closed chat has one bank message and the open chat has another. The link must choose
        // the open one.
        val closed = ChatRoutes.openChat(AppHarness.backend, seeded.client, "Выписка").apply { status = "ClosedByAgent" }
        ChatRoutes.addMessage(AppHarness.backend, closed, true, "Выписка готова")
        val open = ChatRoutes.openChat(AppHarness.backend, seeded.client, "Справка")
        ChatRoutes.addMessage(AppHarness.backend, open, true, "Справка будет готова завтра")
        val activity = AccountsSteps.signIn(seeded)
        support.ProductSteps.open(activity, "examplebank://messages")
        assertTrue(screen(activity), shows(activity, "Справка будет готова завтра"))
        // The closed chat's message must not be on the screen the link opens.
        assertFalse(screen(activity), AppHarness.texts(activity).contains("Выписка готова"))

        send(activity, "Спасибо")
        AppHarness.until { open.messages.size == 2 }
        assertEquals("Спасибо", open.messages.last().text)
        // The reply goes only to the open chat, and the closed one keeps its single message.
        assertEquals(1, closed.messages.size)
    }

    /** Taps the item titled [title] in the popup menu that shows last (its own window). */
    private fun tapMenuItem(title: String) {
        // WindowManagerGlobal is a hidden framework class reached by reflection. Its mViews field
        // holds the root view of each window added.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        // The list of views is reversed so the newest window, the popup just opened, is searched
        // first for a ListView.
        fun list() = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>)
            .filterIsInstance<View>().reversed().firstNotNullOfOrNull { ofType(it, android.widget.ListView::class.java) }
        AppHarness.until { list() != null }
        val list = list() ?: error("no menu shows")
        // first throws when no item has this title, which fails the test instead of clicking a
        // wrong row.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as android.view.MenuItem).title == title }
        // The child at the same index as the adapter position is passed, together with the
        // adapter's id for that position.
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
        AppHarness.idle(500)
    }

    @Test
    fun j091_archiveDocumentsAreSearched_aFileIsForwardedToAnOpenChat() {
        val seeded = AccountsSteps.client()
        // The archived chat holds a bank PDF of 24 000 bytes and a client spreadsheet of 8 000
        // bytes. The open chat starts empty.
        ChatRoutes.openChat(AppHarness.backend, seeded.client, "Договор").archived = true
        ChatRoutes.addFile(AppHarness.backend, seeded.client, "Договор", true, "Акт сверки.pdf", 24_000)
        ChatRoutes.addFile(AppHarness.backend, seeded.client, "Договор", false, "Реквизиты.xlsx", 8_000)
        val open = ChatRoutes.openChat(AppHarness.backend, seeded.client, "Оплата")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.tap(activity, "navigation_chats")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "archive") != null }
        AppHarness.tap(activity, "archive")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "menu_docs_storage") != null }
        AppHarness.tap(activity, "menu_docs_storage")
        // The archived chat's files, newest first, with the sizes the app works out (8 000 and 24 000 bytes).
        AppHarness.until { AppHarness.texts(activity).containsAll(listOf("7.8 KB", "23.4 KB")) }
        // 8 000 / 1024 = 7.8125 gives 7.8 KB, and 24 000 / 1024 = 23.4375 gives 23.4 KB. The
        // spreadsheet, added later, must be listed above the PDF.
        assertTrue(screen(activity), AppHarness.texts(activity).let { it.indexOf("7.8 KB") < it.indexOf("23.4 KB") })

        // The search: one letter is too short; a word leaves the file whose name holds it.
        AppHarness.tap(activity, "chatSearchBoxSearchButton")
        // After a single letter the test only checks that chatCount is visible.
        AppHarness.type(activity, "chatSearchBoxQuery", "а")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "chatCount") != null }
        assertEquals(View.VISIBLE, AppHarness.view(activity, "chatCount").visibility)
        // The query is lower case while the PDF's name starts with a capital, so the expected
        // match relies on a case-insensitive comparison. The spreadsheet must drop out.
        AppHarness.type(activity, "chatSearchBoxQuery", "акт")
        AppHarness.until { "23.4 KB" in AppHarness.texts(activity) && "7.8 KB" !in AppHarness.texts(activity) }
        assertTrue(screen(activity), "23.4 KB" in AppHarness.texts(activity) && "7.8 KB" !in AppHarness.texts(activity))

        // The file's menu forwards it: the open chat is chosen, and the file goes with the message written there.
        AppHarness.find(AppHarness.view(activity, "chatRecyclerView"), "progressCardClose")!!.performClick()
        tapMenuItem("Share")
        tapText(activity, "Оплата")
        send(activity, "Пересылаю акт")
        AppHarness.until { open.messages.size == 1 }
        // The single forwarded message carries exactly the PDF, its name read at index 1.
        assertEquals(listOf("Акт сверки.pdf"), open.messages.single().files.map { it[1] })
        assertTrue(screen(activity), shows(activity, "Акт сверки.pdf"))
    }

    @Test
    fun j091_documentsFilterByPdf_leavesOnlyThePdf() {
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

        // "Menu", its item that opens the filter, "PDF", "Apply".
        AppHarness.tap(activity, "menuButton")
        // The menu item is found by its title exactly as written.
        tapMenuItem("Add dialog")
        tapText(activity, "PDF")
        tapText(activity, "Apply")
        // Only the PDF's size may remain after the filter is applied.
        AppHarness.until { AppHarness.texts(activity).let { "23.4 KB" in it && "7.8 KB" !in it } }
        assertEquals(AppHarness.texts(activity).toString(), listOf(true, false), listOf("23.4 KB", "7.8 KB").map { it in AppHarness.texts(activity) })
    }

    @Test
    fun j091_documentsStorageOpenedAgain_listsTheFilesAgain() {
        val seeded = AccountsSteps.client()
        ChatRoutes.openChat(AppHarness.backend, seeded.client, "Договор").archived = true
        ChatRoutes.addFile(AppHarness.backend, seeded.client, "Договор", true, "Акт сверки.pdf", 24_000)
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.tap(activity, "navigation_chats")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "archive") != null }
        AppHarness.tap(activity, "archive")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "menu_docs_storage") != null }
        AppHarness.tap(activity, "menu_docs_storage")
        AppHarness.until { "23.4 KB" in AppHarness.texts(activity) }

        // Back to the archive, and its documents storage once more: the files are searched again.
        @Suppress("DEPRECATION") activity.onBackPressed()
        // Idles a full second so the back navigation settles before polling for the storage entry
        // again.
        AppHarness.idle(1000)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "menu_docs_storage") != null }
        AppHarness.tap(activity, "menu_docs_storage")
        // Opening the storage a second time must list the PDF again, not an empty list.
        AppHarness.until { "23.4 KB" in AppHarness.texts(activity) }
        assertTrue(screen(activity), "23.4 KB" in AppHarness.texts(activity))
    }

    @Test
    fun j072_eventsFeedOpensFromTheChatsList_andIsMarkedRead() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        // Two events in different categories, each with an empty last argument.
        EventRoutes.addEvent(bank, seeded.company, "Bank", "Info", "Выписка за ноябрь готова", "")
        EventRoutes.addEvent(bank, seeded.company, "Cards", "Info", "Карта выпущена", "")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.tap(activity, "navigation_chats")
        // The feed's row in the chats list is found by the text of the event added last.
        tapText(activity, "Карта выпущена")
        assertTrue(screen(activity), shows(activity, "Выписка за ноябрь готова"))
        assertTrue(screen(activity), shows(activity, "Карта выпущена"))
        // Opening the feed must mark every event on the backend read, not only the one tapped.
        AppHarness.until { EventRoutes.events(bank).all { it.wasRead } }
        assertTrue(EventRoutes.events(bank).all { it.wasRead })
    }

    @Test
    fun j083_documentRequestOpensFromItsLinkInTheEventsFeed_signingWaitsForAFile_thenAFileIsAttachedAndSigned() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        EventRoutes.addEvent(bank, seeded.company, "Bank", "Info", "Выписка за ноябрь готова", "")
        // The backend keeps the returned request, so its fileIds and status can be polled later.
        val request = TordaNorRoutes.addDocumentRequest(bank, seeded.company, "Charter", "Устав компании")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.tap(activity, "navigation_chats")
        // The feed row is found by the request's message text.
        tapText(activity, "The bank asks for a document: Устав компании")
        AppHarness.until { AppHarness.texts(activity).any { it.contains("Выписка за ноябрь") } }
        val message = textView(AppHarness.root(activity), "The bank asks for a document: Устав компании")
            ?: error("no request in the feed: " + screen(activity))
        // Takes the first ClickableSpan across the whole message and calls its onClick directly,
        // as a tap on the link would.
        val link = (message.text as? Spanned)?.let { it.getSpans(0, it.length, ClickableSpan::class.java).firstOrNull() } ?: error("the request has no link")
        link.onClick(message)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "retryButton") != null }
        // Before any file is attached, the sign button must be disabled.
        assertFalse(screen(activity), AppHarness.view(activity, "retryButton").isEnabled)

        // The phone's file picker hands back a PDF the user chose.
        AppHarness.tap(activity, "actionButton")
        pickFile(activity, Uri.parse("content://documents.test/charter"), "ustav.pdf")
        // Waits for both the backend to record a file on the request and the sign button to become
        // enabled.
        AppHarness.until { request.fileIds.isNotEmpty() && AppHarness.find(AppHarness.root(activity), "retryButton")?.isEnabled == true }
        assertTrue(screen(activity), shows(activity, "ustav.pdf"))

        // Signing: the code the bank sent; the bank's comet message brings the signed request back.
        AppHarness.tap(activity, "retryButton")
        // Looks up the dialog fragment tagged sms_fragment and searches its window for
        // signerFields. It returns null until that dialog is up.
        fun cells() = (activity.supportFragmentManager.findFragmentByTag("sms_fragment") as? androidx.fragment.app.DialogFragment)
            ?.dialog?.window?.decorView?.let { AppHarness.find(it, "signerFields") } as? welrera.ru.commonapp.customView.SmsAndPinFields
        AppHarness.until { cells() != null }
        bank.lastSmsCode(seeded.phone)!!.forEach { cells()!!.addDigit(it) }
        // The request's status on the backend and the signed text on screen are polled together.
        AppHarness.until { request.status == "Signed" && shows(activity, "Signed document sign date") }
        assertEquals("Signed", request.status)
        assertTrue(screen(activity), shows(activity, "Signed document sign date"))
    }
}
