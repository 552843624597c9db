/*
 * Drives the tax payment form through the UI on the backend shared by the class. Each test seeds a
 * client, signs in, opens the payments menu, taps "Налоги и бюджет" and waits for the form before
 * acting. Views are found by resource name: the tests type into them, tap submit, and wait on
 * screen texts. The second step counts as reached once an et_sum field appears. The first test
 * seeds ENS requisites and checks the switch copies them into the fields, the second checks a
 * refusal on the customs tab, and the third fills every field through its chooser, mostly via
 * choose, then creates the order.
 */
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

    /**
     * The backend starts once per class; each test seeds its own client on it.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * Reads the text AppHarness reports for the named view; used to see what the switch or a
     * chooser put into a field.
     */
    private fun text(activity: android.app.Activity, name: String) = AppHarness.shown(activity, name)

    /**
     * Finds the named drop-down, then its inner textFieldInput. If either view is absent or not a
     * TextView, it returns an empty string instead of throwing, so it can sit inside until waits.
     */
    private fun dropDown(activity: android.app.Activity, name: String) =
        (AppHarness.find(AppHarness.root(activity), name)?.let { AppHarness.find(it, "textFieldInput") } as? TextView)?.text?.toString().orEmpty()

    @Test
    fun taxTab_refusedHalfFilled_thenFilledFromTheEnsRequisites_goesToTheSecondStep() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        val account = PaymentsSteps.cardAccount(seeded)
        // These ENS values are what the switch must copy. The KBK 18201061201010000510 is awaited
        // in autoCompleteField, and the account, INN and KPP are then compared with their fields.
        PaymentRoutes.setEns(bank, "УФК по Тульской области (МИ ФНС России по управлению долгом)", "7727406020", "770801001",
            "03100643000000018500", "017003983", "ОТДЕЛЕНИЕ ТУЛА БАНКА РОССИИ//УФК по Тульской области, г Тула", "18201061201010000510", "0")
        val activity = AccountsSteps.signIn(seeded)

        AppHarness.until { "Карточный" in AppHarness.texts(activity) }
        PaymentsSteps.openPayments(activity)
        AppHarness.until { "Налоги и бюджет" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Налоги и бюджет")
        // The wait requires text in the fifth drop-down as well as the switch, so typing starts
        // only once that field has been filled.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "firstSwitch") != null && dropDown(activity, "fifthDropDown").isNotEmpty() }
        val tab = AppHarness.view(activity, "tabLayout") as com.google.android.material.tabs.TabLayout
        // Tab positions count from zero, so 3 means the fourth tab.
        assertEquals(3, tab.selectedTabPosition)

        // Seven digits of a KBK, with no recipient typed, leaves the form half filled for the
        // refusal.
        AppHarness.type(activity, "autoCompleteField", "1820106")
        AppHarness.tap(activity, "submitButton")
        // The "Заполните поле" text signals the refusal. The absent et_sum below shows the form
        // stayed on the first step.
        AppHarness.until { "Заполните поле" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Account format error" in AppHarness.texts(activity)) // J032: the KBK field's validator
        assertTrue(AppHarness.find(AppHarness.root(activity), "et_sum") == null)

        AppHarness.tap(activity, "firstSwitch")
        // Only the KBK is waited for; the other fields are asserted right after, on the assumption
        // that the switch fills them together.
        AppHarness.until { text(activity, "autoCompleteField") == "18201061201010000510" }
        assertEquals("03100643000000018500", text(activity, "accountEditText"))
        assertEquals("7727406020", text(activity, "secondMbEditText"))
        assertEquals("770801001", text(activity, "thirdMbEditText"))
        assertTrue(dropDown(activity, "fourthDropDown"), dropDown(activity, "fourthDropDown").startsWith("01 - "))

        AppHarness.tap(activity, "submitButton")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "et_sum") != null }
        val second = AppHarness.texts(activity).map(ProductSteps::plain)
        // The second step shows the account paid from and the order's number.
        assertTrue(second.toString(), second.any { it.startsWith("Checking account RUR •• ") } && second.any { it.startsWith("Поручение №") })
    }

    /** J032: on the customs tab a customs (department) code of letters is refused with its message, and no second step opens. */
    @Test
    fun customsTab_refusesACodeOfLetters() {
        val seeded = AccountsSteps.client()
        PaymentsSteps.cardAccount(seeded)
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { "Карточный" in AppHarness.texts(activity) }
        PaymentsSteps.openPayments(activity)
        AppHarness.until { "Налоги и бюджет" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Налоги и бюджет")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "firstSwitch") != null && dropDown(activity, "fifthDropDown").isNotEmpty() }
        // The customs tab is chosen by its title text.
        ProductSteps.tapText(activity, "Таможенный")

        // Eight letters go into the customs code field so its digits rule is the one that refuses.
        AppHarness.type(activity, "firstPlainEditText", "АБВГДЕЖЗ")
        AppHarness.tap(activity, "submitButton")
        AppHarness.until { "Заполните поле" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Department digits error" in AppHarness.texts(activity))
        assertTrue(AppHarness.find(AppHarness.root(activity), "et_sum") == null)
    }

    /** Taps the field inside the drop-down [name], then the chooser's item starting with [item]; the form shows again. */
    private fun choose(activity: android.app.Activity, name: String, item: String) {
        // The click goes to the inner field, not to the drop-down container. Each !! makes the
        // test fail at once if either view is absent.
        AppHarness.find(AppHarness.root(activity), name)!!.let { AppHarness.find(it, "textFieldInput")!! }.performClick()
        // Both the list and a matching item must be shown before tapping, otherwise the tap could
        // find nothing.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "recyclerView") != null && AppHarness.texts(activity).any { it.startsWith(item) } }
        ProductSteps.tapText(AppHarness.root(activity)) { it.startsWith(item) }
        // The named drop-down showing again marks the return from the chooser to the form.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), name) != null }
    }

    /**
     * J032: each field of the tax form opens its own chooser (the utilities tab's requisites type, the recipient, its
     * bank by BIC, the KBK typed, payer status, payment basis, tax period, tax year, document type; on the second step
     * the VAT and the account paid from), each choice shows in its field and stays there while the next chooser opens, and
     * the order is created.
     */
    @Test
    fun eachTaxFieldOpensItsChooser_theChoiceComesBack_andTheTaxPaymentIsCreated() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        PaymentsSteps.cardAccount(seeded)
        // Adds the bank that the BIC search for 017003983 must find.
        PaymentRoutes.addParticipant(bank, "ОТДЕЛЕНИЕ ТУЛА БАНКА РОССИИ", "Tula", "017003983")
        // The payment basis choices for the tax form come from this setting; the test later picks
        // its "ЗД - " item.
        PaymentRoutes.addFieldSetting(bank, "PaymentTaxesOrBudget", "Налоги и бюджет", "",
            "ТП:ТП - платежи текущего года;ЗД:ЗД - добровольное погашение задолженности", "", "")
        // Gives the utilities tab its requisites types, whose label "Единый лицевой счёт" the test
        // picks.
        PaymentRoutes.addFieldSetting(bank, "CommunalPayment", "Оплата ЖКУ", "", "", "serviceId:Идентификатор услуги;singlePersonalAccount:Единый лицевой счёт", "")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { "Карточный" in AppHarness.texts(activity) }
        PaymentsSteps.openPayments(activity)
        AppHarness.until { "Налоги и бюджет" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Налоги и бюджет")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "firstSwitch") != null && dropDown(activity, "fifthDropDown").isNotEmpty() }

        // The utilities tab's requisites type: its choice shows on that tab.
        ProductSteps.tapText(activity, "Оплата ЖКУ")
        AppHarness.tap(activity, "documentTypeField")
        AppHarness.until { "Единый лицевой счёт" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Единый лицевой счёт")
        AppHarness.until { text(activity, "documentTypeField") == "Единый лицевой счёт" }
        // The utilities tab sits at position 4; the test then switches back to the tax tab by its
        // title.
        assertEquals(4, (AppHarness.view(activity, "tabLayout") as com.google.android.material.tabs.TabLayout).selectedTabPosition)
        ProductSteps.tapText(activity, "Налоги и бюджет")

        AppHarness.tap(activity, "firstMbEditText")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "searchEditText") != null }
        // The typed name is confirmed with the Done action, and the wait below checks that it came
        // back into the recipient field.
        AppHarness.type(activity, "searchEditText", "УФК по Тульской области")
        (AppHarness.view(activity, "searchEditText") as android.widget.EditText).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        AppHarness.until { text(activity, "firstMbEditText") == "УФК по Тульской области" }
        AppHarness.type(activity, "secondMbEditText", "7727406020")
        AppHarness.type(activity, "thirdMbEditText", "770801001")
        AppHarness.type(activity, "accountEditText", "03100643000000018500")
        AppHarness.type(activity, "fourthPlainEditText", "70701000")
        AppHarness.tap(activity, "bankEditText")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "searchEditText") != null }
        AppHarness.type(activity, "searchEditText", "017003983")
        // The wait checks every 100 units until the searched bank appears in the list.
        AppHarness.until(step = 100) { "ОТДЕЛЕНИЕ ТУЛА БАНКА РОССИИ" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "ОТДЕЛЕНИЕ ТУЛА БАНКА РОССИИ")
        AppHarness.until { text(activity, "bankEditText").startsWith("017003983") }

        // The KBK field's chooser takes a typed code.
        AppHarness.tap(activity, "autoCompleteField")
        // The KBK chooser accepts a typed code confirmed with Done rather than a picked list item.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "searchEditText") != null }
        AppHarness.type(activity, "searchEditText", "18210102010011000110")
        (AppHarness.view(activity, "searchEditText") as android.widget.EditText).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        AppHarness.until { text(activity, "autoCompleteField") == "18210102010011000110" }

        // Choices are made one after another. The asserts below run only after all of them, so
        // they also show that earlier choices survived the later choosers.
        choose(activity, "fourthDropDown", "02 - ")
        choose(activity, "fifthDropDown", "ЗД - ")
        choose(activity, "sixthDropDown", "ГД - ")
        choose(activity, "eighthDropDown", "2026")
        choose(activity, "firstDropDown", "01 - ")
        assertTrue(dropDown(activity, "fourthDropDown"), dropDown(activity, "fourthDropDown").startsWith("02 - "))
        assertTrue(dropDown(activity, "fifthDropDown"), dropDown(activity, "fifthDropDown").startsWith("ЗД - "))
        assertTrue(dropDown(activity, "sixthDropDown"), dropDown(activity, "sixthDropDown").startsWith("ГД - "))
        assertEquals("2026", dropDown(activity, "eighthDropDown"))
        assertTrue(dropDown(activity, "firstDropDown"), dropDown(activity, "firstDropDown").startsWith("01 - "))

        AppHarness.tap(activity, "submitButton")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "et_sum") != null }
        // These choosers, for VAT and for the account paid from, belong to the second step.
        choose(activity, "drop_down_view_res_upload_detail", "20% включен")
        choose(activity, "drop_down", "Checking account RUR")
        assertTrue(dropDown(activity, "drop_down"), dropDown(activity, "drop_down").startsWith("Checking account RUR"))
        AppHarness.type(activity, "et_sum", "4321")
        AppHarness.tap(activity, "btn_continue")
        // The wait matches the compact form "-4321,00₽"; the plain form checked below is "- 4
        // 321,00 ₽".
        AppHarness.until { AppHarness.texts(activity).any { AccountsSteps.compact(it) == "-4321,00₽" } }
        val sent = AppHarness.texts(activity).map(ProductSteps::plain)
        // The recipient, its INN and the bank's BIC entered on the first step all appear after
        // sending.
        assertTrue(sent.toString(), "- 4 321,00 ₽" in sent && "УФК по Тульской области" in sent && "7727406020" in sent && "017003983" in sent)
    }
}
