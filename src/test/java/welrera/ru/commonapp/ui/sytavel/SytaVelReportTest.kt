/*
 * Drives the SytaVel points screen's reports tab through two reports. First, an e-mailed report
 * that a malformed address is refused for. Second, a report downloaded for last month whose file
 * holds only that month's SBP payment. The test seeds the bank with the QR service, a retail point
 * and two SBP operations, one dated last month, then reaches the reports page from the services
 * screen. runDownload plays the system's part: it takes the started service's intent and runs that
 * service by hand. The backend is shared across the class, and the app is ended after each test.
 */
package welrera.ru.commonapp.ui.sytavel

import android.content.Intent
import backend.ServiceRoutes
import backend.SytaVelRoutes
import backend.TransactionRoutes
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.DetailSteps
import support.ProductSteps
import welrera.ru.commonapp.service.download.DownloadService
import welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints.PointsRegistrationBaseFragment
import welrera.ru.commonapp.ui.sytavel.reports.SytavelReportFragment
import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * J067: the points screen's reports tab; a report by e-mail is first refused an address without "@", then sent; a
 * report downloaded for a period chosen from the periods list (last month) holds the company's SBP payments of that month.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SytaVelReportTest {

    /**
     * The backend starts once before any test in the class.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /** As Android does: the download service the screen started runs its command. */
    private fun runDownload() {
        // Polls the started-service queue until an intent names a subclass of DownloadService.
        // Each poll takes one intent off the queue, so intents for other services are dropped.
        val app = RuntimeEnvironment.getApplication()
        var service: Class<out DownloadService>? = null
        var intent: Intent? = null
        AppHarness.until {
            intent = shadowOf(app).nextStartedService
            service = intent?.component?.let { Class.forName(it.className) }?.takeIf(DownloadService::class.java::isAssignableFrom)
                ?.asSubclass(DownloadService::class.java)
            service != null
        }
        // Builds the service from that class and intent, and runs its start command once with
        // start id 1, as the system would after the service is started.
        Robolectric.buildService(service, intent).create().startCommand(0, 1)
        // Runs the work the command queued, such as the download itself.
        AppHarness.idle()
    }

    @Test
    fun theReportsTabSendsAndDownloadsAReport() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        ServiceRoutes.addService(bank, seeded.company, "QRPay", "QR-платежи", "Оплата по QR", "", "Activated")
        SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Кофейня", "Москва, Тверская 1", true)
        val account = seeded.company.accounts.first()
        // Left at its default date. The expected report counts only the 700.00 payment, so this
        // one must fall outside last month.
        TransactionRoutes.addOperation(bank, account, "Debet", BigDecimal("1500.00"), "Executed", "Покупатель", "Оплата по QR").transferKind = "Sbp"
        TransactionRoutes.addOperation(bank, account, "Debet", BigDecimal("700.00"), "Executed", "Покупатель", "Оплата по QR").apply {
            transferKind = "Sbp"
            // Day 15 of last month, which lies inside the period picked below whatever the month's
            // length.
            date = OffsetDateTime.now().minusMonths(1).withDayOfMonth(15)
        }
        seeded.client.features.add("Sytavel")
        val activity = AccountsSteps.signIn(seeded)
        ProductSteps.open(activity, "examplebank://services")
        AppHarness.until { "Qr pay menu title" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Qr pay menu title")
        AppHarness.until(30_000) { ProductSteps.screen(activity) is PointsRegistrationBaseFragment }
        ProductSteps.tapText(activity, "Registered points tab reports")
        // The reports page is the SytavelReportFragment child of the current screen, looked up
        // afresh on each call.
        val reportsPage = { ProductSteps.screen(activity)?.childFragmentManager?.fragments?.firstOrNull { it is SytavelReportFragment }?.view }
        AppHarness.until { reportsPage()?.let { AppHarness.find(it, "buttonCreate") } != null }

        // By e-mail: an address without "@" is refused, then the report is sent.
        AppHarness.find(reportsPage()!!, "buttonCreate")!!.performClick()
        AppHarness.until { AppHarness.find(DetailSteps.top(activity), "button_create_via_email") != null }
        DetailSteps.view(activity, "button_create_via_email").performClick()
        AppHarness.until { AppHarness.find(DetailSteps.top(activity), "button_send") != null }
        (DetailSteps.view(activity, "edit_text_email") as android.widget.EditText).setText("anna.example.ru")
        DetailSteps.view(activity, "button_send").performClick()
        // The refusal text shows that the address without "@" stopped the send.
        AppHarness.until { "Design invalid email format" in DetailSteps.texts(activity) }
        (DetailSteps.view(activity, "edit_text_email") as android.widget.EditText).setText("anna@example.ru")
        DetailSteps.view(activity, "button_send").performClick()
        AppHarness.until { "Commonapp to email" in DetailSteps.texts(activity) }
        // Dismisses the confirmation with its OK button, and the next wait holds until the dialog
        // is gone.
        ProductSteps.tapText(DetailSteps.top(activity)) { it == "Design lang ok" }
        AppHarness.until { "Commonapp to email" !in DetailSteps.texts(activity) }

        // The period: the periods are listed and last month is chosen.
        AppHarness.find(reportsPage()!!, "layoutPeriod")!!.performClick()
        AppHarness.until { "Period before month" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Period before month")
        // Waits for the reports page again after the periods list closes.
        AppHarness.until { reportsPage()?.let { AppHarness.find(it, "buttonCreate") } != null }

        // Downloaded: the bank announces the report by push and the screen downloads it.
        AppHarness.find(reportsPage()!!, "buttonCreate")!!.performClick()
        AppHarness.until { AppHarness.find(DetailSteps.top(activity), "button_create_via_email") != null }
        // button_create is tapped twice: first on the sheet that offers e-mail or download, then
        // on the format sheet that follows, which orders the report.
        DetailSteps.view(activity, "button_create").performClick()
        AppHarness.until { AppHarness.find(DetailSteps.top(activity), "statement_format_view") != null }
        DetailSteps.view(activity, "button_create").performClick()
        runDownload()
        val app = RuntimeEnvironment.getApplication()
        // Collects every file whose name starts with report_, walking the cache and files folders
        // recursively.
        val saved = { listOf(app.cacheDir, app.filesDir).flatMap { it.walk().filter { f -> f.isFile && f.name.startsWith("report_") }.toList() } }
        // ISO-8859-1 maps every byte to a character, so reading any file succeeds. A match means
        // one payment totalling 700.00, last month's only.
        val lastMonth = { saved().any { "Payments: 1, total 700.00 RUB" in it.readText(Charsets.ISO_8859_1) } }
        // Polls until some saved report matches, since the download runs after the service starts.
        AppHarness.until(done = lastMonth)
        assertTrue(saved().toString(), lastMonth())
    }
}
