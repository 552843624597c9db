/*
 * Seeds three cash replenishment points once for the whole class and checks the search for them in
 * two ways. Two points sit within a kilometre of the fix the first test simulates, and the third
 * is hundreds of kilometres east. The first test drives the real screens from sign-in through an
 * account and the refill dialog to the points screen. It feeds GPS fixes until the map centres on
 * them, then reads the list tab. The second test calls the map presenter directly and records what
 * reaches a minimal TasksListView. With the looper paused, work only advances inside AppHarness
 * idle and polling helpers.
 */
package welrera.ru.commonapp.ui.locationPoints.presentation.presenter

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.location.view.TasksListView
import app.locations.UserLocation
import app.model.replenishment.Limit
import app.model.replenishment.LimitData
import app.model.replenishment.ReplenishmentPoint
import backend.RefillRoutes
import com.google.android.material.tabs.TabLayout
import com.yandex.mapkit.mapview.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import support.AccountsSteps
import support.AppHarness
import support.ProductSteps
import support.RefillSteps
import java.math.BigDecimal

/** J052: cash replenishment points near the user, on the map and in the list. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ReplenishmentPointsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // The backend has to be running before points can be added. Seeding here means every
            // test in the class sees the same three points and partner limits.
            AppHarness.startBackend()
            val bank = AppHarness.backend.bank()
            // Distances from the fix at 55.7540, 37.6200: this point is about 0.004° north and
            // 0.007° west, roughly 620 m away. The next point is about 0.0008° of longitude away,
            // roughly 50 m. The third point is about 11.5° of longitude east, far outside any
            // radius used here.
            RefillRoutes.addPoint(bank, "Salon Tverskaya", "Tverskaya 7", "Tele2", 55.7580, 37.6130)
            RefillRoutes.addPoint(bank, "Office Kremlin", "Red Square 1", "MKB", 55.7539, 37.6208)
            RefillRoutes.addPoint(bank, "Kazan office", "Baumana 1", "MKB", 55.7887, 49.1221)
            // Limits are attached by partner name, so they belong to the second and third points
            // and not to the first.
            RefillRoutes.partnerLimits(bank, "MKB", 15000, 100000, 600000)
        }
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * Keeps only the points from the latest showSearchResults call. It stays null until a first
     * result arrives, and the second test treats null as "nothing yet". Errors are ignored, so a
     * failed search leaves points null until the wait runs out.
     */
    private class MapRecorder : TasksListView {
        var points: List<ReplenishmentPoint>? = null
        override fun showSearchResults(points: List<ReplenishmentPoint>, limitData: List<Limit>?, limit: LimitData) {
            this.points = points
        }
        override fun showCompanyInfo(companyInfo: UserLocation) {}
        override fun hideLoading() {}
        override fun showError(error: Throwable) {}
    }

    @Test
    fun pointsNearTheUserNearestFirst_farOnesLeftOut() {
        val app = RuntimeEnvironment.getApplication()
        // Location permission and an enabled GPS provider on the shadow LocationManager let the
        // app receive the fixes simulated below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val location = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val seeded = AccountsSteps.client()
        seeded.account.name = "Основной"
        AppHarness.backend.bank().addAccount(seeded.company, "RUR", BigDecimal("20000.00"), "CheckingAccount").name = "Резервный"
        val activity = AccountsSteps.signIn(seeded)
        // Each step waits for the next view or text to appear before acting, because screens load
        // asynchronously.
        AppHarness.until { "Основной" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Основной")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "refillView") != null }
        AppHarness.tap(activity, "refillView")
        // Refill options open in a dialog whose views are not under the activity root, so the
        // search runs in the latest dialog's decor view.
        AppHarness.until { ShadowDialog.getLatestDialog()?.window?.decorView?.let { AppHarness.find(it, "refillByCash") } != null }
        AppHarness.find(ShadowDialog.getLatestDialog().window!!.decorView, "refillByCash")!!.performClick()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "tabs") != null }

        // The phone reports where it is (again, until the map has subscribed to its fixes): the map centres on it and
        // searches around it; the list shows what the search found.
        AppHarness.until(20_000, 200) {
            // A fresh time and elapsed-realtime stamp are set on each fix so that every resend
            // carries the current moment.
            location.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 55.7540; longitude = 37.6200; time = System.currentTimeMillis()
                elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
            })
            (AppHarness.find(AppHarness.root(activity), "mapView") as? MapView)?.map?.cameraPosition?.target?.latitude == 55.7540
        }
        (AppHarness.view(activity, "tabs") as TabLayout).getTabAt(1)!!.view.performClick()
        // Tab 1 holds the list. Its texts are read only after a known point name has appeared in
        // it.
        AppHarness.until(20_000) { "Salon Tverskaya" in AppHarness.texts(activity) }

        val texts = AppHarness.texts(activity)
        // The distant point's absence shows the search is limited to the area around the fix.
        assertTrue(texts.toString(), "Office Kremlin" in texts && "Salon Tverskaya" in texts && "Kazan office" !in texts)
        // The texts come back in on-screen order. At about 50 m the closer point must come before
        // the one at about 620 m.
        assertTrue(texts.toString(), texts.indexOf("Office Kremlin") < texts.indexOf("Salon Tverskaya"))
    }

    @Test
    fun j052_onlyTheLastOfQuickSearchesIsLoaded() {
        val map = MapRecorder()
        val presenter = RefillSteps.replenishmentMapPresenter()
        // The recorder is attached and idled before any request, so a result cannot arrive with no
        // view to receive it.
        presenter.attachView(map)
        AppHarness.idle()

        // Two searches are sent back to back with no idling between them. The first is around the
        // fix with 2000, the second is near the distant point with 500. The loop stops at the
        // first result delivered, so if the first search's result got through, points would hold
        // the nearby names and the assertion would fail.
        presenter.requestLocationPoints(55.7540, 37.6200, 2000)
        presenter.requestLocationPoints(55.7887, 49.1220, 500)
        val end = System.currentTimeMillis() + 20_000
        // Idles until a result arrives or 20 seconds pass. On timeout, points stays null and the
        // !! below throws.
        while (map.points == null && System.currentTimeMillis() < end) AppHarness.idle()

        assertEquals(listOf("Kazan office"), map.points!!.map { it.name })
    }
}
