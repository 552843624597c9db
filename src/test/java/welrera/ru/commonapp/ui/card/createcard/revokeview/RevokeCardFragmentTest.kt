package welrera.ru.commonapp.ui.card.createcard.revokeview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import backend.CardRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import support.AccountsSteps
import support.AppHarness
import welrera.ru.commonapp.R

/** J026: a card order waiting for the head's confirmation is revoked from its dashboard row. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RevokeCardFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun withText(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun screen(fm: FragmentManager): View? =
        fm.fragments.firstNotNullOfOrNull { (it as? RevokeCardFragment)?.view ?: screen(it.childFragmentManager) }

    @Test
    fun j026_orderOnConfirmation_isRevokedFromItsRow_andTheDashboardShowsAgainWithoutIt() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        CardRoutes.addActivation(bank, seeded.company, "2200700055556666", null, "IVAN PETROV", "Mir", false).status = "OnConfirmation"
        val activity = AccountsSteps.signIn(seeded)
        val row = activity.getString(R.string.renriVanTitle)
        AppHarness.until { row in AppHarness.texts(activity) }
        var view: View = withText(AppHarness.root(activity), row)!!
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        AppHarness.until { screen(activity.supportFragmentManager) != null }
        val screen = screen(activity.supportFragmentManager)!!
        assertEquals(activity.getString(R.string.revoke_card_holder_text, "IVAN PETROV"), (AppHarness.find(screen, "rightLabel") as TextView).text.toString())

        AppHarness.find(screen, "leftButton")!!.performClick()
        AppHarness.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.card_revoked_message), ShadowToast.getTextOfLatestToast())
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "companyBalance") != null && row !in AppHarness.texts(activity) }
        assertEquals(true to false, (AppHarness.find(AppHarness.root(activity), "companyBalance") != null) to (row in AppHarness.texts(activity)))
    }
}
