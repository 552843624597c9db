package welrera.ru.commonapp.ui.tariffs

import android.app.Activity
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.DetailSteps
import support.ProductSteps
import welrera.ru.commonapp.customView.SmsAndPinFields
import backend.TransactionRoutes
import java.math.BigDecimal

/** J101: the company's tariff among the bank's tariffs, from the More page; J103: the tariff's transfer limit and what counts against it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TariffScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun openTariff(seeded: AccountsSteps.Seeded): Activity {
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
        fun find(v: View): View? = if ((v as? TextView)?.text?.toString() == tariff) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(AppHarness.view(activity, "pager"))!!.parent as View
    }

    /** The texts of the tariff card that names [tariff]. */
    private fun card(activity: Activity, tariff: String): List<String> = AppHarness.texts(cardView(activity, tariff)).map(ProductSteps::plain)

    private fun fields(root: View): SmsAndPinFields? =
        root as? SmsAndPinFields ?: (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { fields(g.getChildAt(it)) } }

    /** Taps the card's button, submits the change sheet, confirms, and types [code] (given the bank's) into the SMS sheet. */
    private fun changeTo(activity: Activity, tariff: String, code: (String) -> String) {
        AppHarness.find(cardView(activity, tariff), "button")!!.performClick()
        AppHarness.until(step = 100) { AppHarness.find(DetailSteps.top(activity), "submitButton")?.isEnabled == true }
        DetailSteps.view(activity, "submitButton").performClick()
        AppHarness.until(step = 100) { AppHarness.find(DetailSteps.top(activity), "secondaryButton") != null }
        val sent = AppHarness.backend.bank().outbox().size
        DetailSteps.view(activity, "secondaryButton").performClick()
        AppHarness.until(step = 100) { AppHarness.backend.bank().outbox().size > sent && fields(DetailSteps.top(activity)) != null }
        val cells = fields(DetailSteps.top(activity)) ?: error("no code cells: " + DetailSteps.texts(activity))
        code(AppHarness.backend.bank().outbox().last().code).forEach { cells.addDigit(it) }
        AppHarness.idle(1500)
    }

    @Test
    fun j101_tariffCards_markTheCompanysTariffAndOfferTheOthers() {
        val activity = openTariff(AccountsSteps.client())

        assertEquals(listOf("Стартовый", "0 ₽ в месяц", "ПОДКЛЮЧИТЬ", "Переводы до 150000 ₽ в месяц"), card(activity, "Стартовый"))
        assertEquals(listOf("Оптимальный", "1490 ₽ в месяц", "ПОДКЛЮЧЕН", "Переводы до 500000 ₽ в месяц"), card(activity, "Оптимальный"))
        assertEquals(listOf("Безлимитный", "4990 ₽ в месяц", "ПОДКЛЮЧИТЬ", "Переводы до 2000000 ₽ в месяц"), card(activity, "Безлимитный"))
    }

    @Test
    fun j101_changeTariff_aWrongSmsCodeChangesNothing_theRightOneSchedulesIt() {
        val activity = openTariff(AccountsSteps.client())

        changeTo(activity, "Безлимитный") { if (it == "11111") "22222" else "11111" }
        val afterWrong = DetailSteps.texts(activity) + AppHarness.texts(activity)
        assertEquals(afterWrong.toString(), "ПОДКЛЮЧИТЬ", card(activity, "Безлимитный")[2])

        if (AppHarness.find(DetailSteps.top(activity), "pager") == null) activity.onBackPressed()
        changeTo(activity, "Безлимитный") { it }
        AppHarness.until(step = 100) { "ОТМЕНИТЬ" in card(activity, "Безлимитный").joinToString() }
        assertEquals((DetailSteps.texts(activity) + AppHarness.texts(activity)).toString(), listOf("Безлимитный"), card(activity, "Безлимитный"))
    }

    @Test
    fun j103_transferLimit_countsTheMonthsOutgoingPaymentsOnly() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        TransactionRoutes.addOperation(bank, seeded.account, "Credit", BigDecimal("25000.00"), "Executed", "ООО Лютик", "Оплата по счёту 17")
        TransactionRoutes.addOperation(bank, seeded.account, "Credit", BigDecimal("1200.00"), "Executed", "ООО Василёк", "Оплата по счёту 18")
        TransactionRoutes.addOperation(bank, seeded.account, "Debet", BigDecimal("5000.00"), "Executed", "ООО Лютик", "Возврат аванса")
        val activity = openTariff(seeded)

        AppHarness.until(step = 100) { "Переводы с расчётного счёта" in AppHarness.texts(activity) }
        val history = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(activity.resources.getIdentifier("HISTORY_LIST", "id", activity.packageName))
        org.junit.Assert.assertTrue("limits: ${history?.adapter?.itemCount} items, ${history?.childCount} shown, ${history?.width}x${history?.height}, visibility ${history?.visibility}, manager ${history?.layoutManager}: " + AppHarness.texts(activity),
            "Переводы с расчётного счёта" in AppHarness.texts(activity))
        ProductSteps.tapText(activity, "Переводы с расчётного счёта")
        AppHarness.until(step = 100) { "Оплата по счёту 18" in ProductSteps.texts(activity, "messageList") }
        assertEquals(listOf("26 200,00 ₽"), ProductSteps.texts(activity, "quadSecondText"))
        val listed = ProductSteps.texts(activity, "messageList")
        assertEquals(listOf(true, true, false), listOf("Оплата по счёту 17", "Оплата по счёту 18", "Возврат аванса").map { it in listed })
    }
}
