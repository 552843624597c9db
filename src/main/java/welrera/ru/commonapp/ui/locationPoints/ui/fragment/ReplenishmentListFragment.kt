/*
 * Shows replenishment points as a vertical list sorted by distance from the user and opens a
 * detail dialog when one is tapped. The presenter passes a location to showTaskDetails, and points
 * with limit data to showTaskList; the limits are kept only for the dialog's limit label.
 * Distances come from whatever location is stored when showTaskList runs, and a later location
 * does not re-sort the list. The list is set up in onViewCreated; points that arrive before that
 * are dropped by the null adapter.
 */
package welrera.ru.commonapp.ui.locationPoints.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Bundle
import android.view.View
import app.locations.UserLocation
import app.model.replenishment.Limit
import app.model.replenishment.LimitData
import app.model.replenishment.ReplenishmentPoint
import app.location.view.TaskDetailView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.yandex.mapkit.geometry.Geo
import com.yandex.mapkit.geometry.Point
import format.text.TextFormatter
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentReplenishmentListBinding
import welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentListPresenter
import welrera.ru.commonapp.ui.locationPoints.ui.dialog.DetailInfoArgs
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ui.places.PlaceAdapter

class ReplenishmentListFragment : BaseFragment(R.layout.fragment_replenishment_list), TaskDetailView {

    private val binding by viewBinding(FragmentReplenishmentListBinding::bind)

    /**
     * Null until setupList runs; showTaskList's safe call skips submission while it is null.
     */
    private var adapter: PlaceAdapter? = null

    private var limitData: LimitData? = null

    /**
     * Starts empty, but showTaskList may overwrite it with null; either value is handed to
     * TextFormatter unchanged.
     */
    private var limits: List<Limit>? = emptyList()

    private var userLocation: UserLocation? = null

    @InjectPresenter lateinit var presenter: ReplenishmentListPresenter

    @ProvidePresenter
    fun providePresenter(): ReplenishmentListPresenter {
        // Moxy calls this to obtain the presenter from the application's component.
        return WelreraApplication.getComponent().locationPointsComponent().replenishmentListPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupList()
    }

    override fun showTaskDetails(location: UserLocation) {
        // Для сортировки по расстоянию от текущего местоположения
        this.userLocation = location
    }

    override fun showTaskList(
        replenishmentPointList: List<ReplenishmentPoint>,
        limits: List<Limit>?,
        limitData: LimitData?
    ) {
        this.limits = limits
        this.limitData = limitData

        // Сортируем изначальный список
        adapter?.submitList(sortByDistance(replenishmentPointList))

        // Показываем/скрываем пустой текст
        if (replenishmentPointList.isEmpty()) {
            binding.emptyPlaceHolder.show()
        } else {
            binding.emptyPlaceHolder.hide()
        }
    }

    /** Сортируем точки пополнения от ближайшей до самой дальней */
    private fun sortByDistance(replenishmentPointList: List<ReplenishmentPoint>): List<ReplenishmentPoint> {
        replenishmentPointList.forEach {
            val userLocationCoords = userLocation?.let { location ->
                Point(location.latitude, location.longitude)
            }

            // Example: with no stored location, or for a point lacking locationPoint, distance is
            // set to null, overwriting any earlier value.
            it.distance = if (userLocationCoords != null && it.locationPoint != null) {
                Geo.distance(
                    userLocationCoords,
                    Point(
                        it.locationPoint?.latitude!!,
                        it.locationPoint?.longitude!!
                    )
                )
            } else {
                null
            }
        }

        // compareValues puts null before any number and the sort is stable, so distances [500,
        // null, 120] come out as [null, 120, 500].
        return replenishmentPointList.sortedWith(DistanceComparator())
    }

    private fun setupList() {
        // Only the first call creates the adapter; every call attaches it to the RecyclerView.
        adapter = adapter ?: PlaceAdapter { replenishmentPoint ->
            showPointDetails(replenishmentPoint)
        }

        binding.recyclerView.apply {
            adapter = this@ReplenishmentListFragment.adapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Item changes do not resize the RecyclerView itself, so updates can skip a full
            // relayout.
            setHasFixedSize(true)
        }
    }

    private fun showPointDetails(replenishmentPoint: ReplenishmentPoint) {
        val title = replenishmentPoint.name
        val address = replenishmentPoint.address
        val schedule = TextFormatter.formatReplenishmentSchedule(replenishmentPoint)
        val phone = replenishmentPoint.phone
        // Uses the limits and limitData saved by the most recent showTaskList call, so the label
        // reflects the latest data, not the data present when the list was built.
        val limitText = TextFormatter.getPartnerLimitLabel(
            partnerName = replenishmentPoint.partner,
            limitData = limitData,
            limitList = limits,
            context = requireContext()
        )
        val latitude = replenishmentPoint.locationPoint?.latitude
        val longitude = replenishmentPoint.locationPoint?.longitude
        // A missing flag counts as not limited mobility.
        val isShowReferences = replenishmentPoint.isLimitedMobility ?: false

        DetailInfoArgs(
            name = title,
            address = address,
            schedule = schedule,
            phone = phone,
            limit = limitText,
            latitude = latitude,
            longitude = longitude,
            isLimitedMobility = isShowReferences
        ).show(parentFragmentManager)
    }

    /**
     * Compares by the distance that sortByDistance fills in, so it must run after that pass has
     * set each point's distance.
     */
    private class DistanceComparator : Comparator<ReplenishmentPoint> {

        override fun compare(a: ReplenishmentPoint, b: ReplenishmentPoint): Int {
            return compareValues(a.distance, b.distance)
        }
    }
}
