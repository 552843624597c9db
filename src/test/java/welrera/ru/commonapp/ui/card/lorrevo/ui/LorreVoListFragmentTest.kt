package welrera.ru.commonapp.ui.card.lorrevo.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.CardRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import support.AccountsSteps
import support.AppHarness
import welrera.ru.commonapp.R

/** J029: the attached cards, reached from the "More" page's company entry; one is deleted after a cancelled try. */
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

    private fun tapInDialog(text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        AppHarness.idle(300)
    }

    @Test
    fun attachedCards_deleteOne_afterACancelledTry() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        CardRoutes.storeCard(bank, seeded.company, seeded.client, "5469000011115678", "MasterCard")
        CardRoutes.storeCard(bank, seeded.company, seeded.client, "2200000000004321", "Mir")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "profileImage") != null }
        AppHarness.tap(activity, "profileImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "btnCompany") != null }
        AppHarness.tap(activity, "btnCompany")
        AppHarness.idle(500)
        AppHarness.tap(activity, "name")
        AppHarness.idle(500)
        val list = AppHarness.view(activity, "list") as RecyclerView
        AppHarness.until { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)

        AppHarness.find(list.getChildAt(1), "mt_delete_card")!!.performClick()
        AppHarness.idle(300)
        tapInDialog(activity.getString(R.string.cancel))
        assertEquals(2, CardRoutes.store(bank).count { it.companyId == seeded.company.id })

        AppHarness.find(list.getChildAt(1), "mt_delete_card")!!.performClick()
        AppHarness.idle(300)
        tapInDialog(activity.getString(R.string.delete))
        AppHarness.until { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(listOf("5469000011115678"), CardRoutes.store(bank).filter { it.companyId == seeded.company.id }.map { it.pan })
    }
}
