package welrera.ru.commonapp.ui.chat.tickets.view

import android.view.View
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

/** J092: the support tickets, opened from the chats list's sign that a ticket waits for the client; a search finds one, an unknown word none. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TicketsFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun j092_waitingTicketSignOpensTheTickets_searchFindsOne_andNoneForAnUnknownWord() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        ChatRoutes.openChat(AppHarness.backend, seeded.client, "Вопрос по выписке")
        ChatRoutes.addTicket(bank, seeded.client, 1001, "Жалоба", "В работе", "Не прошёл платёж")
        ChatRoutes.addTicket(bank, seeded.client, 1002, "Запрос", "Ожидает ответа клиента", "Пришлите счёт")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.tap(activity, "navigation_chats")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "helpImage") != null }
        AppHarness.tap(activity, "helpImage")
        AppHarness.until { SignIn.shown(activity) is TicketsFragment && AppHarness.texts(activity).containsAll(listOf("Жалоба", "Запрос")) }
        val texts = AppHarness.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Ticket number: 1001", "Ticket number: 1002", "Ожидает ответа клиента")))

        AppHarness.type(activity, "searchBoxEditText", "счёт")
        AppHarness.until { "Жалоба" !in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Запрос" in AppHarness.texts(activity))
        assertFalse(AppHarness.texts(activity).toString(), "Жалоба" in AppHarness.texts(activity))

        AppHarness.type(activity, "searchBoxEditText", "лизинг")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "retryButton") != null }
        assertEquals(listOf(false, false), listOf("Жалоба", "Запрос").map { it in AppHarness.texts(activity) })
        assertTrue(AppHarness.find(AppHarness.root(activity), "retryButton") != null)
    }
}
