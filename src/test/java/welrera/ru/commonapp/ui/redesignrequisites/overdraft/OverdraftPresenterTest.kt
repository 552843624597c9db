package welrera.ru.commonapp.ui.redesignrequisites.overdraft

import backend.RequisitesRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsComponents
import support.AccountsSteps
import support.AppHarness
import java.math.BigDecimal

/** J021: the overdraft sheet's presenter, taken from the DI component as OverdraftFragment takes it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OverdraftPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private class Recorder : OverdraftView {
        val calls = ArrayList<String>()
        var file: ByteArray? = null
        private fun rec(vararg parts: Any?) { calls += parts.joinToString("|") { it.toString().replace(Regex("[\\s\\u00a0\\u202f]"), "") } }
        override fun showError(text: String) = rec("error", text)
        override fun hideLoader() = rec("hideLoader")
        override fun showLoader() = rec("showLoader")
        override fun showAmounts(amount: String, minPayment: String) = rec("amounts", amount, minPayment)
        override fun showOverdueDebt(overdueDebt: String) = rec("overdue", overdueDebt)
        override fun showFile(fileBytes: ByteArray) { file = fileBytes; rec("file") }
        override fun showLimits(allLimit: String, availableLimit: String, rate: String, date: String, debt: String, infoDate: String) =
            rec("limits", allLimit, availableLimit, rate, date, debt, infoDate)
        override fun showNextLimit(label: String, amount: String) = rec("nextLimit", label, amount)
    }

    private fun presenter() = AccountsComponents.overdraftPresenter()

    @Test
    fun overdraftConditions_showLimitsDebtAndOverdue_andTheApplicationPdfOpens() {
        val seeded = AccountsSteps.client()
        val overdraft = RequisitesRoutes.openOverdraft(AppHarness.backend.bank(), seeded.company, BigDecimal("500000"), 9.5)
        overdraft.debt = BigDecimal("120000")
        overdraft.overdueDebt = BigDecimal("20000")
        AccountsSteps.signIn(seeded)
        val view = Recorder()

        val presenter = presenter()
        presenter.attachView(view)
        AppHarness.until { view.calls.any { it.startsWith("overdue") } }

        val end = java.time.LocalDate.now().plusYears(1)
        val today = java.time.LocalDate.now()
        val dot = java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")
        assertEquals(
            listOf(
                "amounts|380000,00₽|30000,00₽",
                "limits|500000,00₽|380000,00₽|9.50%|до${end.format(dot)}|120000,00₽|Заявление№${overdraft.docNumber}от${today.format(dot)}",
                "overdue|20000,00₽"
            ), view.calls
        )

        presenter.downloadPdf()
        AppHarness.until { view.file != null }
        assertEquals("file", view.calls.last { it != "hideLoader" })
        assertTrue(String(view.file!!, Charsets.ISO_8859_1).startsWith("%PDF"))
    }

    @Test
    fun overdraftConditions_withoutOverdueDebt_showNoWarning() {
        val seeded = AccountsSteps.client()
        RequisitesRoutes.openOverdraft(AppHarness.backend.bank(), seeded.company, BigDecimal("100000"), 12.0)
        AccountsSteps.signIn(seeded)
        val view = Recorder()

        presenter().attachView(view)
        AppHarness.until { view.calls.size >= 2 }
        AppHarness.idle(300)

        assertEquals(listOf("amounts", "limits"), view.calls.map { it.substringBefore('|') })
    }
}
