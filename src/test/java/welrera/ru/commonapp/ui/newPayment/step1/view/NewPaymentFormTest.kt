package welrera.ru.commonapp.ui.newPayment.step1.view

import backend.PaymentRoutes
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
import support.ProductSteps

/**
 * J031: the bank's link opens the payment form; the recipient's bank is chosen in the bank chooser by its BIC (a BIC
 * no bank has finds nothing) and the form shows the chosen bank; the filled-in recipient moves on to the second step,
 * which pays from the company's account with the purpose typed under the order's next number; an empty amount is
 * refused, 1 500 sends the order, whose details open under that number with its amount, recipient and the recipient's
 * account.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NewPaymentFormTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun search(activity: android.app.Activity, text: String) {
        AppHarness.type(activity, "searchEditText", text)
        AppHarness.idle(600)
    }

    @Test
    fun linkOpensTheForm_recipientsBankChosenByItsBic_thenTheSecondStep() {
        val seeded = AccountsSteps.client()
        PaymentRoutes.addParticipant(AppHarness.backend.bank(), "АО Банк Север", "Bank Sever", "044525225", "c2c")
        val activity = AccountsSteps.signIn(seeded)
        ProductSteps.open(activity, "examplebank://taxorbudget?type=contractor&amount=1500")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "bankEditText") != null }
        assertTrue(AppHarness.texts(activity).toString(), "Новый платёж" in AppHarness.texts(activity))

        AppHarness.tap(activity, "bankEditText")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "searchEditText") != null }
        // Each search's answer is waited for before the next one, so a late answer can't replace a newer list; the
        // app's clock moves while waiting, so the list is laid out again when an answer lands.
        // The stand-in bank is shared by the JVM's tests, whose member banks could push a shorter search's row off the list.
        search(activity, "044525225")
        AppHarness.until(step = 100) { "АО Банк Север" in AppHarness.texts(activity) }
        search(activity, "999")
        AppHarness.until(step = 100) { AppHarness.find(AppHarness.root(activity), "imageEmpty") != null }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.find(AppHarness.root(activity), "imageEmpty") != null)

        search(activity, "044525225")
        AppHarness.until(step = 100) { "АО Банк Север" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "АО Банк Север")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "bankEditText") != null }
        assertEquals("044525225 АО Банк Север", (AppHarness.view(activity, "bankEditText") as android.widget.TextView).text.toString())

        AppHarness.type(activity, "accountEditText", "40702810900000000123")
        AppHarness.tap(activity, "firstMbEditText")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "searchEditText") != null }
        AppHarness.type(activity, "searchEditText", "ООО Василёк")
        (AppHarness.view(activity, "searchEditText") as android.widget.EditText).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "bankEditText") != null }
        // J031: an INN with a wrong check digit is refused by the INN field's validator
        AppHarness.type(activity, "secondMbEditText", "7705123456")
        AppHarness.type(activity, "fifthPlainEditText", "Оплата по договору 5. Без НДС")
        AppHarness.tap(activity, "submitButton")
        AppHarness.until { "Inn check digit error" in AppHarness.texts(activity) }
        assertTrue(AppHarness.find(AppHarness.root(activity), "et_sum") == null)
        AppHarness.type(activity, "secondMbEditText", "7705123452")
        AppHarness.tap(activity, "submitButton")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "et_sum") != null }
        val second = AppHarness.texts(activity).map(ProductSteps::plain)
        assertTrue(second.toString(), "Оплата по договору 5. Без НДС" in second && second.any { it.startsWith("Checking account RUR •• " + seeded.account.number.takeLast(4)) })
        val number = second.firstNotNullOf { Regex("Поручение №(\\d+)").matchEntire(it)?.groupValues?.get(1) }

        assertTrue(AccountsSteps.compact((AppHarness.view(activity, "et_sum") as android.widget.TextView).text.toString()).startsWith("1500"))
        AppHarness.type(activity, "et_sum", "")
        AppHarness.tap(activity, "btn_continue")
        assertEquals("Укажите сумму платежа", (AppHarness.view(activity, "tv_free_sum") as android.widget.TextView).text.toString())
        AppHarness.type(activity, "et_sum", "1500")
        AppHarness.tap(activity, "btn_continue")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "et_sum") == null && AppHarness.texts(activity).any { it.endsWith(": $number") } }
        AppHarness.until { AppHarness.texts(activity).any { AccountsSteps.compact(it).contains("1500") } }
        val sent = AppHarness.texts(activity).map(ProductSteps::plain)
        assertTrue(sent.toString(), sent.any { it.endsWith(": $number") } && "ООО Василёк" in sent && "Что-то пошло не так, попробуйте повторить позже" !in sent)
        // The account typed on the first step reaches the bank, whose record the details show.
        assertTrue(sent.toString(), sent.any { AccountsSteps.compact(it) == "40702810900000000123" })
    }
}
