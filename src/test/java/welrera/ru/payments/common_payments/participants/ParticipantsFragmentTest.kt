/*
 * Seeds three fast-payment members with their directions: two take b2c, and one takes only c2c.
 * The company is connected and given a B2C limit, then the phone transfer's bank picker is opened.
 * The list must show the b2c members and not the c2c-only one. A search text no member matches
 * must remove the list view, and a lowercase fragment must find only the matching member. Tapping
 * that member must put its name back into the payment form's participant field.
 */
package welrera.ru.payments.common_payments.participants

import backend.PaymentRoutes
import backend.SbpRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.PaymentsSteps
import support.ProductSteps

/**
 * J040: the payments menu's phone transfer asks for the recipient's bank among the fast payments system's members: the
 * list holds the members of that direction; a name no member has finds none; typing part of one finds it, and the
 * chosen bank comes back to the payment form.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ParticipantsFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun membersOfTheDirection_searchedByName_chosenForThePayment() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        val card = PaymentsSteps.cardAccount(seeded)
        SbpRoutes.connection(AppHarness.backend, seeded.company).connected = true
        SbpRoutes.setPaymentLimit(bank, "B2C", 10.0, 100_000.0)
        // The arguments are a Russian name, an English name, a code, and then the directions the
        // member takes. Сбор-банк takes only c2c, which makes it the control for the filter.
        PaymentRoutes.addParticipant(bank, "Банк Северный", "North Bank", "044525001", "c2c", "b2c")
        PaymentRoutes.addParticipant(bank, "Банк Южный", "South Bank", "046015002", "b2c")
        PaymentRoutes.addParticipant(bank, "Сбор-банк", "Collect Bank", "044525003", "c2c")
        val activity = AccountsSteps.signIn(seeded)

        PaymentsSteps.openPayments(activity)
        AppHarness.until { "По номеру телефона" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "По номеру телефона")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "participantView") != null }
        AppHarness.tap(activity, "participantView")
        AppHarness.until { "Банк Северный" in AppHarness.texts(activity) && "Банк Южный" in AppHarness.texts(activity) }
        // Сбор-банк's absence shows the list is narrowed to b2c members rather than listing every
        // member.
        assertTrue(AppHarness.texts(activity).toString(), "Сбор-банк" !in AppHarness.texts(activity))

        AppHarness.type(activity, "searchField", "Западный")
        // An empty result is detected as the recycler view leaving the tree, not as a list with no
        // rows.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "participantsRecyclerView") == null }
        assertTrue(AppHarness.texts(activity).toString(), "Банк Южный" !in AppHarness.texts(activity))

        // "южн" is lowercase and sits inside "Банк Южный", so the match must ignore case and
        // accept part of the name. "Банк Северный" must then be filtered out.
        AppHarness.type(activity, "searchField", "южн")
        AppHarness.until { "Банк Южный" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Банк Северный" !in AppHarness.texts(activity))
        ProductSteps.tapText(activity, "Банк Южный")
        // The pick is done only once the form's participant field shows the chosen bank's name.
        AppHarness.until { AppHarness.shown(activity, "participantView") == "Банк Южный" }
        assertEquals("Банк Южный", AppHarness.shown(activity, "participantView"))
    }
}
