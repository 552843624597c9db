/*
 * Builds the two replenishment point presenters, list and map, each from the LocationsFeature
 * passed in; the module keeps no state, so each call returns a new presenter.
 */
package app.di.locationpoints

import app.locations.LocationsFeature
import welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentListPresenter
import welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentMapPresenter

class ReplenishmentPresenterModule {

    fun createMapPresenter(locationsInteractor: LocationsFeature): ReplenishmentMapPresenter {
        return ReplenishmentMapPresenter(locationsInteractor)
    }

    fun createListPresenter(locationsInteractor: LocationsFeature): ReplenishmentListPresenter {
        return ReplenishmentListPresenter(locationsInteractor)
    }
}
