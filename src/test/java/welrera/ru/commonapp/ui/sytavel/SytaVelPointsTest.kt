package welrera.ru.commonapp.ui.sytavel

import backend.ServiceRoutes
import backend.SytaVelRoutes
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.ProductSteps
import welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints.PointsRegistrationBaseFragment

/**
 * J066: with SytaVel on, the services' QR tile of a company with points opens its points, clients and reports.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SytaVelPointsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun theQrTileOpensTheCompanysPoints() {
        val seeded = AccountsSteps.client()
        ServiceRoutes.addService(AppHarness.backend.bank(), seeded.company, "QRPay", "QR-платежи", "Оплата по QR", "", "Activated")
        SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Кофейня", "Москва, Тверская 1", true)
        SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Пекарня", "Москва, Арбат 5", true)
        seeded.client.features.add("Sytavel")
        val activity = AccountsSteps.signIn(seeded)
        ProductSteps.open(activity, "examplebank://services")
        // With SytaVel on, the QR tile shows the QR-pay menu's own title.
        AppHarness.until { "Qr pay menu title" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Qr pay menu title")
        AppHarness.until(30_000) { ProductSteps.screen(activity) is PointsRegistrationBaseFragment }
        AppHarness.until { "Пекарня" in AppHarness.texts(activity) }
        println("SCREEN " + AppHarness.texts(activity))
        assertTrue(AppHarness.texts(activity).toString(), "Кофейня" in AppHarness.texts(activity))
    }
}
