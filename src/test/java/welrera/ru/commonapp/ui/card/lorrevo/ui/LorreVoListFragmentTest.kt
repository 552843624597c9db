/*
 * Seeds two stored cards for the client's company and opens the attached cards list through the
 * profile image, the company entry and the attached cards row. Both cards must be listed masked by
 * their last four digits. A delete tap that is cancelled must leave the list and the backend store
 * unchanged. A confirmed delete must remove the second listed card from both. The list and dialog
 * lookups run again on every poll because fragments and dialogs are replaced as the flow moves on.
 */
package welrera.ru.commonapp.ui.card.lorrevo.ui

import android.view.View
import androidx.fragment.app.FragmentManager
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
import org.robolectric.shadows.ShadowDialog
import support.AccountsSteps
import support.AppHarness
import support.ProductSteps
import welrera.ru.commonapp.R

/** J029: the attached cards, reached from the "More" page's company entry (no feature toggle); one is deleted after a cancelled try. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LorreVoListFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /** The attached cards list shown now, in whichever navigation host holds it. */
    private fun list(fm: FragmentManager): RecyclerView? = fm.fragments.firstNotNullOfOrNull {
        (it as? LorreVoListFragment)?.takeIf { f -> f.isResumed }?.view?.let { v -> AppHarness.find(v, "list") as? RecyclerView }
            ?: list(it.childFragmentManager)
    }

    /**
     * Decor view of the latest dialog, only while it is showing. After dismissal it returns null,
     * which the waits use to tell that the confirmation closed.
     */
    private fun dialog(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    @Test
    fun j029_attachedCardsListed_oneDeletedAfterACancelledTry() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        CardRoutes.storeCard(bank, seeded.company, seeded.client, "5469380012345678", "MasterCard")
        CardRoutes.storeCard(bank, seeded.company, seeded.client, "2200123456784321", "Mir")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "profileImage") != null }
        AppHarness.tap(activity, "profileImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "btnCompany") != null }
        AppHarness.tap(activity, "btnCompany")
        val attached = activity.getString(R.string.profile_settings_attached_cards)
        // Also waiting for settingsName to have a click listener keeps the test from tapping the
        // row before it is wired up.
        AppHarness.until { attached in AppHarness.texts(activity) && AppHarness.find(AppHarness.root(activity), "settingsName")?.hasOnClickListeners() == true }
        ProductSteps.tapText(activity, attached)
        // Two children means both stored cards are laid out as rows.
        AppHarness.until { list(activity.supportFragmentManager)?.childCount == 2 }
        val list = list(activity.supportFragmentManager)!!
        // ProductSteps.plain is applied to each text before matching the masked digits.
        val listed = AppHarness.texts(list).map(ProductSteps::plain)
        assertTrue(listed.toString(), listed.containsAll(listOf("•••• 5678", "•••• 4321")))

        // Child 1 is the second row. The final checks keep only the card ending 5678, so this row
        // holds the other card.
        AppHarness.find(list.getChildAt(1), "mt_delete_card")!!.performClick()
        AppHarness.until { dialog() != null }
        // The cancel button is found by the app's own cancel string inside the dialog's tree.
        ProductSteps.tapText(dialog()!!) { it == activity.getString(R.string.cancel) }
        AppHarness.until { dialog() == null }
        assertEquals(2, list.childCount)
        // Store entries are counted for this company only, so cards stored for other companies do
        // not change the count.
        assertEquals(2, CardRoutes.store(bank).count { it.companyId == seeded.company.id })

        AppHarness.find(list.getChildAt(1), "mt_delete_card")!!.performClick()
        AppHarness.until { dialog() != null }
        ProductSteps.tapText(dialog()!!) { it == activity.getString(R.string.delete) }
        // The same RecyclerView reference is polled here, so the test relies on the list view
        // staying on screen while the row is removed.
        AppHarness.until { list.childCount == 1 }
        assertEquals(listOf("•••• 5678"), AppHarness.texts(list).map(ProductSteps::plain).filter { it.startsWith("••••") })
        // The backend store must keep only the first seeded card's full number for this company.
        assertEquals(listOf("5469380012345678"), CardRoutes.store(bank).filter { it.companyId == seeded.company.id }.map { it.pan })
    }
}
