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
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.DetailSteps
import support.ProductSteps
import welrera.ru.commonapp.customView.SmsAndPinFields

/** J101: the company's tariff among the bank's tariffs, from the More page; another one ordered with the SMS code. */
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

    /** The texts of the tariff card that names [tariff]. */
    private fun card(activity: Activity, tariff: String): List<String> {
        return AppHarness.texts(cardView(activity, tariff)).map(ProductSteps::plain)
    }

    private fun cardView(activity: Activity, tariff: String): View {
        fun find(v: View): View? = if ((v as? TextView)?.text?.toString() == tariff) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(AppHarness.view(activity, "pager"))!!.parent as View
    }

    private fun cells(v: View): SmsAndPinFields? = v as? SmsAndPinFields
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { cells(g.getChildAt(it)) } }

    private fun top(activity: Activity, name: String): View? = AppHarness.find(DetailSteps.top(activity), name)

    @Test
    fun j101_tariffCards_markTheCompanysTariffAndOfferTheOthers() {
        val activity = openTariff(AccountsSteps.client())

        assertEquals(listOf("Стартовый", "0 ₽ в месяц", "ПОДКЛЮЧИТЬ", "Переводы до 150000 ₽ в месяц"), card(activity, "Стартовый"))
        assertEquals(listOf("Оптимальный", "1490 ₽ в месяц", "ПОДКЛЮЧЕН", "Переводы до 500000 ₽ в месяц"), card(activity, "Оптимальный"))
        assertEquals(listOf("Безлимитный", "4990 ₽ в месяц", "ПОДКЛЮЧИТЬ", "Переводы до 2000000 ₽ в месяц"), card(activity, "Безлимитный"))
    }

    @Test
    fun j101_changeTariff_aWrongCodeIsRefused_theRightCodeOrdersTheNewTariff() {
        val seeded = AccountsSteps.client()
        val activity = openTariff(seeded)
        AppHarness.find(cardView(activity, "Безлимитный"), "button")!!.performClick()
        AppHarness.until { top(activity, "submitButton") != null }
        top(activity, "submitButton")!!.performClick()
        AppHarness.until { top(activity, "button1") != null }
        top(activity, "button1")!!.performClick()
        AppHarness.until { cells(DetailSteps.top(activity)) != null }
        val code = AppHarness.backend.bank().lastSmsCode(seeded.phone)!!
        "0".repeat(code.length).takeIf { it != code }?.forEach { cells(DetailSteps.top(activity))!!.addDigit(it) }
        AppHarness.idle(500)
        assertTrue(AppHarness.texts(DetailSteps.top(activity)).toString(), cells(DetailSteps.top(activity)) != null)
        code.forEach { cells(DetailSteps.top(activity))!!.addDigit(it) }
        AppHarness.until { AppHarness.texts(activity).any { "Безлимитный" in it && it != "Безлимитный" } }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.texts(activity).any { "Безлимитный" in it && it != "Безлимитный" })
    }
}
