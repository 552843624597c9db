/*
 * Shows a Yandex MapKit map of replenishment points around the camera centre and lets the user
 * open details for each point. A translucent search circle follows the camera on every frame. When
 * a camera move finishes, the presenter is asked for points near the new target. The
 * showSearchResults callback then swaps the placemarks for open or closed icons, each carrying its
 * ReplenishmentPoint as userData so that a tap can open the detail dialog. The first user location
 * passed to showCompanyInfo centres the camera and starts the first search. The map object
 * collections are created in onViewCreated, which must happen before the camera listener added in
 * onResume fires or results arrive.
 */
package welrera.ru.commonapp.ui.locationPoints.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.image.ImageProvider
import app.dialogs.ModalDialog
import format.text.TextFormatter
import app.locations.UserLocation
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentReplenishmentYandexMapBinding
import welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentMapPresenter
import welrera.ru.commonapp.ui.locationPoints.ui.dialog.DetailInfoArgs
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show as showView
import app.model.replenishment.Limit
import app.model.replenishment.LimitData
import welrera.ru.repository.locations.model.LocationPoint
import welrera.ru.repository.locations.model.ReplenishmentPoint
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.tbruyelle.rxpermissions2.RxPermissions
import app.location.view.TasksListView

class ReplenishmentYandexMapFragment :
    TasksListView,
    UserLocationObjectListener,
    BaseFragment(R.layout.fragment_replenishment_yandex_map) {

    private var locationPermissionGranted = false
    /**
     * Becomes true after the first location has centred the camera, so later location updates
     * never move the camera by themselves.
     */
    private var locationCentered = false
    private var limitData: LimitData? = null
    private lateinit var searchMapObjects: MapObjectCollection
    private lateinit var locationPointMapObjects: MapObjectCollection
    private lateinit var userLocationLayer: UserLocationLayer
    private var userLocation: UserLocation? = null
    /**
     * Never reset, so the location settings dialog appears at most once per fragment instance.
     */
    private var dialogShown: Boolean = false
    /**
     * Makes the runtime permission prompt run once per instance; later resumes reuse the cached
     * locationPermissionGranted value.
     */
    private var permissionRequested: Boolean = false

    @InjectPresenter
    lateinit var presenter: ReplenishmentMapPresenter

    private val binding by viewBinding({ fragment: Fragment ->
        FragmentReplenishmentYandexMapBinding.bind(fragment.requireView())
    })

    /**
     * Holds the limits from the latest search. These are passed, with limitData, to the partner
     * limit label shown in the point dialog.
     */
    private var replenishmentPoints: List<Limit>? = emptyList()

    /* Карта. Состояния. */

    private val searchCircle: CircleMapObject by lazy {
        // Created lazily at (0, 0) in searchMapObjects, so first access must come after
        // onViewCreated. The first camera callback moves it to the real target.
        searchMapObjects.addCircle(
            Circle(Point(0.0, 0.0), CIRCLE_RADIUS.toFloat()),
            ResourcesCompat.getColor(resources, R.color.search_area_stroke, null),
            2.0f,
            ResourcesCompat.getColor(resources, R.color.search_area_fill, null)
        )
    }

    /**
     * True only when at least one location provider is on and the fine location permission was
     * granted.
     */
    private fun isLocationAvailable(): Boolean {
        return isLocationEnabled() && locationPermissionGranted
    }

    @SuppressLint("CheckResult", "MissingPermission")
    private fun requestLocationPermission() {
        // The first call subscribes to the RxPermissions prompt and acts in the callback. Later
        // calls skip the prompt and apply the same decision using the stored grant result.
        if (!permissionRequested) {
            permissionRequested = true
            RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe { granted ->
                    locationPermissionGranted = granted
                    if (locationPermissionGranted) {
                        if (isLocationEnabled()) {
                            presenter.stopLocationUpdates()
                        } else {
                            showLocationSettingsDialog()
                        }
                    }
                }

        } else {
            if (locationPermissionGranted) {
                if (isLocationEnabled()) {
                    presenter.stopLocationUpdates()
                } else {
                    showLocationSettingsDialog()
                }
            }
        }
    }

    /* /Карта. Состояния. */

    /* Карта. Колбеки. */

    private val cameraListener =
        CameraListener { _, cameraPosition, _, finished ->
            updateSearchCircle(cameraPosition.target)
            // Only the final camera event triggers a network search, so dragging redraws the
            // circle each frame without firing a request per frame.
            if (finished) {
                moveCameraToSearchPoint(cameraPosition.target.latitude, cameraPosition.target.longitude)
            }
        }

    /* /Карта. Колбеки. */

    /* Карта. Действия. */

    private fun updateSearchCircle(point: Point) {
        val circle = Circle(point, CIRCLE_RADIUS.toFloat())
        this.searchCircle.geometry = circle
    }

    private fun moveCameraToSearchPoint(latitude: Double, longitude: Double) {
        // Each finished camera move requests points centred on the camera target. The third
        // argument is a fixed literal and is not derived from CIRCLE_RADIUS.
        presenter.requestLocationPoints(latitude, longitude, 10000)
    }

    private fun setupMap() {
        // The user location layer is bound to this map view's window and reports its icon view to
        // onObjectAdded through the object listener set below.
        userLocationLayer = MapKitFactory.getInstance().createUserLocationLayer(binding.mapView.mapWindow)
        userLocationLayer.setObjectListener(this)
        userLocationLayer.isHeadingEnabled = false
        userLocationLayer.isVisible = true

        binding.moveToUserLocationButton.setOnClickListener {
            // Does nothing until showCompanyInfo has stored a location. When it moves the camera,
            // it keeps the current zoom, azimuth and tilt and only changes the target.
            userLocation?.let { safeUserLocation ->
                binding.mapView.map.move(
                    CameraPosition(
                        Point(safeUserLocation.latitude, safeUserLocation.longitude),
                        binding.mapView.map.cameraPosition.zoom,
                        binding.mapView.map.cameraPosition.azimuth,
                        binding.mapView.map.cameraPosition.tilt
                    ),
                    Animation(Animation.Type.SMOOTH, 0.5f),
                    null
                )
            }
        }
    }

    private val mapObjectTapListener = MapObjectTapListener { mapObject, _ ->
        showPointDialog(mapObject.userData as ReplenishmentPoint)
        // Returning true marks the tap as handled.
        true
    }

    private fun isLocationEnabled(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either GPS or the network provider being on counts as location enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /* /Карта. Действия. */

    /* Общее. Действия. */
    private fun showPointDialog(point: ReplenishmentPoint) {
        val name: String? = point.name
        val address: String? = point.address
        val workingSchedule: String? = TextFormatter.formatReplenishmentSchedule(point)
        val phone: String? = point.phone
        val partner = point.partner
        val requires: String? =
            TextFormatter.getPartnerLimitLabel(partner, limitData, replenishmentPoints, requireContext())
        val latitude: Double? = point.locationPoint?.latitude
        val longitude: Double? = point.locationPoint?.longitude
        // A null flag is treated as false.
        val limitedMobility: Boolean = point.isLimitedMobility == true

        DetailInfoArgs(
            name, address, workingSchedule,
            phone, requires, latitude, longitude, limitedMobility
        ).show(parentFragmentManager)
    }

    private fun showLocationSettingsDialog() {
        if (!dialogShown) {
            dialogShown = true
            ModalDialog.Builder(requireContext())
                .setMainText(getString(R.string.location_disabled_message))
                .setPositiveButton(getString(R.string.open_location_settings)) { dialog, _ ->
                    dialog.dismiss()
                    // Opens the system location settings screen.
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .setPrimaryButton(getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable2(false)
                .build()
                .show()
        }
    }

    override fun showSearchResults(
        replenishmentPointList: List<ReplenishmentPoint>,
        limits: List<Limit>?,
        limitData: LimitData
    ) {
        binding.progress.hide()
        this.replenishmentPoints = limits
        this.limitData = limitData
        // Each result set replaces the previous placemarks. Clearing first stops markers from
        // piling up as the user pans.
        locationPointMapObjects.clear()

        // Icons are decoded at a fixed density so they keep the same size on every screen
        val options = BitmapFactory.Options().apply {
            inDensity = 400
        }

        // Both icons are decoded once per result set, and every placemark of the same state reuses
        // that bitmap.
        val openPointBitmap = BitmapFactory.decodeResource(
            resources,
            R.drawable.ic_point_open,
            options
        )

        val closePointBitmap = BitmapFactory.decodeResource(
            resources,
            R.drawable.ic_point_closed,
            options
        )

        replenishmentPointList.forEach { point ->
            val locationPoint: LocationPoint = point.locationPoint ?: return@forEach
            val placeMark = Point(locationPoint.latitude, locationPoint.longitude)
            // A point is shown as open only when openNow is exactly true. A null schedule or a
            // null openNow gets the closed icon.
            val mapPoint: MapObject = if (point.workingSchedule?.openNow == true) {
                locationPointMapObjects.addPlacemark(
                    placeMark,
                    ImageProvider.fromBitmap(openPointBitmap)
                )
            } else {
                locationPointMapObjects.addPlacemark(
                    placeMark,
                    ImageProvider.fromBitmap(closePointBitmap)
                )
            }
            // Stores the source point on the marker so the shared tap listener can get it back.
            mapPoint.userData = point
            mapPoint.addTapListener(mapObjectTapListener)
        }
    }

    /* /Общее. Действия. */


    /* TasksListView. */

    override fun showCompanyInfo(location: UserLocation) {
        // Only the first location centers the camera at zoom 12 and starts a search. Later calls
        // only update userLocation.
        userLocation = location
        if (!locationCentered) {
            binding.mapView.map.move(
                CameraPosition(Point(location.latitude, location.longitude), 12.0f, 0.0f, 0.0f),
                Animation(Animation.Type.SMOOTH, 0.5f),
                null
            )
            locationCentered = true
            // Starts the first search at the user's position, since the camera listener only
            // searches after a move finishes.
            moveCameraToSearchPoint(location.latitude, location.longitude)

            // The recentre button is revealed only once a location exists for it to move to.
            binding.moveToUserLocationButton.showView()
        }
    }

    override fun hideLoading() {
        binding.progress.showView()
    }

    /* /TasksListView. */

    override fun showError(throwable: Throwable) {
        binding.progress.hide()
    }

    /* Lifecycle. */

    @SuppressLint("MissingPermission")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            if (resultCode != Activity.RESULT_OK || !isLocationAvailable()) {
                presenter.startLocationUpdates()
            } else {
                presenter.stopLocationUpdates()
            }
        }
    }

    /**
     * Replaces the default user location arrow and pin with app icons, decoded at the same fixed
     * density as the point markers.
     */
    override fun onObjectAdded(userLocationView: UserLocationView) {
        val options = BitmapFactory.Options().apply {
            inDensity = 400
        }

        userLocationView.arrow.setIcon(
            ImageProvider.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_user_location_arrow,
                    options
                )
            )
        )
        userLocationView.pin.setIcon(
            ImageProvider.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_user_location_pin,
                    options
                )
            )
        )
    }

    /**
     * Removal and update events need no handling.
     */
    override fun onObjectRemoved(p0: UserLocationView) = Unit

    override fun onObjectUpdated(p0: UserLocationView, p1: ObjectEvent) = Unit

    override fun onPause() {
        super.onPause()
        presenter.startLocationUpdates()
        // The listener is registered in onResume and removed here, so camera changes while paused
        // trigger neither circle updates nor searches.
        binding.mapView.map.removeCameraListener(cameraListener)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume. After the first prompt it rechecks whether the location providers
        // are on and may show the settings dialog.
        requestLocationPermission()
        binding.mapView.map.addCameraListener(cameraListener)
    }

    override fun onStart() {
        super.onStart()
        // MapKit is started before the map view and, in onStop, stopped after it, so the view
        // always runs inside an active MapKit session.
        MapKitFactory.getInstance().onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Creates the user location layer and the recentre button handler before the object
        // collections below are added.
        setupMap()

        // Search graphics and point markers live in separate collections, so clearing the markers
        // in showSearchResults leaves the search circle in place.
        searchMapObjects = binding.mapView.map.mapObjects.addCollection()
        locationPointMapObjects = binding.mapView.map.mapObjects.addCollection()
    }

    /* /Lifecycle. */

    @ProvidePresenter
    fun providePresenter(): ReplenishmentMapPresenter {
        // The presenter comes from the application's dependency graph, so Moxy receives an
        // instance that already has its dependencies.
        return WelreraApplication
            .getComponent()
            .replenishmentMapComponent()
            .replenishmentMapPresenter()
    }

    companion object {
        fun create(): ReplenishmentYandexMapFragment = ReplenishmentYandexMapFragment()

    }
}

/**
 * Radius of the drawn search circle, passed as the radius of the MapKit Circle.
 */
const val CIRCLE_RADIUS = 10500.0

/**
 * Request code checked in onActivityResult to pick out results that come back from the location
 * settings screen.
 */
internal const val REQUEST_CODE_LOCATION_SETTINGS = 753
