package welrera.ru.commonapp.ui.sbp.settings

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import backend.SbpRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.ProductSteps
import welrera.ru.commonapp.customView.SmsAndPinFields
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment

/**
 * J055: SBP settings from the More tab: the options show once SBP is connected; the account is made the default
 * bank with the code the bank sends (a wrong code is refused first).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SbpSettingsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun connectSbp_thenSetTheDefaultBankWithItsCode() {
        val seeded = AccountsSteps.client()
        val connection = SbpRoutes.connection(AppHarness.backend, seeded.company)
        val activity = AccountsSteps.signIn(seeded)
        fun shown(name: String) = AppHarness.find(AppHarness.root(activity), name) != null
        AppHarness.tap(activity, "profileImage")
        AppHarness.until { shown("btnPoints") }
        AppHarness.tap(activity, "btnPoints")
        AppHarness.until { shown("connectSBPSwitch") }
        assertNull(AppHarness.find(AppHarness.root(activity), "optionDefaultBank"))

        AppHarness.tap(activity, "connectSBPSwitch")
        AppHarness.until { connection.connected && shown("optionDefaultBank") }
        AppHarness.tap(activity, "optionDefaultBank")
        AppHarness.until { shown("actionButton") }
        AppHarness.tap(activity, "actionButton")
        fun sheet(fm: FragmentManager): DialogFragment? =
            fm.fragments.firstNotNullOfOrNull { it as? SignerBottomSheetFragment ?: sheet(it.childFragmentManager) }
        AppHarness.until { sheet(activity.supportFragmentManager) != null }
        val sheet = sheet(activity.supportFragmentManager)
            ?: error("no code sheet: " + AppHarness.texts(activity) + " " + ProductSteps.screen(activity))
        fun cells(v: android.view.View): SmsAndPinFields? = v as? SmsAndPinFields
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { cells(g.getChildAt(it)) } }
        val code = AppHarness.backend.bank().lastSmsCode(seeded.phone)!!
        "000000".takeIf { it != code }.orEmpty().forEach { cells(sheet.dialog!!.window!!.decorView)!!.addDigit(it) }
        AppHarness.idle(500)
        assertTrue(!connection.defaultBank)

        cells(sheet.dialog!!.window!!.decorView)!!.reset()
        code.forEach { cells(sheet.dialog!!.window!!.decorView)!!.addDigit(it) }
        AppHarness.until { "Text default bank set success" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Text default bank set success" in AppHarness.texts(activity))
        assertTrue(connection.defaultBank)
        assertEquals(seeded.account.id, connection.accountId)
    }
}
