/*
 * Drives RefillDetailPresenter directly against a recording view, with no activity. The shared
 * client, with a checking account and a card account under one company, is created once in
 * @BeforeClass, and the first two tests reuse its ids. Each test signs in, attaches a presenter
 * built from an account id, and then pumps the main looper until the first switchTo call or until
 * 20 seconds pass. It then asserts which account id, if any, arrived. The third test seeds its own
 * client whose company has only a card account.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail

import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.SignIn
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import java.math.BigDecimal

/**
 * J048: the top-up screen opened for a card account tops up the checking account of the same contract; opened for a
 * checking account, that account.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RefillDetailPresenterTest {

    /**
     * These fields are shared by the first two tests; the lateinit ids are assigned in backend()
     * before any test runs.
     */
    companion object {
        const val PHONE = "9995550177"
        lateinit var checkingId: String
        lateinit var cardAccountId: String

        @BeforeClass
        @JvmStatic
        fun backend() {
            AppHarness.startBackend()
            val bank = AppHarness.backend.bank()
            val client = bank.addClient(PHONE, "Refill-123", "Ivan", "Orlov")
            val company = bank.addCompany(client, "OOO Refill", "7701000002")
            checkingId = bank.addAccount(company, "RUR", BigDecimal("1000"), "CheckingAccount").id
            cardAccountId = bank.addAccount(company, "RUR", BigDecimal("10"), "CardAccount").id
        }
    }

    /**
     * Only the Firebase instances are reset after each test; no activity is started here, so there
     * is no app to end.
     */
    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    /**
     * Records every switchTo argument in call order, null included, so the assertions check both
     * that exactly one call came and what it carried.
     */
    private class Recorder : RefillDetailView {
        val switched = ArrayList<BankAccount?>()
        override fun switchTo(bankAccount: BankAccount?) { switched += bankAccount }
    }

    @Test
    fun j048_openedForACardAccount_switchesToTheCheckingAccountOfItsContract() {
        SignIn.signIn(PHONE, "Refill-123")
        val view = Recorder().also { RefillDetailPresenter(cardAccountId).attachView(it) }
        // If the deadline passes with no callback, the list stays empty and the assertion fails on
        // an empty list instead of waiting forever.
        val end = System.currentTimeMillis() + 20_000
        while (view.switched.isEmpty() && System.currentTimeMillis() < end) AppHarness.idle()

        // The test opens with the card account's id but expects the checking account of the same
        // company.
        assertEquals(listOf(checkingId), view.switched.map { it?.id })
    }

    @Test
    fun j048_openedForACheckingAccount_switchesToThatAccount() {
        SignIn.signIn(PHONE, "Refill-123")
        val view = Recorder().also { RefillDetailPresenter(checkingId).attachView(it) }
        val end = System.currentTimeMillis() + 20_000
        while (view.switched.isEmpty() && System.currentTimeMillis() < end) AppHarness.idle()

        assertEquals(listOf(checkingId), view.switched.map { it?.id })
    }

    /** A company with only a card account has no checking account to find: the screen still goes on, with no account. */
    @Test
    fun j048_openedForACardAccountWithNoCheckingAccount_switchesWithNoAccount() {
        val bank = AppHarness.backend.bank()
        // A separate phone and password give a client whose company holds no checking account.
        val client = bank.addClient("9995550178", "Refill-124", "Petr", "Orlov")
        val company = bank.addCompany(client, "OOO Card Only", "7701000001")
        val cardOnlyId = bank.addAccount(company, "RUR", BigDecimal("10"), "CardAccount").id
        SignIn.signIn("9995550178", "Refill-124")
        val view = Recorder().also { RefillDetailPresenter(cardOnlyId).attachView(it) }
        val end = System.currentTimeMillis() + 20_000
        while (view.switched.isEmpty() && System.currentTimeMillis() < end) AppHarness.idle()

        // Exactly one switch is expected, and it carries null.
        assertEquals(listOf<String?>(null), view.switched.map { it?.id })
    }
}
