/*
 * Drives the SBP refill flows through the running app against the test backend. Most tests sign a
 * seeded client in, find the account on the dashboard, open its page and the refill sheet's SBP
 * row, then type amounts and check both what the screens show and what the backend records. One
 * test instead builds SbpBanksPresenter by hand, with fake member, deep-link and operation sources
 * and a real favourite-bank storage, to check the order of the banks' list. openRefillBySbp calls
 * openAccountPage first, and both rely on named and accountPage.
 */
package welrera.ru.refill_by_sbp_c2b.refill.ui.activity

import android.content.Intent
import app.analytics6.CommandListener
import app.comet.BasePayload
import app.comet.OperationSource
import app.evmeren.SbpPaymentApi
import app.payments.deeplinks.DeepLinkFilter
import app.sbp.model.SbpMember
import backend.BankFile
import backend.PaymentRoutes
import backend.SbpRoutes
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import sbp.favourite.FavouriteBankStorageImpl
import support.AccountsSteps
import support.AppHarness
import support.PaymentsSteps
import support.ProductSteps
import welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost.BankAccountHostFragment
import welrera.ru.refill_by_sbp_c2b.model.repository.SbpMembersRepository
import welrera.ru.refill_by_sbp_c2b.sbpBank.ui.SbpBanksPresenter
import welrera.ru.refill_by_sbp_c2b.sbpBank.ui.SbpBanksView
import java.math.BigDecimal

/**
 * J053: from an account's page the refill sheet offers the top-up by SBP from another bank: an amount under the bank's
 * least is refused, a valid one with its purpose goes on to the paying banks, and the shared payment link asks for it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RefillBySbpTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * Depth-first search for visible TextViews whose text equals the given text exactly. A hidden
     * view cuts off its whole subtree, so its children are skipped even if they are marked visible
     * themselves. Matches come back in tree order.
     */
    private fun named(root: android.view.View, text: String): List<android.view.View> = when {
        root.visibility != android.view.View.VISIBLE -> emptyList()
        root is android.widget.TextView && root.text.toString() == text -> listOf(root)
        root is android.view.ViewGroup -> (0 until root.childCount).flatMap { named(root.getChildAt(it), text) }
        else -> emptyList()
    }

    /**
     * True when the MainActivity's shown fragment is the account host. Any other activity type
     * makes the cast throw.
     */
    private fun accountPage(activity: android.app.Activity) =
        ProductSteps.shown(activity as welrera.ru.commonapp.ui.main.MainActivity) == BankAccountHostFragment::class.java

    /** Opens the account's page from the dashboard. */
    private fun openAccountPage(activity: android.app.Activity, account: String) {
        // The dashboard may still be loading, so the account's name is awaited before any match is
        // looked for.
        AppHarness.until { account in AppHarness.texts(activity) }
        // With SBP on, the dashboard names the account in more than one block: the account row opens its page.
        for (name in named(AppHarness.root(activity), account)) {
            // Stops after the first match that opened the page, so later matches are not clicked
            // over it.
            if (accountPage(activity)) break
            // Climbs from the matched text through its parents to the first clickable view and
            // clicks that. If no ancestor is clickable, nothing is clicked.
            generateSequence(name) { it.parent as? android.view.View }.firstOrNull { it.isClickable }?.performClick()
            AppHarness.until { accountPage(activity) }
        }
    }

    /** Opens the account's page from the dashboard, then its refill sheet's SBP row. */
    private fun openRefillBySbp(activity: android.app.Activity, account: String) {
        openAccountPage(activity, account)
        // The page's actions come after its own load: a slow machine takes longer than the page.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "refillView") != null }
        // The message carries the screen's texts, so a failure shows what was on screen.
        assertTrue("${AppHarness.texts(activity)}", AppHarness.find(AppHarness.root(activity), "refillView") != null)
        AppHarness.idle(1000)
        AppHarness.tap(activity, "refillView")
        var refillBySbp: android.view.View? = null
        // The refill sheet is a dialog, outside the activity's view tree, so the row is searched
        // in the latest dialog's decor view. The found view is kept through also as the wait ends.
        AppHarness.until { ShadowDialog.getLatestDialog()?.window?.decorView?.let { AppHarness.find(it, "refillBySbp") }.also { refillBySbp = it } != null }
        // Set by the wait above; the !! fails only if the wait ended without finding the row.
        refillBySbp!!.performClick()
    }

    @Test
    fun tooSmallRefused_thenAValidAmountGoesOnToTheBanks() {
        val seeded = AccountsSteps.client()
        // The account is renamed so the helpers can find it by this exact name on the dashboard.
        seeded.account.name = "Основной"
        SbpRoutes.connection(AppHarness.backend, seeded.company).connected = true
        SbpRoutes.addRefillPurpose(AppHarness.backend.bank(), "OwnFundsDeposit", "Внесение собственных средств")
        BankFile.read(AppHarness.backend, listOf("feature code=SbpPayments", "feature code=SbpB2B"))
        val activity = AccountsSteps.signIn(seeded)
        openRefillBySbp(activity, "Основной")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "amountTextInputLayout") != null }
        assertTrue("${ProductSteps.shown(activity)} ${AppHarness.texts(activity)}", AppHarness.find(AppHarness.root(activity), "amountTextInputLayout") != null)

        // An amount of 5 is below the least of 10 that the expected message names.
        AppHarness.type(activity, "amountTextInputLayout", "5")
        AppHarness.tap(activity, "nextStepButton")
        AppHarness.until { AppHarness.texts(activity).any { it.startsWith("Min amount message: 10") } }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.texts(activity).any { it.startsWith("Min amount message: 10") })

        AppHarness.tap(activity, "paymentPurposeEditText")
        AppHarness.until { "Внесение собственных средств" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Внесение собственных средств")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "nextStepButton") != null }
        AppHarness.type(activity, "amountTextInputLayout", "2500")
        AppHarness.tap(activity, "nextStepButton")
        AppHarness.until { "Share link title" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Share link title")
        var shared: Intent? = null
        // nextStartedActivity removes the intent from Robolectric's queue. The first one seen is
        // therefore kept in shared, so a later poll does not replace it with null.
        AppHarness.until { (shared ?: shadowOf(activity).nextStartedActivity?.also { shared = it }) != null }
        @Suppress("DEPRECATION")
        val link = shared?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        // The link carries the sum in hundredths: 2500 × 100 = 250000.
        assertTrue(link, link.startsWith("https://qr.nspk.ru/") && "sum=250000" in link)
    }

    /** J053: the bank picked last comes first in the banks' list the next time, though every bank's link has one host. */
    @Test
    fun thePickedBankIsListedFirstNextTime() {
        // The three links differ only in their scheme and share the same host.
        val banks = listOf("111" to "Северный банк", "222" to "Речной банк", "333" to "Портовый банк")
            .map { (id, name) -> SbpMember(name = name, url = "bank100000000$id://qr.nspk.ru") }
        val members = object : SbpMembersRepository {
            override suspend fun getSpbMembers(): Result<List<SbpMember>> = Result.success(banks)
        }
        val allInstalled = object : DeepLinkFilter {
            // Every link passes the filter, so every bank counts as installed.
            override suspend fun filterDeepLinks(deepLinksToFilter: List<String>): List<String> = deepLinksToFilter
        }
        val noPushes = object : OperationSource {
            // Neither source ever emits, so no operation events reach the presenter.
            override fun getActiveOperations(): Observable<BasePayload> = Observable.never()
            override fun getArchivedOperations(): Observable<BasePayload> = Observable.never()
        }
        val storage = FavouriteBankStorageImpl(RuntimeEnvironment.getApplication())
        // Each call builds a new presenter around the same storage. The one that remembers the
        // bank and the one attached later are therefore different, and the order must come from
        // the storage.
        fun presenter() = SbpBanksPresenter(members, PaymentsSteps.screen(SbpPaymentApi::class.java).view, allInstalled,
            noPushes, PaymentsSteps.screen(CommandListener::class.java).view, storage)
        // The third bank in list order is picked.
        presenter().rememberFavouriteBank(banks[2])

        val screen = PaymentsSteps.screen(SbpBanksView::class.java)
        presenter().attachView(screen.view)
        AppHarness.until { screen.said("setSbpBanksList").isNotEmpty() }
        // Takes the list argument of the latest setSbpBanksList call. Expected: the picked bank
        // moves ahead of the others, which keep their relative order (Северный before Речной).
        val listed = screen.said("setSbpBanksList").last()[0] as List<*>
        // The share link item, without a name, stays first.
        assertEquals(listOf("", "Портовый банк", "Северный банк", "Речной банк"), listed.map { (it as SbpMember).name })
    }

    /** J053 (me2me): an individual's card account tops up from the client's own account in another bank: too much is refused, then it is credited. */
    @Test
    fun physicalAccount_topsUpFromOwnAccountInAnotherBank() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        // The card account starts at 25000.00 RUR, which the balance check at the end builds on.
        val card = bank.addAccount(seeded.company, "RUR", BigDecimal("25000.00"), "CheckingAccount")
        card.name = "Карточный"
        card.rkoType = "RKO_FL_CARD"
        SbpRoutes.connection(AppHarness.backend, seeded.company).connected = true
        PaymentRoutes.addParticipant(bank, "Банк Альфа", "Alfa", "044525593", "me2me")
        BankFile.read(AppHarness.backend, listOf("feature code=SbpPayments", "feature code=SbpB2B"))
        val activity = AccountsSteps.signIn(seeded)
        openRefillBySbp(activity, "Карточный")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "otherBankSelector") != null }
        AppHarness.tap(activity, "otherBankSelector")
        AppHarness.until { "Банк Альфа" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Банк Альфа")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "payButton") != null }

        // 2,000,000 is above the counterparty limit, so the refusal text must appear before
        // anything is paid.
        AppHarness.type(activity, "amountInput", "2000000")
        AppHarness.tap(activity, "payButton")
        AppHarness.until { "Action sbp refill amount more max limit cauntragent" in AppHarness.texts(activity) }
        AppHarness.type(activity, "amountInput", "2500")
        AppHarness.tap(activity, "payButton")
        // The outcome may sit in the activity or in a dialog, so texts from both are combined.
        val shown = { AppHarness.texts(activity) + ShadowDialog.getLatestDialog()?.window?.decorView?.let(AppHarness::texts).orEmpty() }
        AppHarness.until { "Sbp refill success title" in shown() }
        assertTrue(shown().toString(), "Sbp refill success title" in shown() && "Sbp refill description: Банк Альфа" in shown())
        // compareTo ignores scale, so 27500 and 27500.00 both pass; 25000.00 + 2500 = 27500.00.
        assertEquals(0, card.balance.compareTo(BigDecimal("27500.00")))
    }

    /** J053 (me2me): the top-up from the client's own account in another bank is listed on the account's page with its sum. */
    @Test
    fun me2meTopUp_isListedOnTheAccountsPage() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        val card = bank.addAccount(seeded.company, "RUR", BigDecimal("25000.00"), "CheckingAccount")
        card.name = "Карточный"
        card.rkoType = "RKO_FL_CARD"
        // The card is attached to this account's number.
        backend.CardRoutes.addCard(bank, seeded.company, "2200700033334444", card.number, "IVAN PETROV", "Mir", "2029-12-31")
        SbpRoutes.connection(AppHarness.backend, seeded.company).connected = true
        PaymentRoutes.addParticipant(bank, "Банк Альфа", "Alfa", "044525593", "me2me")
        BankFile.read(AppHarness.backend, listOf("feature code=SbpPayments", "feature code=SbpB2B"))
        val activity = AccountsSteps.signIn(seeded)
        openRefillBySbp(activity, "Карточный")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "otherBankSelector") != null }
        AppHarness.tap(activity, "otherBankSelector")
        AppHarness.until { "Банк Альфа" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Банк Альфа")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "payButton") != null }
        AppHarness.type(activity, "amountInput", "2500")
        AppHarness.tap(activity, "payButton")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "mainActionButton") != null }
        AppHarness.tap(activity, "mainActionButton")

        // Back on the account's page: it is left for the dashboard and opened again, which loads its list.
        AppHarness.until { accountPage(activity) }
        // Going back to the dashboard and opening the page again makes it load its operations list
        // anew.
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppHarness.until { !accountPage(activity) }
        openAccountPage(activity, "Карточный")
        // Texts are passed through ProductSteps.plain before comparison, and the sum is matched in
        // its grouped form "+ 2 500 ₽".
        val shown = { AppHarness.texts(activity).map(ProductSteps::plain) }
        AppHarness.until { "Пополнение счёта через СБП" in shown() }
        assertTrue(shown().toString(), "Пополнение счёта через СБП" in shown() && "+ 2 500 ₽" in shown())
    }
}
