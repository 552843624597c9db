/*
 * Drives the tariff screens in a Robolectric-run app, against a backend started once for the class
 * and an app ended after each test. openTariff sets the seeded company's tariff to "optimal",
 * signs in, and taps through the profile image and the tariff button until the cards are drawn.
 * Every test starts there. cardView and card find a tariff card by the text of its name and read
 * that card's texts. fields finds the code cells in a view tree, and submit taps the change
 * sheet's submit and waits for the confirmation it raises. The tests cover the cards, a cancelled
 * change and a confirmed change, the cancel sheet's parcelled arguments, the transfer limit page
 * and the worded buttons.
 */
package welrera.ru.commonapp.ui.tariffs

import android.app.Activity
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.DetailSteps
import support.ProductSteps
import welrera.ru.commonapp.R
import welrera.ru.commonapp.customView.SmsAndPinFields
import backend.TransactionRoutes
import java.math.BigDecimal

/** J101: the company's tariff among the bank's tariffs, from the More page, and a change to another; J103: the tariff's transfer limit and what counts against it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TariffScreensTest {

    /**
     * JUnit's BeforeClass needs a static method, hence JvmStatic on the companion function. The
     * backend is shared by every test in the class.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    /**
     * Ends the app after each test, so the next test signs in on a fresh app.
     */
    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * Returns only once "Безлимитный", the third card's name, is on screen, so callers can read
     * every card at once.
     */
    private fun openTariff(seeded: AccountsSteps.Seeded): Activity {
        // Set before signIn, so the app loads this tariff as the company's current one and marks
        // its card connected.
        seeded.company.tariffName = "optimal"
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until(step = 100) { AppHarness.find(AppHarness.root(activity), "profileImage") != null }
        AppHarness.tap(activity, "profileImage")
        AppHarness.until(step = 100) { AppHarness.find(AppHarness.root(activity), "btnTariff") != null }
        AppHarness.tap(activity, "btnTariff")
        AppHarness.until(step = 100) { "Безлимитный" in AppHarness.texts(activity) }
        return activity
    }

    /** The tariff card that names [tariff]. */
    private fun cardView(activity: Activity, tariff: String): View {
        // Searches depth first. A TextView whose text equals the name matches; otherwise the
        // children are searched in order and the first hit wins. A view that is neither a TextView
        // nor a group gives null.
        fun find(v: View): View? = if ((v as? TextView)?.text?.toString() == tariff) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The card is taken to be the direct parent of the name's TextView. The !! fails the test
        // at once if nothing in the pager names the tariff.
        return find(AppHarness.view(activity, "pager"))!!.parent as View
    }

    /** The texts of the tariff card that names [tariff]. */
    private fun card(activity: Activity, tariff: String): List<String> = AppHarness.texts(cardView(activity, tariff)).map(ProductSteps::plain)

    /**
     * Uses the same depth-first search as cardView, but matches the first SmsAndPinFields. Returns
     * null when the tree holds none.
     */
    private fun fields(root: View): SmsAndPinFields? =
        root as? SmsAndPinFields ?: (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { fields(g.getChildAt(it)) } }

    /** Submits the change sheet and waits for the confirmation it asks for. */
    private fun submit(activity: Activity, sheet: View) {
        // The !! fails the test if the sheet has no submitButton.
        AppHarness.find(sheet, "submitButton")!!.performClick()
        // The confirmation counts as shown once the top window holds a secondaryButton.
        AppHarness.until(step = 100) { AppHarness.find(DetailSteps.top(activity), "secondaryButton") != null }
    }

    @Test
    fun j101_tariffCards_aCancelledChangeSendsNothing_theSmsCodeSchedulesTheNewTariff() {
        // Each card's texts run name, price, button, limit. Only "Оптимальный" reads ПОДКЛЮЧЕН,
        // matching the "optimal" tariff openTariff set.
        val activity = openTariff(AccountsSteps.client())
        assertEquals(listOf("Стартовый", "0 ₽ в месяц", "ПОДКЛЮЧИТЬ", "Переводы до 150000 ₽ в месяц"), card(activity, "Стартовый"))
        assertEquals(listOf("Оптимальный", "1490 ₽ в месяц", "ПОДКЛЮЧЕН", "Переводы до 500000 ₽ в месяц"), card(activity, "Оптимальный"))
        assertEquals(listOf("Безлимитный", "4990 ₽ в месяц", "ПОДКЛЮЧИТЬ", "Переводы до 2000000 ₽ в месяц"), card(activity, "Безлимитный"))

        // The change sheet is ready once its detailNote names the target tariff.
        AppHarness.find(cardView(activity, "Безлимитный"), "button")!!.performClick()
        AppHarness.until(step = 100) { (AppHarness.find(DetailSteps.top(activity), "detailNote") as? TextView)?.text?.toString() == "Безлимитный" }
        val sheet = DetailSteps.top(activity)
        // withDayOfMonth(1).plusMonths(1) gives the first day of next month, whatever today's day
        // is. The title spells it with the month name in the ru locale.
        val from = java.time.LocalDate.now().withDayOfMonth(1).plusMonths(1)
        val start = "с " + from.format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy", java.util.Locale("ru")))
        AppHarness.until(step = 100) { (AppHarness.find(sheet, "detailTitle") as? TextView)?.text?.toString() == start }
        assertEquals(start, (AppHarness.find(sheet, "detailTitle") as TextView).text.toString())
        // Counts the outbox before any submit, so later checks see only messages the change itself
        // sends.
        val sent = AppHarness.backend.bank().outbox().size

        // The first submit's confirmation is dismissed with primaryButton. Half a second later the
        // outbox must be the same size, so nothing was sent.
        submit(activity, sheet)
        DetailSteps.view(activity, "primaryButton").performClick()
        AppHarness.idle(500)
        assertEquals(sent, AppHarness.backend.bank().outbox().size)

        // The second submit is confirmed with secondaryButton. The wait needs both a new outbox
        // message and the code cells in the top window.
        submit(activity, sheet)
        DetailSteps.view(activity, "secondaryButton").performClick()
        AppHarness.until(step = 100) { AppHarness.backend.bank().outbox().size > sent && fields(DetailSteps.top(activity)) != null }
        val cells = fields(DetailSteps.top(activity)) ?: error("no code cells: " + DetailSteps.texts(activity))
        // Types the last sent code into the cells one digit at a time.
        AppHarness.backend.bank().outbox().last().code.forEach { cells.addDigit(it) }
        // card is wrapped in runCatching because the cards may be missing while the page reloads.
        // The new tariff's button reads ОТМЕНИТЬ once the change is scheduled.
        AppHarness.until(step = 100) { "ОТМЕНИТЬ" in runCatching { card(activity, "Безлимитный") }.getOrDefault(emptyList()).joinToString() && ProductSteps.texts(activity, "notification_banner").isNotEmpty() }
        // The banner gives the start date as d.MM.yyyy, not in the sheet's spelled-out form.
        assertEquals(listOf("Тариф Безлимитный подключен и начнет действовать с " + from.format(java.time.format.DateTimeFormatter.ofPattern("d.MM.yyyy"))),
            ProductSteps.texts(activity, "notification_banner"))
        // The current tariff stays marked connected until the change takes effect.
        assertEquals("ПОДКЛЮЧЕН", card(activity, "Оптимальный")[2])

        // The sheet that cancels the scheduled change: Android keeps its arguments in a parcel when the app goes to the background.
        AppHarness.find(cardView(activity, "Безлимитный"), "button")!!.performClick()
        // The nav host's child fragments, where both the cancel sheet and the current tariff page
        // live.
        val tariffHost = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        // Only a sheet whose view exists counts, which skips one still being created or already
        // torn down.
        fun cancelSheet() = tariffHost.fragments
            .filterIsInstance<welrera.ru.commonapp.ui.tariffs.change_tariff.CancelChangeTariffBottomSheet>().firstOrNull { it.view != null }
        AppHarness.until(step = 100) { cancelSheet() != null }
        // Writes the arguments to a parcel and reads them back, as Android does on saving state.
        // Reading needs the args class's loader to restore the serializable "params".
        val parcel = android.os.Parcel.obtain()
        parcel.writeBundle(cancelSheet()!!.requireArguments())
        parcel.setDataPosition(0)
        val args = parcel.readBundle(app.tariff2.TariffChangeArgs::class.java.classLoader)!!.getSerializable("params") as app.tariff2.TariffChangeArgs
        // Returns the parcel to its pool once it has been read.
        parcel.recycle()
        assertEquals("Безлимитный", args.targetTariff?.name)
        // The tariff page must still be the primary navigation fragment beneath the sheet.
        assertTrue(tariffHost.primaryNavigationFragment is welrera.ru.commonapp.ui.tariffs.current_tariff.CurrentTariffFragment)
    }

    /** A tall screen: the tariff page stacks the cards and the limits without scrolling. */
    @Test
    @Config(qualifiers = "h1600dp")
    fun j103_transferLimit_countsTheMonthsOutgoingPaymentsOnly() {
        // Seeds three executed operations on the account: two "Credit" and one "Debet".
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        TransactionRoutes.addOperation(bank, seeded.account, "Credit", BigDecimal("25000.00"), "Executed", "ООО Лютик", "Оплата по счёту 17")
        TransactionRoutes.addOperation(bank, seeded.account, "Credit", BigDecimal("1200.00"), "Executed", "ООО Василёк", "Оплата по счёту 18")
        TransactionRoutes.addOperation(bank, seeded.account, "Debet", BigDecimal("5000.00"), "Executed", "ООО Лютик", "Возврат аванса")
        val activity = openTariff(seeded)

        AppHarness.until(step = 100) { "Переводы с расчётного счёта" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Переводы с расчётного счёта")
        AppHarness.until(step = 100) { "Оплата по счёту 18" in ProductSteps.texts(activity, "messageList") }
        // The total is 25000.00 + 1200.00 = 26 200,00 ₽. The 5000.00 "Debet" is left out of the
        // sum.
        assertEquals(listOf("26 200,00 ₽"), ProductSteps.texts(activity, "quadSecondText"))
        val listed = ProductSteps.texts(activity, "messageList")
        // Maps each purpose to its own flag, so a failure shows which row is wrongly present or
        // missing.
        assertEquals(listOf(true, true, false), listOf("Оплата по счёту 17", "Оплата по счёту 18", "Возврат аванса").map { it in listed })
    }

    /** J101: the tariff page's buttons and the change sheet's submit carry words; the page's action button opens the tariff list. */
    @Test
    fun j101_thePagesButtonsAndTheSheetsSubmitAreWorded() {
        val activity = openTariff(AccountsSteps.client())
        // Compares in order ACTION_BUTTON, unlimited_button, tariffsButton, each against its
        // string resource.
        assertEquals(listOf(R.string.tariff_choose_button, R.string.tariff_unlimited_button, R.string.tariffs).map(activity::getString),
            listOf("ACTION_BUTTON", "unlimited_button", "tariffsButton").map { AppHarness.shown(activity, it) })
        // ...and the page scrolls, so the two at its end have a size on first opening
        assertEquals(listOf(true, true), listOf("unlimited_button", "tariffsButton").map { AppHarness.view(activity, it).height > 0 })

        // The action button leads to the tariff list, which is known by its toolbar title.
        AppHarness.tap(activity, "ACTION_BUTTON")
        val list = activity.getString(R.string.select_tariff_type)
        AppHarness.until(step = 100) { (AppHarness.view(activity, "TOOLBAR") as androidx.appcompat.widget.Toolbar).title == list }
        assertEquals(list, (AppHarness.view(activity, "TOOLBAR") as androidx.appcompat.widget.Toolbar).title)

        // On the list, the Безлимитный card's button opens the change sheet, whose submit text is
        // then checked.
        AppHarness.find(cardView(activity, "Безлимитный"), "button")!!.performClick()
        AppHarness.until(step = 100) { AppHarness.find(DetailSteps.top(activity), "submitButton") != null }
        assertEquals(activity.getString(R.string.change_tariff_submit_button), (AppHarness.find(DetailSteps.top(activity), "submitButton") as TextView).text.toString())
    }
}
