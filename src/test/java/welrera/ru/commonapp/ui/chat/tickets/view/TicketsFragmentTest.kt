/*
 * Checks the support tickets screen from end to end under Robolectric, against a backend started
 * once for the class. The test seeds a client with a chat and two tickets, signs in, opens the
 * chats tab and taps the helpImage sign. It then waits for TicketsFragment to list both tickets
 * with their numbers and states. Last, it types into the search box to check that a two-letter
 * query leaves the list whole and a word from one ticket's comment narrows it to that ticket.
 */
package welrera.ru.commonapp.ui.chat.tickets.view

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

/** J092: the support tickets, opened from the chats list's sign that a ticket waits for the client; the search finds a ticket by its comment. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TicketsFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    /**
     * Runs after each test, so every test starts from its own sign-in.
     */
    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun j092_waitingTicketSignOpensTheTickets_listedWithNumbersAndStates() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        ChatRoutes.openChat(AppHarness.backend, seeded.client, "Вопрос по выписке")
        ChatRoutes.addTicket(bank, seeded.client, 1001, "Жалоба", "В работе", "Не прошёл платёж")
        // Only this ticket carries the state "Ожидает ответа клиента", which the assertion at 43
        // expects to see listed.
        ChatRoutes.addTicket(bank, seeded.client, 1002, "Запрос", "Ожидает ответа клиента", "Пришлите счёт")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.tap(activity, "navigation_chats")
        // The sign shows only after the chats list has loaded, so the tap waits for it.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "helpImage") != null }
        AppHarness.tap(activity, "helpImage")
        // Waits for both ticket subjects, not just the fragment, because the list fills after the
        // screen appears.
        AppHarness.until { SignIn.shown(activity) is TicketsFragment && AppHarness.texts(activity).containsAll(listOf("Жалоба", "Запрос")) }
        val texts = AppHarness.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Ticket number: 1001", "Ticket number: 1002", "Ожидает ответа клиента")))

        // Two letters are too few to search: the list stays whole; a word finds the ticket whose comment holds it.
        AppHarness.type(activity, "searchBoxEditText", "пл")
        // Gives any delayed search time to run, so the whole list at 48 shows the two letters were
        // not applied rather than not yet applied.
        AppHarness.idle(2000)
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.texts(activity).containsAll(listOf("Ticket number: 1001", "Ticket number: 1002")))
        AppHarness.type(activity, "searchBoxEditText", "платёж")
        // "платёж" occurs in the comment of ticket 1001 ("Не прошёл платёж") and not in that of
        // 1002 ("Пришлите счёт"), so only 1001 stays.
        AppHarness.until(step = 300) { AppHarness.texts(activity).let { "Ticket number: 1001" in it && "Ticket number: 1002" !in it } }
        val found = AppHarness.texts(activity)
        assertTrue(found.toString(), "Ticket number: 1001" in found && "Ticket number: 1002" !in found)
    }
}
