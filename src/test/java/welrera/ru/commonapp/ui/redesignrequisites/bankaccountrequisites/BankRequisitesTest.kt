package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import support.AccountsSteps
import support.AppHarness
import java.math.BigDecimal

/** J020: a rouble account's requisites open from its page with the bank's values and are shared; a currency account's have two pages, for receiving (the contract's rouble account) and sending; each is shared. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BankRequisitesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun clickableWith(root: View, text: String): View? =
        if (root is TextView && root.visibility == View.VISIBLE && root.text.toString() == text)
            generateSequence(root as View) { it.parent as? View }.firstOrNull { it.isClickable }
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickableWith(g.getChildAt(it), text) } }

    private fun shared(activity: android.app.Activity, sheet: View): String {
        AppHarness.find(sheet, "shareButton")!!.performClick()
        AppHarness.idle(300)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    /** Opens the account's page from the dashboard and its requisites sheet, which ends loading with a share button. */
    private fun requisitesOf(activity: android.app.Activity, account: String): View {
        AppHarness.until { clickableWith(AppHarness.root(activity), account) != null }
        clickableWith(AppHarness.root(activity), account)!!.performClick()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "requisitesView") != null }
        AppHarness.tap(activity, "requisitesView")
        AppHarness.until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { AppHarness.find(it, "shareButton") } != null }
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    @Test
    fun roubleAndCurrencyAccountRequisites_showTheBanksValues_andAreShared() {
        val seeded = AccountsSteps.client(companyName = "ООО Вектор")
        seeded.account.name = "Основной"
        val usd = AppHarness.backend.bank().addAccount(seeded.company, "USD", BigDecimal("700.00"), "CheckingAccount")
        usd.name = "Валютный"
        val activity = AccountsSteps.signIn(seeded)

        val rouble = requisitesOf(activity, "Основной")
        AppHarness.until { AppHarness.texts(rouble).contains("7701234567") }
        assertTrue(AppHarness.texts(rouble).toString(), listOf("ООО Вектор", "7701234567").all { it in AppHarness.texts(rouble) })
        val shared = shared(activity, rouble)
        assertTrue(shared, listOf("ИНН: 7701234567", seeded.account.number).all { it in shared })
        ShadowDialog.getLatestDialog().dismiss()
        activity.onBackPressed()
        AppHarness.idle(300)

        val sheet = requisitesOf(activity, "Валютный")
        val receiving = shared(activity, sheet)
        assertTrue(receiving, receiving.contains(seeded.account.number))

        (AppHarness.find(sheet, "viewPager") as ViewPager).currentItem = 1
        AppHarness.idle(300)
        val sending = shared(activity, sheet)
        assertTrue(sending, listOf("${usd.number} (USD)", "WELRRUMM").all { it in sending })
    }
}
