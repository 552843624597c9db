package welrera.ru.commonapp.ui.sbp.registeredPoints

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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

/**
 * J059: the services' QR tile lists the company's points; a point whose registration failed is sent again, and a
 * cash desk is bound to a registered point with the code the bank issues.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentPointsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /** The points list's row that names [point], scrolled into the screen. */
    private fun row(activity: MainActivity, point: String): View? {
        val list = AppHarness.find(AppHarness.root(activity), "recyclerView") as? RecyclerView ?: return null
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            AppHarness.idle()
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { point in AppHarness.texts(it) }?.let { return it }
        }
        return null
    }

    @Test
    fun aFailedPointIsSentAgain_aCashDeskIsBoundWithTheBanksCode() {
        val seeded = AccountsSteps.client()
        ServiceRoutes.addService(AppHarness.backend.bank(), seeded.company, "QRPay", "QR-платежи", "Оплата по QR", "", "Activated")
        val cafe = SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Кофейня", "Москва, Тверская 1", true)
        val bakery = SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Пекарня", "Москва, Арбат 5", true)
        bakery.status = "Error"
        seeded.client.features.add("SbpQrPay")
        val activity = AccountsSteps.signIn(seeded)
        ProductSteps.open(activity, "examplebank://services")
        AppHarness.until { "QR-платежи" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "QR-платежи")
        AppHarness.until { row(activity, "Пекарня")?.let { AppHarness.find(it, "cd_confirm_button") } != null }
        assertTrue(AppHarness.texts(activity).toString(), row(activity, "Кофейня")?.let { "Москва, Тверская 1" in AppHarness.texts(it) } == true)

        AppHarness.find(row(activity, "Пекарня")!!, "cd_confirm_button")!!.performClick()
        AppHarness.until { bakery.status == "Registered" && row(activity, "Пекарня")?.let { AppHarness.find(it, "cd_confirm_button") } == null }
        assertEquals("Registered", bakery.status)
        assertEquals(null, row(activity, "Пекарня")?.let { AppHarness.find(it, "cd_confirm_button") })

        // The list is loaded again after the registration: its rows come back once the bank answers.
        AppHarness.until { row(activity, "Кофейня")?.let { AppHarness.find(it, "profile_description_text") } != null }
        AppHarness.find(row(activity, "Кофейня")!!, "profile_description_text")!!.performClick()
        AppHarness.idle()
        AppHarness.until { cafe.deviceCode != null && AccountsSteps.dialogTexts().contains(cafe.deviceCode) }
        assertTrue(AccountsSteps.dialogTexts().toString(), AccountsSteps.dialogTexts().contains(cafe.deviceCode))
        assertTrue("Кофейня" in AccountsSteps.dialogTexts())
    }
}
