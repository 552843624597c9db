/*
 * Unit checks of TransferValidator.validateTransfer, with accounts and currencies parsed from JSON
 * through Gson. The first argument is the rouble cost of an exchange, or null; then come the
 * amount, the source account and the target account. The validator is built with a
 * CurrencyRepository holding a USD cap of 5000 and an EUR cap of 0. Each result is a
 * TransferCheckResult compared by equality, so the cap result must match both its limit and its
 * currency code.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment

import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import welrera.ru.commonapp.ui.transfer.transferFragment.TransferValidator.TransferCheckResult
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.CurrencyInfo
import welrera.ru.repository.bankaccounts.datamodel.CurrencyRepository

/**
 * J046: the limits a transfer between own accounts is checked against before it is sent
 * (TransferFragmentPresenter.validateLimits): free balance, overdraft, and the exchange cap of the foreign currency.
 * Accounts and currencies are read from the backend's JSON, as the app reads them.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TransferValidatorTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    /**
     * Clears registered FirebaseApp instances after each test.
     */
    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    private val gson = Gson()

    /**
     * extra is raw JSON inserted before the closing brace, so it must begin with a comma. For
     * example, account("RUR", 1000.0) parses {"Currency":"RUR","AvailableBalance":1000.0}.
     */
    private fun account(currency: String, free: Double, extra: String = "") =
        gson.fromJson("""{"Currency":"$currency","AvailableBalance":$free$extra}""", BankAccount::class.java)

    /**
     * JUnit makes a new test instance per test, so each test gets its own validator and
     * repository.
     */
    private val validator = TransferValidator(CurrencyRepository().apply {
        // The TypeToken keeps the List's element type, which a plain class literal would lose to
        // erasure.
        setCurrencies(gson.fromJson<List<CurrencyInfo>>(
            """[{"IsoCode":"USD","MaxExchangeAmount":5000},{"IsoCode":"EUR","MaxExchangeAmount":0}]""",
            object : TypeToken<List<CurrencyInfo>>() {}.type
        ))
    })

    @Test
    fun j046_sameCurrency_freeBalanceDecides_overdraftOnlyChangesTheFailure() {
        val plain = account("RUR", 1000.0)
        val withOverdraft = account("RUR", 1000.0, ""","OverdraftAccNumber":"45207810000000000001","OverdraftLimit":500""")
        val target = account("RUR", 0.0)

        // An amount equal to the free balance of 1000 passes; one cent more fails, so the limit is
        // inclusive.
        assertEquals(TransferCheckResult.Allowed, validator.validateTransfer(null, 1000.0, plain, target))
        assertEquals(TransferCheckResult.InsufficientFunds, validator.validateTransfer(null, 1000.01, plain, target))
        // 1200 is above the 1000 free but within 1000 + 500 overdraft, and is still refused when
        // the target is not a card account. Only the kind of failure changes.
        assertEquals(TransferCheckResult.InsufficientWithOverdraft, validator.validateTransfer(null, 1200.0, withOverdraft, target))
    }

    @Test
    fun j046_toACardAccount_theOverdraftLimitCounts() {
        val from = account("RUR", 1000.0, ""","OverdraftAccNumber":"45207810000000000001","OverdraftLimit":500""")
        val cardAccount = account("RUR", 0.0, ""","IsCardAccount":true""")

        // Toward a card account the overdraft is added: 1000 + 500 = 1500 passes, and 1500.01
        // gives InsufficientFunds.
        assertEquals(TransferCheckResult.Allowed, validator.validateTransfer(null, 1500.0, from, cardAccount))
        assertEquals(TransferCheckResult.InsufficientFunds, validator.validateTransfer(null, 1500.01, from, cardAccount))
    }

    @Test
    fun j046_exchange_capOfTheForeignCurrencyFirst_thenTheRoubleSum() {
        val roubles = account("RUR", 9000.0)
        val dollars = account("USD", 8000.0)

        // 6000 is above the USD cap of 5000, and the cap result comes back in both directions of
        // the exchange.
        assertEquals(TransferCheckResult.MaxAmountForCurrencyExchangeExceedResult(5000.0, "USD"),
            validator.validateTransfer(null, 6000.0, roubles, dollars))
        assertEquals(TransferCheckResult.MaxAmountForCurrencyExchangeExceedResult(5000.0, "USD"),
            validator.validateTransfer(null, 6000.0, dollars, roubles))
        // buying 100 USD costs 9500 RUR: more than the 9000 free
        assertEquals(TransferCheckResult.InsufficientFunds, validator.validateTransfer(9500.0, 100.0, roubles, dollars))
        // A rouble cost of 8900 is within the 9000 free, so buying 100 USD is allowed.
        assertEquals(TransferCheckResult.Allowed, validator.validateTransfer(8900.0, 100.0, roubles, dollars))
        // a cap of 0 means none; an unknown currency is capped at 100000
        assertEquals(TransferCheckResult.Allowed, validator.validateTransfer(null, 8000.0, account("EUR", 9000.0), roubles))
        // CNY is not in the repository, and 100001 is one above the 100000 cap even though 200000
        // is free.
        assertEquals(TransferCheckResult.MaxAmountForCurrencyExchangeExceedResult(100000.0, "CNY"),
            validator.validateTransfer(null, 100001.0, account("CNY", 200000.0), roubles))
    }
}
