package welrera.ru.commonapp.ui.newPayment.step1.view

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
import support.AccountsSteps
import support.AppHarness
import support.PaymentsSteps
import support.ProductSteps

/**
 * J032: the payments menu's "Налоги и бюджет" opens the payment form on its tax tab; sent half filled (a KBK of
 * seven digits and no recipient) it is refused with the fields to fill; the unified tax account switch fills the
 * recipient, KBK, payer status and payment basis from the bank's ENS requisites, and the form goes on to the second
 * step, which pays from the account.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TaxPaymentFormTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun text(activity: android.app.Activity, name: String) = AppHarness.shown(activity, name)

    private fun dropDown(activity: android.app.Activity, name: String) =
        (AppHarness.find(AppHarness.root(activity), name)?.let { AppHarness.find(it, "textFieldInput") } as? TextView)?.text?.toString().orEmpty()

    @Test
    fun taxTab_refusedHalfFilled_thenFilledFromTheEnsRequisites_goesToTheSecondStep() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        val account = PaymentsSteps.cardAccount(seeded)
        PaymentRoutes.setEns(bank, "УФК по Тульской области (МИ ФНС России по управлению долгом)", "7727406020", "770801001",
            "03100643000000018500", "017003983", "ОТДЕЛЕНИЕ ТУЛА БАНКА РОССИИ//УФК по Тульской области, г Тула", "18201061201010000510", "0")
        val activity = AccountsSteps.signIn(seeded)

        AppHarness.until { "Карточный" in AppHarness.texts(activity) }
        PaymentsSteps.openPayments(activity)
        AppHarness.until { "Налоги и бюджет" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Налоги и бюджет")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "firstSwitch") != null && dropDown(activity, "fifthDropDown").isNotEmpty() }
        val tab = AppHarness.view(activity, "tabLayout") as com.google.android.material.tabs.TabLayout
        assertEquals(3, tab.selectedTabPosition)

        AppHarness.type(activity, "autoCompleteField", "1820106")
        AppHarness.tap(activity, "submitButton")
        AppHarness.until { "Заполните поле" in AppHarness.texts(activity) }
        assertTrue(AppHarness.find(AppHarness.root(activity), "et_sum") == null)

        AppHarness.tap(activity, "firstSwitch")
        AppHarness.until { text(activity, "autoCompleteField") == "18201061201010000510" }
        assertEquals("03100643000000018500", text(activity, "accountEditText"))
        assertEquals("7727406020", text(activity, "secondMbEditText"))
        assertEquals("770801001", text(activity, "thirdMbEditText"))
        assertTrue(dropDown(activity, "fourthDropDown"), dropDown(activity, "fourthDropDown").startsWith("01 - "))

        AppHarness.tap(activity, "submitButton")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "et_sum") != null }
        val second = AppHarness.texts(activity).map(ProductSteps::plain)
        assertTrue(second.toString(), second.any { it.startsWith("Checking account RUR •• ") } && second.any { it.startsWith("Поручение №") })
    }
}
