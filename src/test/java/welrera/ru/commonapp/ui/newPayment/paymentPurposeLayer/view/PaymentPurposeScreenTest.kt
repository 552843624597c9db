/*
 * Walks the full payment form in a Robolectric activity. It seeds the backend with a participant
 * bank and the bank's purpose advice, signs in, and opens the contractor form by deep link. It
 * fills the first step: the bank found by its BIC, the account, the payee name, the INN and the
 * purpose. Moving to the second step, it opens the purpose screen, checks the bank's example
 * there, opens the advice sheet and returns. Going on with a purpose that names no VAT raises a
 * dialog showing the example. Its positive button reopens the purpose editor, where the new text
 * is typed, and the form shows it.
 */
package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view

import android.content.DialogInterface
import android.widget.TextView
import backend.PaymentRoutes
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

/**
 * J033: on the payment form's second step the purpose opens its own screen, which shows the bank's example for it;
 * its hint opens the bank's advice (rules, right and wrong examples). A purpose that doesn't say whether VAT is paid
 * gets the example when the payment goes on; editing it again, the user writes the VAT in and the form shows it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentPurposeScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * The text shown by the view with that id in the activity.
     */
    private fun text(activity: android.app.Activity, name: String) = AppHarness.shown(activity, name)

    @Test
    fun purposeScreen_showsTheBanksAdvice_andTheChosenPurposeReturnsToTheForm() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        // The participant's BIC, 044525225, is the one later typed into the bank search, which
        // must list the bank by name.
        PaymentRoutes.addParticipant(bank, "АО Банк Север", "Bank Sever", "044525225", "c2c")
        // The rules are passed as one semicolon-separated string and each example as text:note.
        // The test later finds the last rule, with its semicolon, inside titleText, and finds an
        // example and a note as separate texts.
        PaymentRoutes.setPurposeAdvice(bank, "Как написать назначение", "Банк проверяет назначение каждого платежа.",
            "за что платите;номер и дату договора или счёта;облагается ли платёж НДС", "Правильно",
            "Оплата по счёту №12 от 01.02.2025 за стулья. Без НДС:договор, товар и НДС", "Неправильно", "Оплата:не сказано, за что")
        val activity = AccountsSteps.signIn(seeded)
        // The link opens the form to pay a contractor, with the amount 900 already given.
        ProductSteps.open(activity, "examplebank://taxorbudget?type=contractor&amount=900")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "bankEditText") != null }
        AppHarness.tap(activity, "bankEditText")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "searchEditText") != null }
        AppHarness.type(activity, "searchEditText", "044525225")
        AppHarness.idle(600)
        AppHarness.until { "АО Банк Север" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "АО Банк Север")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "bankEditText") != null }
        AppHarness.type(activity, "accountEditText", "40702810900000000123")
        AppHarness.tap(activity, "firstMbEditText")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "searchEditText") != null }
        AppHarness.type(activity, "searchEditText", "ООО Василёк")
        (AppHarness.view(activity, "searchEditText") as android.widget.EditText).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "bankEditText") != null }
        AppHarness.type(activity, "secondMbEditText", "7705123452")
        AppHarness.type(activity, "fifthPlainEditText", "Оплата по договору 7")
        AppHarness.tap(activity, "submitButton")
        // The first step's fields are filled, and et_purpose_payment appearing marks the second
        // step of the form.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "et_purpose_payment") != null }

        AppHarness.tap(activity, "et_purpose_payment")
        // Also waits for thirdText to be filled, because it holds PaymentRoutes.PURPOSE_EXAMPLE
        // rather than anything typed on the form.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "purposeEditText") != null && text(activity, "thirdText").isNotEmpty() }
        assertEquals("Оплата по договору 7", text(activity, "purposeEditText"))
        assertEquals(PaymentRoutes.PURPOSE_EXAMPLE, text(activity, "thirdText"))

        AppHarness.tap(activity, "hintText")
        // Waits for both the example list and the title text, which holds the rules.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "rightPurposeExampleRecyclerView") != null && text(activity, "titleText").isNotEmpty() }
        assertTrue(AppHarness.texts(activity).toString(), "Как написать назначение" in AppHarness.texts(activity))
        assertTrue(text(activity, "titleText"), text(activity, "titleText").contains("облагается ли платёж НДС;"))
        AppHarness.until { "Оплата по счёту №12 от 01.02.2025 за стулья. Без НДС" in AppHarness.texts(activity) && "не сказано, за что" in AppHarness.texts(activity) }
        // Back leaves the advice for the purpose screen; submitting it unchanged returns to the
        // form's second step.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "purposeEditText") != null }
        AppHarness.tap(activity, "submitButton")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "et_purpose_payment") != null }

        // The purpose says nothing of VAT: going on, the bank's example is shown; the user edits the purpose.
        AppHarness.tap(activity, "btn_continue")
        AppHarness.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The dialog's texts are compared in compact form, so the example is passed through the
        // same compact call.
        assertTrue(AccountsSteps.dialogTexts().toString(), AccountsSteps.dialogTexts().any { it.contains(AccountsSteps.compact(PaymentRoutes.PURPOSE_EXAMPLE)) })
        // The positive button takes the user back to the purpose editor instead of going on with
        // the payment.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "purposeEditText") != null }
        // The new purpose says "Без НДС", so it now names VAT.
        AppHarness.type(activity, "purposeEditText", "Оплата по договору 7 за стулья. Без НДС")
        AppHarness.tap(activity, "submitButton")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "et_purpose_payment") != null }
        // The form's purpose field shows the edited text, not the one typed on the first step.
        assertEquals("Оплата по договору 7 за стулья. Без НДС", text(activity, "et_purpose_payment"))
    }
}
