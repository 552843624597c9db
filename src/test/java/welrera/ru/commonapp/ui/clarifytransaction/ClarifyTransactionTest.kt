/*
 * Covers the two clarification flows for a history operation. In the first, a credit marked with a
 * clarifyCode opens ClarifyTransactionFragment. Sending it unchanged brings an error dialog; the
 * account field's picker takes a new account, and a second send clears the code, stores the
 * account at the bank and shows a finish dialog that leaves the screen. In the second, an incoming
 * payment to an account the company lacks opens a sheet where the client picks another company
 * account and an e-mail. The action then records a requisites mail at the bank and shows a toast.
 */
package welrera.ru.commonapp.ui.clarifytransaction

import backend.TransactionRoutes
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import support.AppHarness
import support.DetailSteps
import support.HistorySteps
import support.ProductSteps

/**
 * J080: the bank asks for the payee's account; sending the details unchanged is refused, the account given is sent. An
 * incoming payment to an account the company lacks: the requisites of the account the client picks go to the payer.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ClarifyTransactionTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun j080_unchangedDetailsAreRefused_thenThePayeesAccountIsSent() {
        val seeded = HistorySteps.client()
        val payment = HistorySteps.operation(seeded, "Credit", "900.00", "Executed", counterparty = "ООО Клар", purpose = "Услуги связи")
        // Setting a code marks the payment for clarification; the wait at 203 treats its return to
        // null as the bank accepting the clarification.
        payment.clarifyCode = "01"
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { "Услуги связи" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Услуги связи")
        DetailSteps.tapAction(activity, "Clarify transaction text")
        // Waits for the counterparty name as well, because it comes from the loaded operation
        // after the fragment shows.
        AppHarness.until { ProductSteps.shown(activity) is ClarifyTransactionFragment && "ООО Клар" in AppHarness.texts(activity) }

        // Sent as the bank has it: nothing was clarified.
        AppHarness.tap(activity, "wizardButton")
        AppHarness.until { "Same fields error message" in DetailSteps.texts(activity) }
        assertTrue(DetailSteps.texts(activity).toString(), "Same fields error message" in DetailSteps.texts(activity))
        // Closes the error dialog so the later taps reach the fragment underneath.
        ShadowDialog.getLatestDialog().onBackPressed()
        AppHarness.idle()

        // The account field opens its step in the picker; Back closes the picker with the account taken.
        AppHarness.tap(activity, "firstInput")
        // "3 / 3" shows the picker opened directly at the account's step, the last of three,
        // rather than at the first.
        AppHarness.until { "3 / 3" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "3 / 3" in AppHarness.texts(activity))
        AppHarness.type(activity, "wiz_et_input", "40702810900000000001")
        // Back here closes the picker and keeps the typed account, as the checks at 197–199
        // confirm.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "pickerContainer") == null }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.find(AppHarness.root(activity), "pickerContainer") == null)
        assertEquals(listOf("40702810900000000001"), ProductSteps.texts(activity, "firstInput"))
        // The counterparty field still holds its value, so editing the account left the other
        // fields alone.
        assertEquals(listOf("ООО Клар"), ProductSteps.texts(activity, "thirdInput"))

        AppHarness.tap(activity, "wizardButton")
        AppHarness.until { payment.clarifyCode == null && "Finish dialog title" in DetailSteps.texts(activity) }
        // Reads the operation back from the bank to confirm that the typed account, not only the
        // screen, was updated.
        assertEquals("40702810900000000001", TransactionRoutes.operation(AppHarness.backend.bank(), payment.id).counterpartyAccount)
        assertTrue(DetailSteps.texts(activity).toString(), "Finish dialog title" in DetailSteps.texts(activity))

        // The dialog's button closes it and leaves the screen.
        ProductSteps.tapText(DetailSteps.top(activity)) { it == "Finish dialog button" }
        AppHarness.until { ProductSteps.shown(activity) !is ClarifyTransactionFragment }
        assertTrue(AppHarness.texts(activity).toString(), ProductSteps.shown(activity) !is ClarifyTransactionFragment && "Finish dialog title" !in DetailSteps.texts(activity))
    }

    @Test
    fun j080_incomeToAnAccountTheCompanyLacks_theChosenAccountsRequisitesAreMailedToThePayer() {
        val seeded = HistorySteps.client()
        val bank = AppHarness.backend.bank()
        // A second company account; its id is what the mailed requisites must carry at 235.
        val spare = bank.addAccount(seeded.company, "RUR", java.math.BigDecimal("1000.00"), "CheckingAccount").apply { name = "Запасной" }
        val income = HistorySteps.operation(seeded, "Debet", "18000.00", "ClarifyRequiredIncome", counterparty = "ООО Плательщик", purpose = "Оплата по договору 12")
        income.counterpartyInn = "7702222222"
        // A payee account number not given to either company account here, so the payment is to an
        // account the company lacks.
        income.payeeAccount = "40702810999999999999"
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { "Оплата по договору 12" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Оплата по договору 12")
        DetailSteps.tapAction(activity, "Уточнить платёж")
        // The visible subtitle shows the clarify sheet is up on the top window.
        AppHarness.until { AppHarness.find(DetailSteps.top(activity), "subtitleText")?.isShown == true }

        // The account row opens the chooser of the company's accounts; the one picked replaces the first.
        ProductSteps.tapText(DetailSteps.top(activity)) { it == seeded.account.name }
        // The chooser lists each account as its name followed by "••".
        AppHarness.until { DetailSteps.texts(activity).any { it.startsWith("Запасной ••") } }
        ProductSteps.tapText(DetailSteps.top(activity)) { it.startsWith("Запасной ••") }
        // The subtitle switches to the picked account's name, showing it replaced the first.
        AppHarness.until { (DetailSteps.view(activity, "subtitleText") as android.widget.TextView).text == "Запасной" }
        (DetailSteps.view(activity, "emailTextInputEditText") as android.widget.EditText).setText("buh@platelshik.ru")
        DetailSteps.view(activity, "actionButton").performClick()
        AppHarness.until { bank.requisitesMails.isNotEmpty() && ShadowToast.getTextOfLatestToast() != null }
        // take(2) compares only the account id and the address; any further fields of the mail
        // record are not checked.
        assertEquals(listOf(spare.id, "buh@platelshik.ru"), bank.requisitesMails.single().take(2))
        assertEquals("Clarify action success message", ShadowToast.getTextOfLatestToast())
    }
}
