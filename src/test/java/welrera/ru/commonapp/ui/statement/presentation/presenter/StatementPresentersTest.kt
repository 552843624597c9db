package welrera.ru.commonapp.ui.statement.presentation.presenter

import app.filter.view.ArchiveDialogView
import app.filter.view.ArchiveView
import app.filter.view.ChatListView
import app.statements.StatementFilter
import backend.StatementRoutes
import com.google.firebase.FirebaseApp
import formats.StatementFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.HistoryComponents
import support.HistorySteps
import ui.statements.StatementRequest
import java.time.LocalDate

/** J084, J085: ordering a statement for a period (download or e-mail) and the statements the bank sends on a schedule. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StatementPresentersTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    private class OrderRecorder : ArchiveDialogView {
        val calls = ArrayList<String>()
        var filter: StatementFilter? = null
        override fun hideProgress() {}
        override fun showDialogInfo(dialogInfo: StatementFilter) { filter = dialogInfo; calls += "filter" }
        override fun showError(error: Throwable) { calls += "loadError" }
        override fun showSuccess() { calls += "downloading" }
        override fun showTransferError(error: Throwable) { calls += "emailError" }
        override fun showTransferDone() { calls += "downloaded" }
        override fun showLoadError(error: Throwable) { calls += "downloadError" }
        override fun showArchivedMessage() { calls += "emailed" }
        override fun showReturnedMessage() { calls += "emailing" }
    }

    private class ScheduleRecorder : ChatListView {
        val calls = ArrayList<String>()
        var items: List<StatementRequest> = emptyList()
        override fun showItems(items: List<StatementRequest>) { this.items = items; calls += "items=${items.size}" }
        override fun showError(error: Throwable) { calls += "loadError" }
        override fun showFailure(error: Throwable) { calls += "failure" }
        override fun showNoData() { calls += "scheduled" }
        override fun showCompleted() { calls += "scheduling" }
        override fun hideEmpty() {}
        override fun setButtonsEnabled(makeNewEnable: Boolean, cancelAllEnable: Boolean) { calls += "buttons=$makeNewEnable,$cancelAllEnable" }
    }

    private class ChangeRecorder : ArchiveView {
        val calls = ArrayList<String>()
        override fun hideProgress() {}
        override fun showDialogInfo(dialogInfo: StatementFilter) {}
        override fun showError(error: Throwable) { calls += "loadError" }
        override fun showArchiveSuccess() { calls += "done" }
        override fun showArchiveError(error: Throwable) { calls += "error" }
        override fun showArchiveDialog() { calls += "working" }
    }

    // One sign-in a class: a second sign-in in the same run does not reach the main screen yet (support/SignIn).
    @Test
    fun j084_j085_statementsAreEmailedOrDownloaded_aWrongEmailIsRefused_andAMonthlyOneIsScheduledAndDeleted() {
        val seeded = HistorySteps.client()
        HistorySteps.signIn(seeded)
        val bank = AppHarness.backend.bank()
        val component = HistoryComponents.statements()

        // J084: the statement screen starts with the main account over the last 30 days.
        val presenter = component.createStatementPresenter
        val view = OrderRecorder().also { presenter.attachView(it) }
        AppHarness.until { view.filter != null }
        assertEquals(listOf(seeded.account.id), view.filter!!.bankAccountSet.map { it.id })

        presenter.sendStatementByEmail("boss@vektor.ru", "За месяц", StatementFormat.Pdf, true)
        AppHarness.until { "emailed" in view.calls }
        presenter.requestStatementDownload(StatementFormat.Xlsx, false)
        AppHarness.until { "downloaded" in view.calls }
        presenter.sendStatementByEmail("boss-at-vektor", "", StatementFormat.Pdf, false)
        AppHarness.until { "emailError" in view.calls }
        assertEquals(listOf("filter", "emailing", "emailed", "downloading", "downloaded", "emailing", "emailError"), view.calls)

        val orders = StatementRoutes.orders(bank, seeded.company)
        assertEquals(listOf("Pdf/true/boss@vektor.ru/true", "Xlsx/false/null/false"),
            orders.map { "${it.format}/${it.sendEmail}/${it.email}/${it.includeDocuments}" })
        assertEquals(listOf(seeded.account.id), orders[0].bankAccountIds)
        assertEquals(LocalDate.now(), orders[0].to)
        assertEquals(LocalDate.now().minusDays(30), orders[0].from)

        // J085: the schedule page on the same screen lists nothing, schedules a monthly statement, lists it.
        val page = component.scheduleStatementPagePresenter
        val schedule = ScheduleRecorder().also { page.attachView(it) }
        AppHarness.until { schedule.calls.any { it.startsWith("items") } }
        assertEquals(listOf("buttons=true,true", "items=0"), schedule.calls)

        page.exportStatements(StatementFormat.OneC, true, false)
        AppHarness.until { "items=1" in schedule.calls }
        assertEquals(listOf("scheduling", "scheduled", "items=1"), schedule.calls.drop(2))
        val scheduled = schedule.items.single()
        assertEquals("Monthly" to listOf(seeded.account.id), scheduled.model.repeatType to scheduled.bankAccountList.map { it.id })

        val change = component.changeScheduledStatementPresenter.apply { period = null }
        val changeView = ChangeRecorder().also { change.attachView(it) }
        change.deleteScheduledStatement(scheduled.model.accountNumber)
        AppHarness.until { "done" in changeView.calls }
        assertEquals(listOf("working", "done"), changeView.calls)
        assertEquals(0, StatementRoutes.schedules(bank, seeded.company).size)
    }
}
