/*
 * Seeds a card expiring in twenty days and two card products, signs in, and opens the card choice
 * screen from the card page's order button. The screen's default tab must show no card list. The
 * plastic tab must list both products, each with its name and its first seeded cost.
 */
package welrera.ru.commonapp.ui.card.selectcard

import androidx.recyclerview.widget.RecyclerView
import backend.CardRoutes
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
import welrera.ru.commonapp.R

/** J029: choosing the new card for a card that soon expires, from the card page's order button. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SelectCardFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun j029_digitalTabHasNoCard_plasticTabListsBothCardsWithTheirCost() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        // An expiry worked out from today keeps the card twenty days from expiring whenever the
        // test runs.
        CardRoutes.addCard(bank, seeded.company, "2200700011112222", null, "IVAN PETROV", "Mir",
            java.time.LocalDate.now().plusDays(20).toString())
        CardRoutes.addCardProduct(bank, "MIRBIZ", "Mir Business", "Mir", false, "490", "0", false)
        CardRoutes.addCardProduct(bank, "VISAPL", "Visa Platinum", "Visa", false, "1500", "300", false)
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "cardImage") != null }
        AppHarness.tap(activity, "cardImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "orderCardButton") != null }
        AppHarness.tap(activity, "orderCardButton")

        // Polling for the plastic tab together with the list's absence checks that the tab shown
        // first holds no cards before the plastic tab is tapped.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "plasticView") != null &&
            AppHarness.find(AppHarness.root(activity), "listCardsRecyclerView") == null }
        assertEquals(null, AppHarness.find(AppHarness.root(activity), "listCardsRecyclerView"))

        AppHarness.tap(activity, "plasticView")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "listCardsRecyclerView") != null }
        val list = AppHarness.view(activity, "listCardsRecyclerView") as RecyclerView
        // Two children means both seeded products are laid out as rows.
        AppHarness.until { list.childCount == 2 }
        val texts = AppHarness.texts(activity)
        assertEquals(3, texts.count { it == activity.getString(R.string.plastic_card) }) // the tab and the two rows
        // Each name and cost is matched as a whole text, so every cost appears in a text view of
        // its own.
        assertTrue(texts.containsAll(listOf("Mir Business", "490", "Visa Platinum", "1500")))
    }
}
