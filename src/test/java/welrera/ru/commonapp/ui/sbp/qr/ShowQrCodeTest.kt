/*
 * Seeds a client with an activated QRPay service and two points, the cafe flagged true and the
 * bakery false, signs in and opens the QR tile's points list. The bakery row's show-QR button
 * leads to a screen saying it has no code. After going back, the cafe row's button leads to a
 * screen with a bitmap image and the point's name and address. The app is ended after each test.
 */
package welrera.ru.commonapp.ui.sbp.qr

import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import backend.ServiceRoutes
import backend.SytaVelRoutes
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
import welrera.ru.commonapp.ui.main.MainActivity
import welrera.ru.commonapp.ui.sbp.registeredPoints.RegisteredPointsFragment

/** J060: the services' QR tile lists the company's points; one without a QR code says so, another shows its code. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ShowQrCodeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /** Taps the show-QR button in the points list's row that names [point]. */
    private fun showQr(activity: MainActivity, point: String) {
        val list = AppHarness.view(activity, "recyclerView") as ViewGroup
        // first throws when no attached row names the point, which fails the test at this step.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { point in AppHarness.texts(it) }
        // The button is searched for only inside that row, so another point's button is never
        // clicked.
        AppHarness.find(row, "profile_action_button")!!.performClick()
        AppHarness.idle()
    }

    /**
     * Null until the status icon holds a BitmapDrawable. A missing view or any other kind of
     * drawable also gives null.
     */
    private fun qrImage(activity: MainActivity): Any? =
        ((AppHarness.find(AppHarness.root(activity), "statusIcon") as? ImageView)?.drawable as? BitmapDrawable)?.bitmap

    @Test
    fun aPointWithoutACodeSaysSo_anotherShowsItsQrCode() {
        val seeded = AccountsSteps.client()
        ServiceRoutes.addService(AppHarness.backend.bank(), seeded.company, "QRPay", "QR-платежи", "Оплата по QR", "", "Activated")
        SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Кофейня", "Москва, Тверская 1", true)
        SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Пекарня", "Москва, Арбат 5", false)
        val activity = AccountsSteps.signIn(seeded)
        ProductSteps.open(activity, "examplebank://services")
        AppHarness.until { "QR-платежи" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "QR-платежи")
        // The list counts as loaded once the bakery appears among its texts. containsAll then also
        // requires the cafe's name and address.
        AppHarness.until { ProductSteps.shown(activity) == RegisteredPointsFragment::class.java && "Пекарня" in ProductSteps.texts(activity, "recyclerView") }
        assertTrue("${ProductSteps.shown(activity)}: ${AppHarness.texts(activity)}",
            ProductSteps.texts(activity, "recyclerView").containsAll(listOf("Кофейня", "Москва, Тверская 1", "Пекарня")))

        showQr(activity, "Пекарня")
        AppHarness.until { "The point has no QR code for payments." in AppHarness.texts(activity) }
        assertEquals(ShowQRCodeFragment::class.java, ProductSteps.shown(activity))
        assertTrue(AppHarness.texts(activity).toString(), "The point has no QR code for payments." in AppHarness.texts(activity))

        // Back leaves the no-code screen, and the list is awaited again before the next row is
        // searched.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.until { ProductSteps.shown(activity) == RegisteredPointsFragment::class.java && "Кофейня" in ProductSteps.texts(activity, "recyclerView") }
        showQr(activity, "Кофейня")
        AppHarness.until { qrImage(activity) != null }
        assertTrue(qrImage(activity) != null)
        // The code screen shows the point's name in footerText and its address in titleText.
        assertEquals(listOf("Кофейня"), ProductSteps.texts(activity, "footerText"))
        assertEquals(listOf("Москва, Тверская 1"), ProductSteps.texts(activity, "titleText"))
    }
}
