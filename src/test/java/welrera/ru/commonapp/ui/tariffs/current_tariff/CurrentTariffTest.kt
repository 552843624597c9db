package welrera.ru.commonapp.ui.tariffs.current_tariff

import backend.TransactionRoutes
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.SignIn
import welrera.ru.commonapp.ui.main.MainActivity
import java.math.BigDecimal

/** J101 (the current tariff and the limit it leaves) and J103 (the operations counted against the limit), from the Extra page. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CurrentTariffTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = FirebaseApp.clearInstancesForTest()

    /** A company on the "optimal" tariff that sent two payments and received one this month, on its tariff screen. */
    private fun tariffScreen(phone: String): MainActivity {
        val bank = AppHarness.backend.bank()
        val client = bank.addClient(phone, "Secret-123", "Олег", "Кузнецов")
        val company = bank.addCompany(client, "ООО Тариф", "7703456789")
        company.tariffName = "optimal"
        val account = bank.addAccount(company, "RUR", BigDecimal("90000.00"), "CheckingAccount")
        TransactionRoutes.addOperation(bank, account, "Credit", BigDecimal("12000.00"), "Executed", "ООО Вектор", "Оплата по счёту 15")
        TransactionRoutes.addOperation(bank, account, "Credit", BigDecimal("3500.50"), "Executed", "ИП Сидоров", "Аренда")
        TransactionRoutes.addOperation(bank, account, "Debet", BigDecimal("40000.00"), "Executed", "ООО Альфа", "Поступление")
        val activity = SignIn.signIn(phone, "Secret-123")
        AppHarness.tap(activity, "profileImage")
        AppHarness.tap(activity, "btnTariff")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "container") != null }
        return activity
    }

    private fun digits(texts: List<String>) = texts.map { it.filter { c -> c.isDigit() || c == ',' } }

    @Test
    fun j101_tariffShowsTheLimitUsedByThisMonthsOutgoingPayments() {
        val activity = tariffScreen("9993330101")
        val texts = AppHarness.texts(activity)
        assertTrue(texts.toString(), texts.contains("Переводы с расчётного счёта"))
        // 12 000,00 + 3 500,50 sent; the 40 000,00 received does not count.
        assertTrue(texts.toString(), digits(texts).any { it.startsWith("15500,5") })
    }

    @Test
    fun j103_limitUsageListsTheOutgoingPaymentsOnly() {
        val activity = tariffScreen("9993330102")
        AppHarness.tap(activity, "container")
        AppHarness.until { AppHarness.texts(activity).any { it.contains("ИП Сидоров") } }
        val texts = AppHarness.texts(activity)
        assertTrue(texts.toString(), texts.any { it.contains("ООО Вектор") } && texts.any { it.contains("ИП Сидоров") })
        assertTrue(texts.toString(), texts.none { it.contains("ООО Альфа") })
    }
}
