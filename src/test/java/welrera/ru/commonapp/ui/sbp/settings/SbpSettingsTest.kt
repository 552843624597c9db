package welrera.ru.commonapp.ui.sbp.settings

import android.view.View
import android.view.ViewGroup
import backend.PaymentRoutes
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
import org.robolectric.shadows.ShadowDialog
import resources.R
import support.AccountsSteps
import support.AppHarness
import support.DetailSteps
import support.ProductSteps
import welrera.ru.commonapp.customView.ItemFieldView
import welrera.ru.commonapp.customView.SmsAndPinFields

/**
 * J055: SBP settings from the More tab: the options stay hidden while SBP is off; the switch connects the company
 * through its account and shows them; the default bank screen offers that account with its balance, and making it the
 * default bank takes the SMS code the bank asks for by comet (a wrong one first: the bank asks for it again by comet),
 * and shows the bank's confirmation (comet too); then a bank of the SBP participants is chosen for payments to the
 * client's accounts there and saved.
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
    fun connectSbp_thenTheDefaultBankRowByItsWordOffersTheAccount() {
        val seeded = AccountsSteps.client()
        val connection = SbpRoutes.connection(AppHarness.backend, seeded.company)
        PaymentRoutes.addParticipant(AppHarness.backend.bank(), "Банк Альфа", "Alpha Bank", "044525593", "me2me")
        val activity = AccountsSteps.signIn(seeded)
        fun shown(name: String) = AppHarness.find(AppHarness.root(activity), name) != null
        AppHarness.until { shown("profileImage") }
        AppHarness.tap(activity, "profileImage")
        AppHarness.until { shown("btnPoints") }
        AppHarness.tap(activity, "btnPoints")
        AppHarness.until { shown("connectSBPSwitch") }
        assertNull(AppHarness.find(AppHarness.root(activity), "optionDefaultBank"))

        AppHarness.tap(activity, "connectSBPSwitch")
        AppHarness.until { connection.connected && shown("optionDefaultBank") }
        assertEquals(seeded.account.id, connection.accountId)
        // The rows are tapped by the words they show.
        ProductSteps.tapText(activity, activity.getString(R.string.default_bank))
        AppHarness.until { "150 000,00 ₽" in AppHarness.texts(activity).map(ProductSteps::plain) }
        val texts = AppHarness.texts(activity).map(ProductSteps::plain)
        assertTrue(texts.toString(), "Default bank" in texts && "150 000,00 ₽" in texts && shown("actionButton"))

        // Making it the default bank: the bank asks for the SMS code and then confirms, each by a comet message.
        AppHarness.tap(activity, "actionButton")
        fun cells(v: View?): SmsAndPinFields? = v as? SmsAndPinFields
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { cells(g.getChildAt(it)) } }
        fun sheet() = cells(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        AppHarness.until(40_000) { sheet() != null }
        val code = AppHarness.backend.bank().lastSmsCode(seeded.phone)!!
        fun lastCellSet() = (sheet()?.let { AppHarness.find(it, "signer_field_6") } as? ItemFieldView)?.isSymbolSet
        code.map { if (it == '9') '0' else it + 1 }.forEach { sheet()!!.addDigit(it) }
        // Refused: the cells clear for another try.
        AppHarness.until { lastCellSet() == false }
        assertTrue(lastCellSet() == false && !connection.defaultBank)
        code.forEach { sheet()!!.addDigit(it) }
        val done = activity.getString(R.string.text_default_bank_set_success)
        AppHarness.until(40_000) { done in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), connection.defaultBank && done in AppHarness.texts(activity))

        ProductSteps.tapText(DetailSteps.top(activity)) { it == activity.getString(R.string.text_done) }
        AppHarness.until { shown("optionOtherBank") }
        ProductSteps.tapText(activity, activity.getString(R.string.sbp_other_bank_payment_title))
        AppHarness.until { shown("confirmButton") }
        AppHarness.tap(activity, "confirmButton")
        AppHarness.until { "Банк Альфа" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Банк Альфа")
        AppHarness.tap(activity, "confirmButton")
        AppHarness.until { shown("cancelButton") }
        AppHarness.tap(activity, "cancelButton")
        val saved = activity.getString(R.string.on_client_side_value)
        AppHarness.until { saved in AppHarness.texts(DetailSteps.top(activity)) }
        assertEquals(AppHarness.texts(DetailSteps.top(activity)).toString(), listOf("100025593"), connection.userBanks)
    }
}
