package welrera.ru.commonapp.ui.tariffs

import android.app.Activity
import android.view.View
import android.widget.TextView
import backend.TransactionRoutes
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
import support.ProductSteps
import java.math.BigDecimal

/** J101 (the company's tariff among the bank's tariffs) and J103 (the operations counted against a tariff limit), from the More page. */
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

    private val bank get() = AppHarness.backend.bank()

    private fun openTariff(seeded: AccountsSteps.Seeded): Activity {
        seeded.company.tariffName = "optimal"
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "profileImage") != null }
        AppHarness.tap(activity, "profileImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "btnTariff") != null }
        AppHarness.tap(activity, "btnTariff")
        AppHarness.until { "Переводы с расчётного счёта" in AppHarness.texts(activity) && "Безлимитный" in AppHarness.texts(activity) }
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

    @Test
    fun j103_limitUsage_listsThisMonthsOutgoingOperationsAndTheirSum() {
        val seeded = AccountsSteps.client()
        TransactionRoutes.addOperation(bank, seeded.account, "Credit", BigDecimal("25000"), "Executed", "ООО Лютик", "Оплата по счёту 17")
        TransactionRoutes.addOperation(bank, seeded.account, "Credit", BigDecimal("12000"), "Executed", "ООО Василёк", "Оплата поставки")
        TransactionRoutes.addOperation(bank, seeded.account, "Debet", BigDecimal("5000"), "Executed", "ООО Клён", "Возврат")
        val activity = openTariff(seeded)
        assertEquals(listOf("37 000 ₽"), ProductSteps.texts(activity, "statusTitle"))

        ProductSteps.tapText(activity, "Переводы с расчётного счёта")
        AppHarness.until { AppHarness.texts(activity).any { "ООО Василёк" in it } }

        val texts = AppHarness.texts(activity)
        assertTrue(texts.toString(), texts.any { "ООО Лютик" in it })
        assertFalse(texts.toString(), texts.any { "ООО Клён" in it })
        assertTrue(texts.toString(), texts.any { it.filter(Char::isDigit).startsWith("37000") })
    }
}
