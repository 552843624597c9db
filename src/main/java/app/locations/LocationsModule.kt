/*
 * Factory that supplies MapKitLocationProvider as the LocationsFeature implementation, given a
 * repository and an Android context.
 */
package app.locations

import android.content.Context
import locations.LocationsRepository
import welrera.ru.bl.locations.impl.MapKitLocationProvider

class LocationsModule {
    fun createLocationsFeature(locationsRepository: LocationsRepository, context: Context): LocationsFeature {
        return MapKitLocationProvider(locationsRepository, context)
    }
}
