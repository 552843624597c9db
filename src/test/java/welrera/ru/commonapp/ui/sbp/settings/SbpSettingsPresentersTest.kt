package welrera.ru.commonapp.ui.sbp.settings

import app.account.SelectableBankAccount
import app.obbeno.BankParticipant
import app.obbeno.ObbeNoParams
import backend.SbpRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.SbpComponents
import support.SbpSteps

/** J055: the SBP settings screens connect the company to SBP and choose the other banks money is pulled from. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SbpSettingsPresentersTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private val seeded = AccountsSteps.client()
    private val connection get() = SbpRoutes.connection(AppHarness.backend, seeded.company)

    private fun selectable(account: backend.Bank.Account) = SelectableBankAccount(
        account.id, account.currency, account.name, account.number, account.number.takeLast(4),
        welrera.ru.repository.bankaccounts.datamodel.CardType.values().first(), account.balance.toPlainString(), account.balance.toDouble(), true, "",
        false, account.balance.toDouble(), 0.0, false, false, false
    )

    @Test
    fun connectsTheCompanyToSbpThroughItsAccount() {
        SbpSteps.signIn(seeded)
        val presenter = SbpComponents.generalSettingsPresenter()
        val view = SbpSteps.recordingView<SbpSettingsLinkingView>()
        presenter.setAccounts(listOf(selectable(seeded.account)))
        presenter.attachView(view.view)
        AppHarness.until { view.has("setButtonsState(false, false)") }

        presenter.connectSbp(true)
        AppHarness.until { view.has("setButtonsState(true, false)") }

        assertTrue(connection.connected)
        assertEquals(seeded.account.id, connection.accountId)
    }

    @Test
    fun connectingWithoutAnAccountIsRefused_andTheSwitchStaysOff() {
        SbpSteps.signIn(seeded)
        val presenter = SbpComponents.generalSettingsPresenter()
        val view = SbpSteps.recordingView<SbpSettingsLinkingView>()
        presenter.setAccounts(emptyList())
        presenter.attachView(view.view)
        AppHarness.until { view.has("setButtonsState(false, false)") }

        presenter.connectSbp(true)
        AppHarness.until(2_000) { false }

        assertFalse(connection.connected)
        assertFalse(view.calls.toString(), view.has("setButtonsState(true, false)"))
    }

    @Test
    fun otherBankPayments_savesTheChosenBanks_andTheToggleOffClearsThem() {
        SbpSteps.signIn(seeded)
        connection.connected = true
        connection.userBanks += "100000000111"
        val presenter = SbpComponents.otherBankPaymentPresenter()
        val view = SbpSteps.recordingView<SbpSettingsListView>()
        presenter.attachView(view.view)
        AppHarness.until { view.last("showSubscriptionsList") != null }
        assertEquals(listOf("100000000111"), presenter.buildBanksItems().map { it.memberId })

        presenter.onObbeNoParams(ObbeNoParams(selectedParticipants = listOf(
            BankParticipant(id = "100000000111"), BankParticipant(id = "100000000333"))))
        presenter.saveBanks(seeded.account.id)
        AppHarness.until { view.last("showAccountInfo") != null }
        assertEquals("showAccountInfo(OK, true)", view.last("showAccountInfo"))
        assertEquals(listOf("100000000111", "100000000333"), connection.userBanks)

        presenter.onRefreshChanged(false)
        presenter.saveBanks(seeded.account.id)
        AppHarness.until { view.count("showAccountInfo") == 2 }
        assertEquals("showAccountInfo(OK, false)", view.last("showAccountInfo"))
        assertTrue(connection.userBanks.isEmpty())
    }
}
