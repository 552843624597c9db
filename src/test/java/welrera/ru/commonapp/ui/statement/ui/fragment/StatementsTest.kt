/*
 * Drives the signed-in app through an account's statement screen and checks what each action sends
 * to the bank, using the test backend's recorded orders and schedules. Each test seeds a client,
 * signs in and reaches the statement screen through openStatements. It then taps views looked up
 * by id name on the top window, and waits with AppHarness.until before asserting. The looper is
 * paused, so every step is followed by AppHarness.idle or by a wait for queued work to run. The
 * backend starts once for the class, and Firebase instances are cleared after each test so the
 * next run can set Firebase up again.
 */
package welrera.ru.commonapp.ui.statement.ui.fragment

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import backend.StatementRoutes
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.DetailSteps
import support.HistorySteps
import support.ProductSteps
import welrera.ru.commonapp.ui.main.MainActivity
import java.io.File
import java.math.BigDecimal
import java.time.LocalDate

/** J084-J086: an account's statements, from the statement entry of the account's page. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StatementsTest {

    /**
     * The backend starts once before any test, and all tests share it. Each test counts orders and
     * schedules only for its own seeded company.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    /**
     * Clears the registered Firebase instances after each test, so the app started again by the
     * next test can register them afresh.
     */
    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    /**
     * True when a view with that id name is on the top window, which may be a sheet or dialog over
     * the activity. It serves as the wait condition before taps and asserts.
     */
    private fun shows(activity: Activity, name: String) = AppHarness.find(DetailSteps.top(activity), name) != null

    /**
     * Returns the top window's texts, each passed through ProductSteps.plain, so the assertions
     * below can compare them with exact strings.
     */
    private fun texts(activity: Activity) = DetailSteps.texts(activity).map(ProductSteps::plain)

    /** Signs in, opens the account's page from the dashboard and its statement screen. */
    private fun openStatements(seeded: HistorySteps.Seeded): MainActivity {
        // Signs the seeded client in and returns the main activity, which every later step acts
        // on.
        val activity = HistorySteps.signIn(seeded)
        HistorySteps.openAccount(activity)
        HistorySteps.touch(activity, "statementView")
        // The period row, valueView, marks that the statement screen is up, so every test starts
        // from a loaded screen.
        AppHarness.until { shows(activity, "valueView") }
        return activity
    }

    /** Taps the view with that id name on the top window once it shows. */
    private fun tap(activity: Activity, name: String) {
        // Waits first, so the view is looked up only after it is on the top window. A sheet's
        // views show only once the looper has run.
        AppHarness.until { shows(activity, name) }
        DetailSteps.view(activity, name).performClick()
        // Runs the work the click queued under the paused looper, so the next step sees its
        // result.
        AppHarness.idle()
    }

    /** The statement screen's button, then that entry of its sheet (download, e-mail, the files). */
    private fun sheetAction(activity: Activity, name: String) {
        // Opens the sheet from the statement screen's button. tap then waits for the named entry
        // on the sheet, now the top window, before clicking it.
        AppHarness.tap(activity, "button")
        tap(activity, name)
    }

    private fun type(activity: Activity, name: String, text: String) {
        (DetailSteps.view(activity, name) as EditText).setText(text)
        AppHarness.idle()
    }

    @Test
    fun j084_statementIsEmailed_afterAWrongAddress_andDownloaded() {
        // Seeds the client and keeps the backend's bank, from which the company's orders are
        // counted.
        val seeded = HistorySteps.client()
        val bank = AppHarness.backend.bank()
        val activity = openStatements(seeded)

        sheetAction(activity, "emailButton")
        AppHarness.until { shows(activity, "firstEdit") }
        // An address without "@". The form must refuse it, and the two checks below prove it did.
        type(activity, "firstEdit", "boss-at-vektor")
        tap(activity, "submitButton")
        assertTrue(texts(activity).toString(), "Invalid email error" in texts(activity))
        // No order for the company shows that the app itself refused the address, before any
        // request reached the bank.
        assertEquals(0, StatementRoutes.orders(bank, seeded.company).size)

        // Next come a valid address and a message. Both must come back in the order's email and
        // emailMessage.
        type(activity, "firstEdit", "boss@vektor.ru")
        type(activity, "secondEdit", "За ноябрь")
        tap(activity, "submitButton")
        // Both conditions sit in one wait, so the asserts run only once the order is stored and
        // the screen shows its confirmation.
        AppHarness.until { StatementRoutes.orders(bank, seeded.company).size == 1 && "Statement data ready" in texts(activity) }
        val emailed = StatementRoutes.orders(bank, seeded.company).single()
        // Format, address and message are joined in one string, so a mismatch shows all three. No
        // format was picked, so the default, Pdf, is expected.
        assertEquals("Pdf boss@vektor.ru За ноябрь", "${emailed.format} ${emailed.email} ${emailed.emailMessage}")
        assertEquals(listOf(seeded.account.id), emailed.bankAccountIds)
        // The default period runs from 30 days before today to today. For example, on the 31st of
        // a 31-day month it starts on the 1st of that month.
        assertEquals(LocalDate.now().minusDays(30) to LocalDate.now(), emailed.from to emailed.to)
        assertTrue(texts(activity).toString(), "Statement data ready" in texts(activity))

        // Back closes the e-mail form, so the statement screen's button can open the sheet again
        // for the download.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.idle()
        sheetAction(activity, "downloadButton")
        // EXCEL is picked before ordering, and the bank records it as Xlsx.
        tap(activity, "formatEXCELButton")
        tap(activity, "statementActionButton")
        AppHarness.until { StatementRoutes.orders(bank, seeded.company).size == 2 && "Statement title ready" in texts(activity) }
        // The second order, at index 1, is the download. Its sendEmail of false shows it was not
        // e-mailed.
        assertEquals("Xlsx false", StatementRoutes.orders(bank, seeded.company)[1].let { "${it.format} ${it.sendEmail}" })
        assertTrue(texts(activity).toString(), "Statement title ready" in texts(activity))
    }

    /** The format sheet open while the phone turns: the sheet the system builds again (the top window) still orders the statement. */
    @Test
    fun j084_formatSheetOpenWhileThePhoneTurns_stillOrdersTheStatement() {
        val seeded = HistorySteps.client()
        val bank = AppHarness.backend.bank()
        val activity = openStatements(seeded)
        sheetAction(activity, "downloadButton")
        // Waits until the format sheet shows, so the recreation below happens with the sheet open.
        AppHarness.until { shows(activity, "statementActionButton") }

        // tap looks the button up on the top window again after recreation, so it reaches the
        // sheet that was built again rather than the earlier one.
        activity.recreate()
        AppHarness.idle()
        tap(activity, "statementActionButton")
        AppHarness.until { StatementRoutes.orders(bank, seeded.company).size == 1 }
        // The order placed from the rebuilt sheet still names only the seeded account.
        assertEquals(listOf(seeded.account.id), StatementRoutes.orders(bank, seeded.company).single().bankAccountIds)
    }

    /** The period row and the accounts row (their texts tapped) open their filters, and the order takes what they pick. */
    @Test
    fun j084_statementIsOrderedForLastMonth_withASecondAccount() {
        val seeded = HistorySteps.client()
        val bank = AppHarness.backend.bank()
        // A second checking account with a balance of 1000.00. Its name lets the account filter's
        // row be tapped by text.
        val second = bank.addAccount(seeded.company, "RUR", BigDecimal("1000.00"), "CheckingAccount").apply { name = "Второй" }
        val activity = openStatements(seeded)

        HistorySteps.touch(activity, "valueView")
        AppHarness.until { "Period before month" in texts(activity) }
        ProductSteps.tapText(activity, "Period before month")
        // Last month is relative to today: on any day in March, for example, it is February. Its
        // length sets the expected end day.
        val month = LocalDate.now().minusMonths(1)
        AppHarness.until { shows(activity, "subtitle") }
        // The period row must start with day 1 and the month's last day, for example "1 - 28 " for
        // a 28-day February. The text after the range is not checked.
        assertTrue(texts(activity).toString(), ProductSteps.texts(activity, "valueView").single().startsWith("1 - ${month.lengthOfMonth()} "))

        HistorySteps.touch(activity, "subtitle")
        AppHarness.until { "Второй" in texts(activity) }
        ProductSteps.tapText(activity, "Второй")
        // The first account was already picked and the second is added, so back closes the filter
        // with both chosen, as the order check below expects.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.idle()
        AppHarness.until { shows(activity, "subtitle") }
        // The accounts row shows the second account by the last four characters of its number.
        assertTrue(texts(activity).toString(), ProductSteps.texts(activity, "subtitle").single().contains(second.number.takeLast(4)))

        sheetAction(activity, "downloadButton")
        tap(activity, "statementActionButton")
        AppHarness.until { StatementRoutes.orders(bank, seeded.company).size == 1 }
        val order = StatementRoutes.orders(bank, seeded.company).single()
        assertEquals(setOf(seeded.account.id, second.id), order.bankAccountIds.toSet())
        // The order must run from the 1st to the last day of last month, as picked in the filter.
        assertEquals(month.withDayOfMonth(1) to month.withDayOfMonth(month.lengthOfMonth()), order.from to order.to)
    }

    /** The period list's "Period custom" opens the calendar: two days of last month tapped, Done, and the order takes that period. */
    @Test
    @Config(qualifiers = "h800dp") // a phone's height, as the start's: the period list shows its last row
    fun j084_statementIsOrderedForAPeriodPickedOnTheCalendar() {
        val seeded = HistorySteps.client()
        val bank = AppHarness.backend.bank()
        val activity = openStatements(seeded)
        val month = LocalDate.now().minusMonths(1)
        // Builds the expected title: last month's stand-alone month name in the default locale,
        // with its first letter upper-cased. It picks last month's grid out of the calendar's
        // months.
        val title = java.text.SimpleDateFormat("LLLL", java.util.Locale.getDefault())
            .format(java.sql.Date.valueOf(month)).replaceFirstChar { it.uppercase() }

        HistorySteps.touch(activity, "valueView")
        AppHarness.until { "Period custom" in texts(activity) }
        ProductSteps.tapText(activity, "Period custom")
        // Waits on raw texts rather than plain ones, because the title is compared exactly as
        // built above.
        AppHarness.until { title in DetailSteps.texts(activity) }
        // Last month's grid: the one whose month title is [title].
        fun day(n: Int) {
            // The months list is looked up afresh on each call rather than kept.
            val months = AppHarness.find(DetailSteps.top(activity), "item_recycler") as android.view.ViewGroup
            // The first month child whose texts include the title is last month's grid.
            val grid = (0 until months.childCount).map(months::getChildAt).first { title in AppHarness.texts(it) }
            // Only a cell whose text equals the day number is tapped, so 3 does not match 13, 23
            // or 30.
            ProductSteps.tapText(grid) { it == "$n" }
        }
        day(3)
        day(14)
        // Confirms the two picked days, and the screen returns to the statement view, which the
        // wait for subtitle marks.
        tap(activity, "text_control_three")
        AppHarness.until { shows(activity, "subtitle") }
        // The period row starts with "3 - 14 ", the first and second days tapped.
        assertTrue(texts(activity).toString(), ProductSteps.texts(activity, "valueView").single().startsWith("3 - 14 "))

        sheetAction(activity, "downloadButton")
        tap(activity, "statementActionButton")
        AppHarness.until { StatementRoutes.orders(bank, seeded.company).size == 1 }
        val order = StatementRoutes.orders(bank, seeded.company).single()
        // Days 3 to 14 of last month must reach the order.
        assertEquals(month.withDayOfMonth(3) to month.withDayOfMonth(14), order.from to order.to)
    }

    // The schedule page stacks its list below a dozen rows of its own: a tall screen shows the list's rows.
    @Test
    @Config(qualifiers = "h1200dp")
    fun j085_aWeeklyStatementOfTheSecondAccountIsScheduled_notTwice_andChanged() {
        val seeded = HistorySteps.client()
        val bank = AppHarness.backend.bank()
        val second = bank.addAccount(seeded.company, "RUR", BigDecimal("1000.00"), "CheckingAccount").apply { name = "Второй" }
        val activity = openStatements(seeded)
        ProductSteps.tapText(activity, "Statement tab schedule")
        // Matches the schedule list's row for a weekly EXCEL schedule. The text between the start
        // and the end is not checked.
        val row = { t: String -> t.startsWith("Scheduled statement title with account: Statement period weekly,") && t.endsWith(", EXCEL") }

        // The accounts row (its text tapped): the second account instead of the first; the repeat row: weekly.
        HistorySteps.touch(activity, "statementSubtitleText")
        AppHarness.until { "Второй" in texts(activity) }
        ProductSteps.tapText(activity, "Второй")
        // Tapping the first account deselects it, so only the second stays picked, as the
        // bankAccountIds check below expects.
        ProductSteps.tapText(activity, seeded.account.name)
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.idle()
        HistorySteps.touch(activity, "statementStatusText")
        AppHarness.until { "Repeat weekly" in texts(activity) }
        ProductSteps.tapText(activity, "Repeat weekly")
        // Waits until the repeat row itself reads weekly, so the choice is in place before the
        // schedule is created.
        AppHarness.until { "Repeat weekly" in ProductSteps.texts(activity, "statementStatusText") }

        tap(activity, "formatEXCELButton")
        tap(activity, "statementActionButton")
        // The matching row in the schedule list shows the schedule was created and listed.
        AppHarness.until { texts(activity).any(row) }
        // Format, repeat type and account ids are joined in one string. The id list prints as
        // [id].
        assertEquals("Xlsx Weekly [${second.id}]", StatementRoutes.schedules(bank, seeded.company).single().let { "${it.format} ${it.repeatType} ${it.bankAccountIds}" })
        // The same statement once more: the bank refuses a second schedule of it.
        tap(activity, "statementActionButton")
        AppHarness.until { "Schedule already exists" in texts(activity) }
        assertTrue(texts(activity).toString(), "Schedule already exists" in texts(activity))
        // Still one schedule after the refused repeat.
        assertEquals(1, StatementRoutes.schedules(bank, seeded.company).size)

        // Finds the schedule's row by the row predicate from the activity's root view and opens
        // its change screen.
        ProductSteps.tapText(AppHarness.root(activity), row)
        AppHarness.until { shows(activity, "actionButton") && shows(activity, "formatHTMLButton") }
        // Switches the format to HTML and saves. The wait below holds until the bank's only
        // schedule has format Html.
        tap(activity, "formatHTMLButton")
        tap(activity, "actionButton")
        AppHarness.until { StatementRoutes.schedules(bank, seeded.company).singleOrNull()?.format == "Html" }
        // The repeat type stays Weekly, so changing the format keeps the frequency.
        assertEquals("Html Weekly", StatementRoutes.schedules(bank, seeded.company).single().let { "${it.format} ${it.repeatType}" })
    }

    /** The change screen's accounts row and repeat-type row (their texts tapped) change a schedule's accounts and frequency. */
    @Test
    @Config(qualifiers = "h1200dp")
    fun j085_aScheduleIsChangedToBothAccounts_monthly() {
        val seeded = HistorySteps.client()
        val bank = AppHarness.backend.bank()
        val second = bank.addAccount(seeded.company, "RUR", BigDecimal("1000.00"), "CheckingAccount").apply { name = "Второй" }
        val activity = openStatements(seeded)
        ProductSteps.tapText(activity, "Statement tab schedule")
        tap(activity, "formatEXCELButton")
        tap(activity, "statementActionButton")
        // Creates a schedule with the screen's defaults. Before any change, it must name only the
        // first account.
        AppHarness.until { StatementRoutes.schedules(bank, seeded.company).size == 1 && texts(activity).any { it.startsWith("Scheduled statement title") } }
        val before = StatementRoutes.schedules(bank, seeded.company).single()
        assertEquals(listOf(seeded.account.id), before.bankAccountIds)

        ProductSteps.tapText(AppHarness.root(activity)) { it.startsWith("Scheduled statement title") }
        AppHarness.until { shows(activity, "actionButton") && shows(activity, "subtitleView") }
        // subtitleView is the change screen's accounts row. The second account is added to the
        // first here, not swapped for it.
        HistorySteps.touch(activity, "subtitleView")
        AppHarness.until { "Второй" in texts(activity) }
        ProductSteps.tapText(activity, "Второй")
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.idle()
        // After back from the filter, balanceView is the change screen's repeat-type row.
        AppHarness.until { shows(activity, "balanceView") }
        HistorySteps.touch(activity, "balanceView")
        AppHarness.until { "Repeat monthly" in texts(activity) }
        ProductSteps.tapText(activity, "Repeat monthly")
        // Waits for the repeat row to read monthly before saving, so the save carries the new
        // frequency.
        AppHarness.until { "Repeat type monthly" in ProductSteps.texts(activity, "balanceView") }
        tap(activity, "actionButton")
        // singleOrNull keeps the wait going while the bank holds anything other than one schedule.
        AppHarness.until { StatementRoutes.schedules(bank, seeded.company).singleOrNull()?.repeatType == "Monthly" }
        val after = StatementRoutes.schedules(bank, seeded.company).single()
        assertEquals("Xlsx Monthly", "${after.format} ${after.repeatType}")
        // Compares as sets, so the order of the ids is not checked.
        assertEquals(setOf(seeded.account.id, second.id), after.bankAccountIds.toSet())
    }

    /** The toolbar's History with more documents than the screen holds: a finger's tap on Download statement (on the screen) opens the format sheet. */
    @Test
    @Config(qualifiers = "h800dp") // a phone's height, as the start's
    fun j084_historyLongerThanTheScreen_downloadStatementTakesAFingersTap() {
        val seeded = HistorySteps.client()
        (1..20).forEach { HistorySteps.operation(seeded, "Credit", "${100 * it}.00", "Executed", it.toLong(), purpose = "Оплата по счёту $it") }
        val activity = openStatements(seeded)
        tap(activity, "action_history")
        AppHarness.until { "Оплата по счёту 1" in texts(activity) }
        val rows = AppHarness.view(activity, "recyclerView") as androidx.recyclerview.widget.RecyclerView
        // Proves the list is taller than its view, which is the case under test.
        assertTrue("the documents outgrow the screen", rows.computeVerticalScrollRange() > rows.height)

        val download = AppHarness.view(activity, "action_download_statement")
        val shown = Rect()
        // getGlobalVisibleRect returns false when no part is visible. Otherwise it fills shown
        // with the visible part's bounds.
        assertTrue("Download statement shows on the screen", download.getGlobalVisibleRect(shown))
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same moment at the rect's centre are sent through the root view,
        // as a finger's tap would be, rather than calling performClick. Each event is recycled
        // after dispatch.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            MotionEvent.obtain(now, now, it, shown.exactCenterX(), shown.exactCenterY(), 0).apply { AppHarness.root(activity).dispatchTouchEvent(this); recycle() }
        }
        AppHarness.until { shows(activity, "formatEXCELButton") }
        // The format choice and the order button both show, so the format sheet opened.
        assertTrue(texts(activity).toString(), shows(activity, "formatEXCELButton") && shows(activity, "statementActionButton"))
    }

    @Test
    fun j086_downloadedStatementsAreListed_oneIsOpened_andDeleted() {
        val seeded = HistorySteps.client()
        val activity = openStatements(seeded)
        // Statements the app downloaded before: written once the app runs (its start may clear the cache folder).
        val folder = File(RuntimeEnvironment.getApplication().cacheDir, "statements").apply { mkdirs() }
        // A small PDF whose text is read back after it is opened in the viewer. The xlsx file is
        // the one that must survive the delete.
        val march = File(folder, "statement-2026-03.pdf").apply { writeText("%PDF-1.4 march") }
        File(folder, "statement-2026-04.xlsx").writeText("april")

        // requestButton opens the list of downloaded files.
        sheetAction(activity, "requestButton")
        AppHarness.until { "statement-2026-04.xlsx" in texts(activity) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("statement-2026-03.pdf", "statement-2026-04.xlsx")))

        // The phone's PDF viewer: the sheet offers to open the PDF, which goes to the viewer by the app's file provider.
        val app = RuntimeEnvironment.getApplication()
        // Registers a PDF viewer and returns its component, which the intent's resolution is
        // compared with below.
        val viewer = AppHarness.addPdfViewer()
        AppHarness.forgetFileRoots()
        ProductSteps.tapText(activity, "statement-2026-03.pdf")
        tap(activity, "actionOpen")
        // Drains the started activities and keeps the last one, which the open action started.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull()
        assertEquals(Intent.ACTION_VIEW to "application/pdf", opened?.action to opened?.type)
        // The view intent must resolve to exactly the registered viewer.
        assertEquals(listOf(viewer), app.packageManager.queryIntentActivities(opened, 0).map { it.activityInfo.run { ComponentName(packageName, name) } })
        // Reads the file through the content URI the intent carries. The text written above must
        // come back.
        assertEquals("%PDF-1.4 march", app.contentResolver.openInputStream(opened!!.data!!)!!.use { it.reader().readText() })

        ProductSteps.tapText(activity, "statement-2026-03.pdf")
        tap(activity, "actionDelete")
        AppHarness.until { "statement-2026-03.pdf" !in texts(activity) }
        // Deleting removes both the file's row and the file on disk, while the other file stays
        // listed.
        assertEquals(false, march.exists())
        assertTrue(texts(activity).toString(), "statement-2026-04.xlsx" in texts(activity))
    }
}
