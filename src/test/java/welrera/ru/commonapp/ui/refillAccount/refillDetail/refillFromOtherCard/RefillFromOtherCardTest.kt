/*
 * Covers two top-up forms opened from the refill sheet. The first test seeds a 1.5% card refill
 * fee and two purpose presets, then opens the other-bank card form. There, 5 is refused, 2 500
 * shows its fee and the net amount, and the purpose preset picked from the list is shown back in
 * the form. The second test seeds a card account with an issued card and a stored client card, and
 * reads a feature line before sign-in. It then opens the own-card form, where 5 is refused without
 * moving money and 2 500 raises Основной from 150 000.00 to 152 500.00. The backend is started
 * once per class, so both tests share it.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard

import backend.BankFile
import backend.CardRoutes
import backend.RefillRoutes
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
import java.math.BigDecimal

/**
 * J048/J050: from an account's page the refill sheet offers a top-up by another bank's card; its form (for the
 * account of the same contract) refuses an amount under 10 and shows the fee the bank takes from a valid one; its
 * purpose row opens the bank's presets and the one picked comes back into the form.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RefillFromOtherCardTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun tooSmallRefused_thenTheFeeOfAValidAmountShown() {
        val seeded = AccountsSteps.client()
        seeded.account.name = "Основной"
        AppHarness.backend.bank().addAccount(seeded.company, "RUR", BigDecimal("20000.00"), "CheckingAccount").name = "Резервный"
        // 1.5% of 2 500 is 37,5, leaving 2 500 − 37,5 = 2 462,5, the two values asserted after the
        // second amount.
        RefillRoutes.cardRefillFee(AppHarness.backend.bank(), 1.5)
        RefillRoutes.addPurposePreset(AppHarness.backend.bank(), "OwnFunds", "Внесение собственных средств")
        RefillRoutes.addPurposePreset(AppHarness.backend.bank(), "Loan", "Возврат займа")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { "Основной" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Основной")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "refillView") != null }
        AppHarness.tap(activity, "refillView")
        AppHarness.until { ShadowDialog.getLatestDialog()?.window?.decorView?.let { AppHarness.find(it, "refillFromFriendsCard") } != null }
        AppHarness.find(ShadowDialog.getLatestDialog().window!!.decorView, "refillFromFriendsCard")!!.performClick()
        // The form is taken as ready once it shows Резервный and its next button.
        AppHarness.until { "Резервный" in AppHarness.texts(activity) && AppHarness.find(AppHarness.root(activity), "next_step_button") != null }

        AppHarness.type(activity, "amount_edit_text", "5")
        AppHarness.tap(activity, "next_step_button")
        // 5 is below the lower bound of 10 named in the message.
        AppHarness.until { "Сумма должна быть в диапазоне от 10 до 75000 ₽" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Сумма должна быть в диапазоне от 10 до 75000 ₽" in AppHarness.texts(activity))

        AppHarness.type(activity, "amount_edit_text", "2500")
        // The fee appears from typing alone, with no tap on the next button.
        AppHarness.until { AppHarness.texts(activity).any { it.startsWith("Комиссия") } }
        val texts = AppHarness.texts(activity).map(ProductSteps::plain)
        assertTrue(texts.toString(), texts.any { it.startsWith("Комиссия 37,5") } && texts.any { it.startsWith("2 462,5") })

        // J050: the purpose row opens the bank's presets; the one picked is the form's purpose.
        AppHarness.tap(activity, "comment_row")
        AppHarness.until { "Возврат займа" in AppHarness.texts(activity) }
        // Picks the preset's row among the list's laid-out children by its text. It then fires the
        // list's item click with that row's index and item id, as a tap would.
        val list = AppHarness.view(activity, "velvaNexList") as android.widget.ListView
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Возврат займа" in AppHarness.texts(it) }
        list.performItemClick(row, list.indexOfChild(row), list.getItemIdAtPosition(list.indexOfChild(row)))
        AppHarness.until { "Возврат займа" in AppHarness.texts(activity) && AppHarness.find(AppHarness.root(activity), "next_step_button") != null }
        // After the pick, the form fragment is shown again and comment_label reads the chosen
        // preset.
        assertTrue(AppHarness.texts(activity).toString(), ProductSteps.shown(activity) == RefillFromOtherCardFragment::class.java
                && AppHarness.shown(activity, "comment_label") == "Возврат займа")
    }

    /**
     * J050: the own-card form (for the card account's checking account) leaves its loading state and takes the amount:
     * under 10 refused; 2 500 charges the client's card of the bank's card store and reaches Основной.
     */
    @Test
    fun ownCardFormShowsItsSubmit_refusesTooSmall_thenTheStoredCardTopsUpTheAccount() {
        val seeded = AccountsSteps.client()
        seeded.account.name = "Основной"
        val bank = AppHarness.backend.bank()
        val card = bank.addAccount(seeded.company, "RUR", BigDecimal("10.00"), "CardAccount")
        card.name = "Карточный"
        // The issued card is tied to the card account through card.number; storeCard gives the
        // client a saved Visa card.
        CardRoutes.addCard(bank, seeded.company, "2200700011112222", card.number, "IVAN PETROV", "Mir", "2029-12-31")
        CardRoutes.storeCard(bank, seeded.company, seeded.client, "4276380012345678", "Visa")
        // The feature code is read into the backend before sign-in.
        BankFile.read(AppHarness.backend, listOf("feature code=IsBest2PayMoneyCollectionAllowed"))
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { "Карточный" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Карточный")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "refillView") != null }
        AppHarness.tap(activity, "refillView")
        var ownCard: android.view.View? = null
        // The view is captured inside the condition, so the button clicked is the one that was
        // found.
        AppHarness.until { ownCard = ShadowDialog.getLatestDialog()?.window?.decorView?.let { AppHarness.find(it, "refillFromOwnCard") }; ownCard != null }
        ownCard!!.performClick()
        // The submit button appearing marks that the form has left its loading state.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "form_submit_button") != null }
        // Opened from the card account, the form targets the checking account of that contract,
        // Основной.
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.find(AppHarness.root(activity), "form_submit_button") != null && "Основной" in AppHarness.texts(activity))

        AppHarness.type(activity, "form_amount_input", "5")
        AppHarness.tap(activity, "form_submit_button")
        AppHarness.until { "Сумма должна быть в диапазоне от 10 до 75000 ₽" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Сумма должна быть в диапазоне от 10 до 75000 ₽" in AppHarness.texts(activity))
        // The refused amount moves nothing, so the balance stays at its seeded 150 000.00.
        assertEquals(0, seeded.account.balance.compareTo(BigDecimal("150000.00")))

        AppHarness.type(activity, "form_amount_input", "2500")
        AppHarness.tap(activity, "form_submit_button")
        AppHarness.until { ShadowDialog.getLatestDialog()?.window?.decorView?.let { "Счёт пополнен" in AppHarness.texts(it) } == true }
        // 150 000.00 + 2 500 = 152 500.00 once the success dialog shows.
        assertEquals(0, seeded.account.balance.compareTo(BigDecimal("152500.00")))
    }
}
