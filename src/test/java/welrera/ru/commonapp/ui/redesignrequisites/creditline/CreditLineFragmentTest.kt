package welrera.ru.commonapp.ui.redesignrequisites.creditline

import backend.CreditLineRoutes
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
import support.ProductSteps
import java.math.BigDecimal

/** J094: the credit line's conditions, from the free limit the main screen shows. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreditLineFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun freeLimitOnTheMainScreen_opensTheConditionsWithTheDebtToPay() {
        val seeded = AccountsSteps.client()
        CreditLineRoutes.addCreditLine(AppHarness.backend.bank(), seeded.company, BigDecimal("500000"), 18.5, "Issued", BigDecimal("120000"))
        CreditLineRoutes.addCreditSource(AppHarness.backend.bank(), "ПАО Банк Восток", "Connected", "VOST")
        CreditLineRoutes.addCreditSource(AppHarness.backend.bank(), "Касса Эвотор", null, "")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { "кредитный лимит" in ProductSteps.texts(activity, "status_details") }
        assertEquals("+ 380 000 ₽", ProductSteps.texts(activity, "status_value").single())

        AppHarness.tap(activity, "status_details")
        AppHarness.until { ProductSteps.shown(activity) == CreditLineFragment::class.java && "Общая задолженность" in ProductSteps.texts(activity, "nav_host_fragment") }
        val texts = ProductSteps.texts(activity, "nav_host_fragment")
        assertTrue(texts.toString(), "Доступный лимит из 500 000 ₽" in texts)
        assertTrue(texts.toString(), "Минимальный платёж" in texts && "Общая задолженность" in texts)
        // no overdue debt: no banner above the tiles
        assertEquals(null, AppHarness.find(AppHarness.root(activity), "notificationBannerView"))
        // J094: the turnover sources are listed under their headings (the rows bind as image and text)
        val sources = ProductSteps.texts(activity, "sourcesLayout")
        assertEquals(listOf("Banks", "ПАО Банк Восток", "Cash boxes", "Касса Эвотор"), sources)
    }

    /** J094: a company whose only sources are banks sees them under "Banks", with no "Cash boxes" heading. */
    @Test
    fun j094_banksAloneListUnderTheirHeading() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        CreditLineRoutes.addCreditLine(bank, seeded.company, BigDecimal("500000"), 18.5, "Issued", BigDecimal("120000"))
        // The stand-in keeps one list of sources for the run: this test sees only its own, and the list is put back after it.
        val state = CreditLineRoutes::class.java.getDeclaredMethod("state", backend.Bank::class.java).apply { isAccessible = true }.invoke(null, bank)
        @Suppress("UNCHECKED_CAST")
        val sources = state.javaClass.getDeclaredField("sources").apply { isAccessible = true }.get(state) as MutableList<Array<String?>>
        val before = sources.toList()
        sources.clear()
        try {
            CreditLineRoutes.addCreditSource(bank, "ПАО Банк Восток", "Connected", "VOST")
            CreditLineRoutes.addCreditSource(bank, "АО Банк Запад", "Connected", "ZAP")
            val activity = AccountsSteps.signIn(seeded)
            AppHarness.until { "кредитный лимит" in ProductSteps.texts(activity, "status_details") }
            AppHarness.tap(activity, "status_details")
            AppHarness.until { ProductSteps.shown(activity) == CreditLineFragment::class.java && "Общая задолженность" in ProductSteps.texts(activity, "nav_host_fragment") }
            assertEquals(listOf("Banks", "ПАО Банк Восток", "АО Банк Запад"), ProductSteps.texts(activity, "sourcesLayout"))
        } finally {
            sources.clear()
            sources.addAll(before)
        }
    }
}
