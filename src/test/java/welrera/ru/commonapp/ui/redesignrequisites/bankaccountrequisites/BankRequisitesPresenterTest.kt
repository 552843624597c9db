package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import java.math.BigDecimal

/** J020: account requisites, with the presenter BankRequisites makes for an account's address. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BankRequisitesPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private class Recorder : BankRequisitesView {
        val calls = ArrayList<String>()
        private fun BankAccount2.line() = listOf(number, currency, nativeAccount?.bankBic, nativeAccount?.companyInn, nativeAccount?.companyName).joinToString("|")
        override fun initDefaultView(bankAccountInfo: BankAccount2) { calls += "default|" + bankAccountInfo.line() }
        override fun shareRequisites(bankAccountInfo: BankAccount2) { calls += "share|" + bankAccountInfo.line() }
        override fun initForeignView(bankAccount: BankAccount2, selected: BankAccount2?) {
            calls += "foreign|${bankAccount.number}|selected|${selected?.number}|${selected?.currency}|${selected?.nativeAccount?.companyName}"
        }
    }

    @Test
    fun roubleAccountRequisites_showTheBankAndCompanyDetails_andShareThem() {
        val seeded = AccountsSteps.client()
        AccountsSteps.signIn(seeded)
        val view = Recorder()
        val presenter = BankRequisitesPresenter(BankAccount.buildCacheKey(seeded.account.id, "Welrera"))

        presenter.attachView(view)
        AppHarness.until { view.calls.isNotEmpty() }
        presenter.trackAndShowInfo()

        val line = "${seeded.account.number}|RUR|040000001|7701234567|ООО Ромашка"
        assertEquals(listOf("default|$line", "share|$line"), view.calls)
    }

    @Test
    fun currencyAccountRequisites_openBothPages_theRoublePageWithTheContractsRoubleAccount() {
        val seeded = AccountsSteps.client(companyName = "ООО Вектор")
        val usd = AppHarness.backend.bank().addAccount(seeded.company, "USD", BigDecimal("700.00"), "CheckingAccount")
        AccountsSteps.signIn(seeded)
        val view = Recorder()

        BankRequisitesPresenter(BankAccount.buildCacheKey(usd.id, "Welrera")).attachView(view)
        AppHarness.until { view.calls.isNotEmpty() }

        assertEquals(listOf("foreign|${usd.number}|selected|${seeded.account.number}|RUR|ООО Вектор"), view.calls)
    }
}
