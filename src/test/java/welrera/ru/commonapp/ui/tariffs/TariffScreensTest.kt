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
import support.ProductSteps

/** J101: the company's tariff among the bank's tariffs, from the More page. */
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
        fun find(v: View): View? = if ((v as? TextView)?.text?.toString() == tariff) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return AppHarness.texts(find(AppHarness.view(activity, "pager"))!!.parent as View).map(ProductSteps::plain)
    }

    @Test
    fun j101_tariffCards_markTheCompanysTariffAndOfferTheOthers() {
        val activity = openTariff(AccountsSteps.client())

        assertEquals(listOf("Стартовый", "0 ₽ в месяц", "ПОДКЛЮЧИТЬ", "Переводы до 150000 ₽ в месяц"), card(activity, "Стартовый"))
        assertEquals(listOf("Оптимальный", "1490 ₽ в месяц", "ПОДКЛЮЧЕН", "Переводы до 500000 ₽ в месяц"), card(activity, "Оптимальный"))
        assertEquals(listOf("Безлимитный", "4990 ₽ в месяц", "ПОДКЛЮЧИТЬ", "Переводы до 2000000 ₽ в месяц"), card(activity, "Безлимитный"))
    }
}
