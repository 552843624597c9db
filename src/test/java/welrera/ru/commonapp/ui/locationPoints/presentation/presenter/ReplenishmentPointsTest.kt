package welrera.ru.commonapp.ui.locationPoints.presentation.presenter

import app.location.view.TaskDetailView
import app.location.view.TasksListView
import app.locations.UserLocation
import app.model.replenishment.Limit
import app.model.replenishment.LimitData
import app.model.replenishment.ReplenishmentPoint
import backend.RefillRoutes
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.RefillSteps

/** J052: cash replenishment points near the map's centre, shown on the map and in the list. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ReplenishmentPointsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppHarness.startBackend()
            val bank = AppHarness.backend.bank()
            RefillRoutes.addPoint(bank, "Salon Tverskaya", "Tverskaya 7", "Tele2", 55.7580, 37.6130)
            RefillRoutes.addPoint(bank, "Office Kremlin", "Red Square 1", "MKB", 55.7539, 37.6208)
            RefillRoutes.addPoint(bank, "Kazan office", "Baumana 1", "MKB", 55.7887, 49.1221)
            RefillRoutes.partnerLimits(bank, "MKB", 15000, 100000, 600000)
        }
    }

    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    private class MapRecorder : TasksListView {
        var points: List<ReplenishmentPoint>? = null
        var limits: List<Limit>? = null
        var error: Throwable? = null
        override fun showSearchResults(points: List<ReplenishmentPoint>, limitData: List<Limit>?, limit: LimitData) {
            this.points = points
            limits = limitData
        }
        override fun showCompanyInfo(companyInfo: UserLocation) {}
        override fun hideLoading() {}
        override fun showError(error: Throwable) { this.error = error }
    }

    private class ListRecorder : TaskDetailView {
        var points: List<ReplenishmentPoint>? = null
        override fun showTaskDetails(companyInfo: UserLocation) {}
        override fun showTaskList(points: List<ReplenishmentPoint>, limitData: List<Limit>?, limit: LimitData?) {
            this.points = points
        }
    }

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) AppHarness.idle()
    }

    @Test
    fun j052_pointsWithinTheRadiusNearestFirst_reachMapAndList() {
        val map = MapRecorder()
        val list = ListRecorder()
        val mapPresenter = RefillSteps.replenishmentMapPresenter()
        mapPresenter.attachView(map)
        RefillSteps.replenishmentListPresenter().attachView(list)
        AppHarness.idle() // the search stream subscribes on an io thread

        mapPresenter.requestLocationPoints(55.7540, 37.6200, 2000)
        awaitUntil { map.points != null || map.error != null }

        assertEquals(null, map.error)
        assertEquals(listOf("Office Kremlin", "Salon Tverskaya"), map.points!!.map { it.name })
        assertEquals(55.7539, map.points!![0].locationPoint!!.latitude, 1e-9)
        assertEquals(listOf(Limit(15000, 100000, 600000, "", "MKB")), map.limits)
        assertEquals(map.points, list.points)
    }

    @Test
    fun j052_onlyTheLastOfQuickSearchesIsLoaded() {
        val map = MapRecorder()
        val presenter = RefillSteps.replenishmentMapPresenter()
        presenter.attachView(map)
        AppHarness.idle()

        presenter.requestLocationPoints(55.7540, 37.6200, 2000)
        presenter.requestLocationPoints(55.7887, 49.1220, 500)
        awaitUntil { map.points != null || map.error != null }

        assertEquals(listOf("Kazan office"), map.points!!.map { it.name })
    }
}
