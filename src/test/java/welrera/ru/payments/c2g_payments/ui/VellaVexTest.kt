package welrera.ru.payments.c2g_payments.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import backend.C2gRoutes
import backend.SbpRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.PaymentsSteps
import support.ProductSteps
import support.ScanSteps
import welrera.ru.commonapp.customView.ItemFieldView
import welrera.ru.commonapp.customView.SmsAndPinFields
import java.math.BigDecimal

/**
 * J043: the card account's QR button opens the reader; a fine's budget payment code picked in it opens the C2G
 * screen, which finds the charge by the code's UIN and shows it; a wrong SMS code is refused (nothing paid), the right
 * one pays it: the success stage shows the charge, the account the screen offered loses its amount and the charge is paid.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VellaVexTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun sheet(manager: FragmentManager): DialogFragment? = manager.fragments.firstNotNullOfOrNull { f: Fragment ->
        (f as? DialogFragment)?.takeIf { it.dialog?.window?.decorView?.let { d -> AppHarness.find(d, "signerFields") } != null }
            ?: sheet(f.childFragmentManager)
    }

    private fun cell(activity: FragmentActivity, id: String) =
        sheet(activity.supportFragmentManager)?.dialog?.window?.decorView?.let { AppHarness.find(it, id) }

    /** From the card account's QR button, a fine's budget payment code of [uin] is picked in the reader. */
    private fun scanFine(activity: FragmentActivity, uin: String) {
        AppHarness.until { "Карточный" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Карточный")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "pelneTroView")?.isShown == true }
        AppHarness.tap(activity, "pelneTroView")
        AppHarness.until { shadowOf(activity).lastRequestedPermission != null }
        ScanSteps.allow(activity)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "actionButton") != null }
        AppHarness.tap(activity, "actionButton")
        val code = ScanSteps.code("ST00012|Name=УФК по г. Москве (ГИБДД)|PersonalAcc=03100643000000017300|BankName=ГУ Банка России"
                + "|BIC=004525988|CorrespAcc=40102810545370000003|Sum=50000|Purpose=Штраф по постановлению $uin"
                + "|PayeeINN=7707089101|KPP=770731005|CBC=18811601123010001140|OKTMO=45000000|UIN=$uin")
        AppHarness.until { ScanSteps.pick(activity, code) }
    }

    @Test
    fun fineQr_findsTheCharge_wrongCodeRefused_thenPaid() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        val account = PaymentsSteps.cardAccount(seeded)
        SbpRoutes.connection(AppHarness.backend, seeded.company).connected = true
        SbpRoutes.setPaymentLimit(bank, "C2G", 1.0, 600000.0)
        synchronized(bank) { seeded.client.features.add("SbpC2GPayments") }
        val uin = "188101772301" + seeded.phone.takeLast(8)
        val charge = C2gRoutes.addCharge(bank, seeded.company, uin, BigDecimal("500.00"), "УФК по г. Москве (ГИБДД)",
            "Штраф по постановлению $uin", "2026-12-01T10:00:00Z")
        val activity = AccountsSteps.signIn(seeded)
        scanFine(activity, uin)
        AppHarness.until { uin in AppHarness.texts(activity) && "УФК по г. Москве (ГИБДД)" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Штраф по постановлению $uin" in AppHarness.texts(activity))

        AppHarness.tap(activity, "submitButton")
        AppHarness.until { cell(activity, "signerFields") != null }
        val sms = bank.lastSmsCode(seeded.phone)!!
        sms.map { if (it == '9') '0' else it + 1 }.forEach { (cell(activity, "signerFields") as SmsAndPinFields).addDigit(it) }
        // The bank refuses the wrong code; the sheet clears its cells for another try, nothing is paid.
        AppHarness.until { (cell(activity, "signer_field_5") as ItemFieldView?)?.isSymbolSet == false }
        assertFalse(charge.paid)
        fun balances() = seeded.account.balance.add(account.balance)
        assertEquals(0, BigDecimal("175000").compareTo(balances()))

        sms.forEach { (cell(activity, "signerFields") as SmsAndPinFields).addDigit(it) }
        AppHarness.until { AppHarness.texts(activity).map(AccountsSteps::compact).any { "-500₽" in it } }
        val result = AppHarness.texts(activity)
        assertTrue(result.toString(), "УФК по г. Москве (ГИБДД)" in result && uin in result)
        assertTrue(charge.paid)
        // Paid from the account the screen offers (the company's first one).
        assertEquals(0, BigDecimal("174500").compareTo(balances()))
    }

    /**
     * Two charges under the code's UIN are listed; Back from the one opened returns to the search, which, with no search
     * running at the bank, waits for a UIN: a UIN typed there is searched by the button and its charge is shown.
     */
    @Test
    fun backFromAListedCharge_typedUinSearchedByTheButton() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        PaymentsSteps.cardAccount(seeded)
        SbpRoutes.connection(AppHarness.backend, seeded.company).connected = true
        SbpRoutes.setPaymentLimit(bank, "C2G", 1.0, 600000.0)
        synchronized(bank) { seeded.client.features.add("SbpC2GPayments") }
        val uin = "188101772301" + seeded.phone.takeLast(8)
        val other = "188101772302" + seeded.phone.takeLast(8)
        for ((n, id) in listOf(1 to uin, 2 to uin, 3 to other)) C2gRoutes.addCharge(bank, seeded.company, id,
            BigDecimal("500.00"), "УФК по г. Москве (ГИБДД)", "Штраф $n по постановлению $id", "2026-12-0${n}T10:00:00Z")
        val activity = AccountsSteps.signIn(seeded)
        scanFine(activity, uin)
        AppHarness.until { "Штраф 1 по постановлению $uin" in AppHarness.texts(activity) && "Штраф 2 по постановлению $uin" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Штраф 1 по постановлению $uin")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "submitButton") != null }
        activity.onBackPressedDispatcher.onBackPressed()
        // The search screen (its waiting view's parent), once it waits: its progress hidden, its button shown.
        fun search() = AppHarness.find(AppHarness.root(activity), "waitingView")?.parent as? android.view.View
        AppHarness.until { search()?.let { AppHarness.find(it, "blockingProgress") == null && AppHarness.find(it, "nextStepButton") != null } == true }
        (AppHarness.find(search()!!, "textInputEditText") as android.widget.EditText).setText(other)
        val button = AppHarness.find(search()!!, "nextStepButton")!!
        assertTrue("the search button is disabled", button.isEnabled)
        button.performClick()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "submitButton") != null && "Штраф 3 по постановлению $other" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Штраф 3 по постановлению $other" in AppHarness.texts(activity))
    }
}
