package welrera.ru.commonapp.ui.bankServices.selteVia

import android.content.Intent
import backend.ServiceRoutes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.ProductSteps

/**
 * J099: the white-business tile of the services list opens the service's screen (the bank's page, which Robolectric's
 * WebView doesn't load, so its spinner stays); the page's connect link opens the terms sheet; connecting with too
 * little money on the account fails, and once the money is there it connects and the price is charged; the page's
 * share link hands the company's rating to the share chooser.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SelteViaFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun whiteBusinessTile_opensTheService_connectFailsWithoutMoney_thenConnectsAndShares() {
        val seeded = AccountsSteps.client(roubles = "1000.00")
        val bank = AppHarness.backend.bank()
        ServiceRoutes.addService(bank, seeded.company, "BelriTra", "Белый бизнес", "Проверка контрагентов", "seltevia/", "Disabled")
        ServiceRoutes.addBusinessIndex(bank, seeded.company, "Disconnected", BigDecimal("2500.00"), "Налоговая нагрузка", "Percent", "3.1", "Ok")
        val activity = AccountsSteps.signIn(seeded)

        ProductSteps.open(activity, "examplebank://services")
        AppHarness.until { "Белый бизнес" in ProductSteps.texts(activity, "servicesSecondList") }
        ProductSteps.tapText(activity, "Белый бизнес")
        AppHarness.until { ProductSteps.shown(activity) == SelteViaFragment::class.java }
        assertEquals(SelteViaFragment::class.java, ProductSteps.shown(activity))
        val sheet = BottomSheetBehavior.from(AppHarness.view(activity, "approveConnectWhiteBussinessView"))
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)

        // The page's connect link, as the page hands it to the app.
        ProductSteps.open(activity, "examplebank://seltevia/belritra/connect")
        AppHarness.until { sheet.state == BottomSheetBehavior.STATE_EXPANDED && ProductSteps.texts(activity, "form_caption_text").isNotEmpty() }
        val terms = ProductSteps.texts(activity, "form_caption_text").single()
        assertTrue(terms, AccountsSteps.compact(terms).contains("2500"))

        AppHarness.tap(activity, "form_first_button")
        AppHarness.until { AppHarness.shown(activity, "form_footer_text") == activity.getString(welrera.ru.commonapp.R.string.white_business_error_text) }
        assertEquals(activity.getString(welrera.ru.commonapp.R.string.white_business_error_text), AppHarness.shown(activity, "form_footer_text"))
        assertEquals(0, BigDecimal("1000.00").compareTo(seeded.account.balance))

        synchronized(bank) { seeded.account.balance = BigDecimal("3000.00") }
        AppHarness.tap(activity, "form_first_button")
        // The sheet's loader shows until the bank's push tells the outcome.
        AppHarness.until { "Connected" == seeded.company.businessIndexStatus && AppHarness.find(AppHarness.root(activity), "loading_view") == null }
        assertEquals("Connected", seeded.company.businessIndexStatus)
        assertEquals(0, BigDecimal("500.00").compareTo(seeded.account.balance))
        assertEquals(null, AppHarness.find(AppHarness.root(activity), "loading_view"))

        // The page's share link: the bank's rating of the company goes to the share chooser.
        ProductSteps.open(activity, "examplebank://share")
        var chooser: Intent? = null
        AppHarness.until { chooser = chooser ?: shadowOf(activity).nextStartedActivity; chooser != null }
        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.startsWith("ООО Ромашка\nНалоговая нагрузка: 3.1%\n\nhttp://") && "/seltevia/rating/" in shared)
    }
}
